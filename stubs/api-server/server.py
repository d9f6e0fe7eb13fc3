#!/usr/bin/env python3
"""Stand-in for the auction app's HTTP API server (the many *.example API, image and web hosts
named in the app, which all stand for one service). Python 3.11 standard library only.

Answers {"code": 10000, "message": ..., "data": ...} in the shape of the app's beans, checks the
`sig` form field the way app.http.ApiClient computes it (com.velreza.auction.utils.SignUtil), keeps all state in
memory for one run, starts from seed.json, prints every SMS code it "sends", serves a generated
placeholder PNG for image paths and a plain HTML page for web pages.

Usage: server.py [port]   (or env STUB_API_PORT; 0 = any free port). Listens on 127.0.0.1 only.
The first stdout line is "listening 127.0.0.1:PORT".
"""
import email.parser
import email.policy
import hashlib
import html
import itertools
import json
import mimetypes
import os
import random
import re
import struct
import sys
import threading
import time
import traceback
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

SIGN_KEY = os.environ.get("STUB_SIGN_KEY", "YOUR_SIGN_KEY")
HERE = os.path.dirname(os.path.abspath(__file__))
OK, E_FAIL, E_SIG, E_LOGIN, E_TOKEN, E_PWD, E_CODE, E_MONEY, E_MARGIN, E_REGISTERED = \
    10000, 10001, 10002, 10004, 10006, 10003, 10008, 10009, 10010, 10017
DAY = 86400
LOCK = threading.RLock()
IDS = itertools.count(1000)

class Fail(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg

def nid():
    return str(next(IDS))

def now():
    return int(time.time())

def tfmt(ts):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(ts)) if ts else ""

def money(x):
    return "%.2f" % float(x)

def md5(s):
    return hashlib.md5(s.encode("utf-8")).hexdigest()

def num(v, default=0):
    try:
        return float(v)
    except (TypeError, ValueError):
        return default
def need(f, *keys):
    for k in keys:
        if not str(f.get(k, "")).strip(): raise Fail(E_FAIL, "缺少参数 " + k)
def page(items, f, size=15):
    p, s = max(1, int(num(f.get("page"), 1))), max(1, int(num(f.get("size"), size)))
    return items[(p - 1) * s: p * s]

# ----------------------------------------------------------------------------------- state
SEED = {}
USERS, TOKENS, TEL, CODES = {}, {}, {}, {}
AUCTIONS, PRODUCTS, ARTWORKS, ORDERS = {}, {}, {}, {}
MARGINS, PROXY, FAV, LOGS, CARDS, ADDRS = {}, {}, set(), [], {}, {}
NOTES, COMMENTS, NOTE_LIKES, COMMENT_LIKES, MSGS, CHATS = {}, {}, set(), set(), [], []
FEEDBACK, REMIND, UPLOADS = [], set(), {}
def load_seed(path):
    global SEED
    SEED = json.load(open(path, encoding="utf-8"))
    t0 = now()
    for s in SEED["users"]:
        u = new_user(s["country_code"], s["tel"], s["password"], s["nick_name"], s["user_id"])
        u.update({k: v for k, v in s.items() if k not in ("password", "pay_password", "balance")})
        u["balance"] = float(s.get("balance", 0))
        u["pay_pwd"] = md5(s["pay_password"]) if s.get("pay_password") else ""
        if u["agent_status"] == 1: u["agent_at"] = t0 - 30 * DAY
    for s in SEED.get("addresses", []):
        ADDRS[nid()] = dict(s)
    for s in SEED["auctions"]:
        a = {k: v for k, v in s.items() if k != "products"}
        a.update(start=t0 + int(s["start_h"] * 3600), stop=t0 + int(s["stop_h"] * 3600), create=t0 - 40 * DAY,
                 hot=random.randint(50, 500), pids=[])
        AUCTIONS[a["auction_id"]] = a
        for p in s["products"]:
            add_product(a, p)
    for p in list(PRODUCTS.values()):
        for uid, price in p.pop("seed_bids", []):
            if p["margin"] > 0 and (uid, p["product_id"]) not in MARGINS:
                freeze_margin(USERS[uid], p, when=p["start"])
            p["logs"].append(bid_log(p, uid, price, 1, p["start"] + 600 * (len(p["logs"]) + 1)))
            p["price"] = price
    for s in SEED.get("margins", []):
        freeze_margin(USERS[s["user_id"]], PRODUCTS[s["product_id"]])
    settle()
    for p in PRODUCTS.values():
        o = next((o for o in ORDERS.values() if o["product_id"] == p["product_id"]), None)
        for step in p.pop("order_steps", []) if o else []:
            if step == "pay":
                pay_order(USERS[o["buyer"]], o)
            elif step == "ship":
                ship_order(o, "顺丰速运", "SF" + o["order_id"].zfill(10))
            elif step == "receive":
                receive_order(o)
            elif step == "assess":
                h_assess({"order_id": o["order_id"], "assessment": "品相很好，包装仔细。", "_path": "/Assessment/addAssessment"},
                         USERS[o["buyer"]])
    for s in SEED.get("artworks", []):
        w = dict(s, create=t0 - 5 * DAY, update=t0 - 5 * DAY, feedback="")
        ARTWORKS[w["art_id"]] = w
    for s in SEED.get("notes", []):
        n = dict(s, create=t0 - 3 * DAY, pv=random.randint(10, 300), status=1)
        NOTES[n["note_id"]] = n
        for c in s.get("comments", []):
            add_comment(n, USERS[c["user_id"]], c["content"], 0)
    for s in SEED.get("messages", []):
        message(s["user_id"], s["target"], s["message"], s.get("title", ""))
    for s in SEED.get("chats", []):
        CHATS.append(dict(s, id=nid(), create=t0 - DAY, is_read=0))
    for s in SEED.get("favorites", []):
        FAV.add((s["user_id"], s["type"], s["id"]))
def new_user(cc, tel, password, nick, uid=None):
    uid = uid or str(max([int(k) for k in USERS] + [10000]) + 1)
    u = {"user_id": uid, "country_code": str(cc), "tel": tel, "pwd": md5(password) if password else "",
         "nick_name": nick or ("用户" + tel[-4:]), "photo": "img/avatar_default.png", "balance": 0.0,
         "pay_pwd": "", "agent_status": -1, "agent_type": 0, "country_name": "", "province_name": "",
         "main_category": "", "unionid": "", "wechat_id": "", "wb_uid": "", "sex": "0", "create": now(),
         "feedback": ""}
    USERS[uid] = u
    TEL[(str(cc), tel)] = uid
    return u
def login_data(u):
    tok = md5("%s-%s-%s" % (u["user_id"], time.time(), random.random()))
    TOKENS[tok] = u["user_id"]
    exp = now() + 30 * DAY
    return {"user_id": u["user_id"], "token": tok, "photo": u["photo"], "username": u["nick_name"],
            "nick_name": u["nick_name"], "refresh_token": md5(tok), "token_expire": str(exp),
            "refresh_token_expire": str(exp + 30 * DAY), "app_id": "YOUR_APP_ID",
            "rongyunToken": u["user_id"] + ":im", "message_code": 0, "quick_type": 0, "create_at": tfmt(u["create"])}
def frozen(u):
    return sum(m["amount"] for m in MARGINS.values() if m["uid"] == u["user_id"] and m["status"] == 1)
def wallet_log(u, amount, type_, label, jump="", base=None):
    e = {"id": nid(), "uid": u["user_id"], "amount": amount, "type": type_, "label": label, "jump": jump,
         "create": now(), "base": base or []}
    LOGS.append(e)
    return e
def message(uid, target, text, title="", image="", ref_type="", ref_id="", tag=2):
    MSGS.append({"id": nid(), "uid": uid, "target": target, "message": text, "title": title, "image": image,
                 "ref_type": ref_type, "ref_id": ref_id, "tag": tag, "is_read": 0, "create": now()})

# --------------------------------------------------------------------- auctions and products
def add_product(a, s, stop=None):
    pid = s.get("product_id") or nid()
    i = len(a["pids"])
    p = {"product_id": pid, "auction_id": a["auction_id"], "vendor_id": a["agent_id"], "lot": str(i + 1),
         "name": s["product_name"] if "product_name" in s else s["name"], "artist_name": s.get("artist_name", ""),
         "category": s.get("category", ""), "material": s.get("material", ""), "width": s.get("width", ""),
         "height": s.get("height", ""), "depth": s.get("depth", ""), "creation_time": s.get("creation_time", ""),
         "edition": s.get("edition", ""), "signature": s.get("signature", ""),
         "description": s.get("description", ""), "starting": float(s.get("starting_price", 0)),
         "steps": float(s.get("steps", 100)), "reserve": float(s.get("reserve_price", 0)),
         "margin": float(s.get("margin", 0)), "post_fees": int(num(s.get("post_fees"))),
         "valuation": (float(s.get("valuation_from", 0)), float(s.get("valuation_to", 0))),
         "services": list(s.get("services", [])), "images": list(s.get("images", [])) or ["img/none.jpg"],
         "start": a["start"], "stop": stop or a["stop"] + 60 * i, "create": a["create"], "hot": random.randint(10, 200),
         "price": 0.0, "logs": [], "settled": False, "result": 0, "art_id": s.get("art_id", ""),
         "seed_bids": s.get("bids", []), "order_steps": s.get("order_steps", [])}
    PRODUCTS[pid] = p
    a["pids"].append(pid)
    return p
def p_status(p):
    t = now()
    return 2 if t < p["start"] else (1 if t < p["stop"] else 3)
def a_status(a):
    ps = [PRODUCTS[i] for i in a["pids"]]
    t = now()
    if t < a["start"]: return 3
    if t < a["stop"]: return 4
    return 8 if any(p_status(p) == 1 for p in ps) else 5
def next_price(p):
    return p["price"] + p["steps"] if p["logs"] else p["starting"]
def top_uid(p):
    return p["logs"][-1]["user_id"] if p["logs"] else ""
def bid_log(p, uid, price, type_, t=None):
    t = t or now()
    return {"id": int(nid()), "user_id": uid, "price": money(price), "status": 1, "win_num": uid,
            "time": tfmt(t), "type": type_, "stop_at": p["stop"], "sort_tag": len(p["logs"]) + 1,
            "nick_name": USERS[uid]["nick_name"], "photo": USERS[uid]["photo"]}
ROOMS, SEEN = {}, {}     # auction id -> its chat room's messages (fetched by the IM stand-in); last status told per lot and auction
def to_room(aid, kind, extra, live=()):     # live: the same news as the older live room reads it (live_view)
    ROOMS.setdefault(aid, []).append({"content": kind, "extra": json.dumps(extra, ensure_ascii=False), "live": list(live)})
def tell_status():       # each change of a lot's or an auction's status goes to the auction's chat room
    for kind, key, x, st in [("product-status", "product_id", p, p_status(p)) for p in PRODUCTS.values()] + \
                            [("auction-status", "auction_id", a, a_status(a)) for a in AUCTIONS.values()]:
        if SEEN.get((kind, x[key]), st) != st:
            to_room(x["auction_id"], kind, {key: x[key], "status": st}, live_status(kind, x, st))
        SEEN[(kind, x[key])] = st
def live_status(kind, x, st):    # the live room sells lot by lot: a lot's end starts the next one, the last ends the auction
    lots = [PRODUCTS[i]["lot"] for i in AUCTIONS[x["auction_id"]]["pids"]]
    if kind == "product-status" and st == 3 and x["lot"] != lots[-1]:
        nxt = lots[lots.index(x["lot"]) + 1]
        return [{"content": "Lot.%s 开始拍卖" % nxt, "extra": json.dumps({"type": "product_start", "lot": nxt})}]
    if kind == "auction-status" and st == 5:
        return [{"content": "本场拍卖结束", "extra": json.dumps({"type": "auction_end", "lot": lots[-1]})}]
    return []
def live_bid(p, l, uid, top):    # a bid as the older live room lists it (SynIMKitData): role and stat as the user uid sees it
    return {"type": "bid", "role": "user" if l["user_id"] == uid else "other", "lot": p["lot"], "content": "",
            "stat": int(l["user_id"] == uid and top), "current_amount": l["price"],
            "current_amount_literal": "{:,.2f}".format(float(l["price"])), "next_current": int(float(l["price"]) + p["steps"])}
def live_view(m, uid, joined):   # a chat-room message as the live room of user uid gets it; once joined, it lists its own bids itself (onBidSuccess)
    for x in m["live"]:
        if "log" not in x: yield x
        elif not (joined and x["by"] == uid): yield {"content": "", "extra": json.dumps(live_bid(x["product"], x["log"], uid, x["top"]))}
def place_bid(u, p, price, type_=1):
    if p_status(p) != 1: raise Fail(E_FAIL, "拍品不在竞拍中")
    if u["user_id"] == p["vendor_id"]: raise Fail(E_FAIL, "不能竞拍自己的拍品")
    if p["margin"] > 0 and (u["user_id"], p["product_id"]) not in MARGINS: raise Fail(E_MARGIN, "请先缴纳保证金")
    if price < next_price(p): raise Fail(E_FAIL, "出价不能低于当前价，最低出价 " + money(next_price(p)))
    if top_uid(p) == u["user_id"]: raise Fail(E_FAIL, "您已是最高出价者")
    prev, n = top_uid(p), len(p["logs"])
    p["logs"].append(bid_log(p, u["user_id"], price, type_))
    p["price"] = price
    if p["stop"] - now() < 300:          # bids in the last five minutes extend the lot
        p["stop"] = now() + 300
    if prev and prev != u["user_id"]:
        message(prev, "SYSTEM_ACTION", "您参拍的「%s」已被超越，当前价 ¥%s" % (p["name"], money(price)),
                p["name"], p["images"][0], "1", p["product_id"], 3)
    run_proxies(p)
    to_room(p["auction_id"], "bid", {"product_id": p["product_id"], "current_price": money(p["price"]), "log": p["logs"][n:],
                                     "stop_at": p["stop"], "next_price": int(next_price(p))},
            [{"product": p, "log": l, "top": l is p["logs"][-1], "by": u["user_id"] if l is p["logs"][n] else ""} for l in p["logs"][n:]])
def run_proxies(p):
    while True:
        cands = [(mx, uid) for (pid, uid), mx in PROXY.items() if pid == p["product_id"] and uid != top_uid(p)
                 and mx >= next_price(p)]
        if not cands: return
        mx, uid = max(cands)
        p["logs"].append(bid_log(p, uid, next_price(p), 2))
        p["price"] = float(p["logs"][-1]["price"])
def freeze_margin(u, p, when=None):
    if u["balance"] < p["margin"]: raise Fail(E_MONEY, "钱包余额不足")
    u["balance"] -= p["margin"]
    MARGINS[(u["user_id"], p["product_id"])] = {"id": nid(), "uid": u["user_id"], "product_id": p["product_id"],
                                                "amount": p["margin"], "status": 1, "create": when or now()}
    wallet_log(u, -p["margin"], 1, "缴纳保证金", p["product_id"],
               [{"key": "拍品", "value": p["name"], "type": 0}, {"key": "保证金", "value": money(p["margin"]), "type": 0}])
def release_margin(uid, pid, forfeit=False):
    m = MARGINS.get((uid, pid))
    if not m or m["status"] != 1: return
    u, p = USERS[uid], PRODUCTS[pid]
    if forfeit:
        m["status"] = 3
        wallet_log(u, -m["amount"], 9, "保证金扣除", pid, [{"key": "拍品", "value": p["name"], "type": 0}])
    else:
        m["status"] = 2
        u["balance"] += m["amount"]
        wallet_log(u, m["amount"], 4, "保证金退还", pid, [{"key": "拍品", "value": p["name"], "type": 0}])
def settle():
    t = now()
    tell_status()
    for p in PRODUCTS.values():
        if p["settled"] or p_status(p) != 3: continue
        p["settled"] = True
        win = top_uid(p)
        p["result"] = 1 if win and p["price"] >= p["reserve"] else 2
        for (uid, pid) in [k for k in MARGINS if k[1] == p["product_id"]]:
            if not (p["result"] == 1 and uid == win):
                release_margin(uid, pid)
        for uid in {l["user_id"] for l in p["logs"]} - {win}:
            message(uid, "SYSTEM_ACTION", "您参拍的「%s」已结拍，未能竞得" % p["name"], p["name"], p["images"][0],
                    "1", p["product_id"], 3)
        if p["result"] == 1:
            make_order(p, win)
        art = ARTWORKS.get(p["art_id"])
        if art: art["status"] = 6
    for o in ORDERS.values():
        if o["status"] == 1 and t > o["pay_deadline"]:
            o["status"] = 9
            release_margin(o["buyer"], o["product_id"], forfeit=True)
def make_order(p, uid):
    oid = str(int(p["product_id"]) + 800000) if p["product_id"].isdigit() else nid()
    rate = 5
    fee = round(p["price"] * rate / 100, 2)
    o = {"order_id": oid, "product_id": p["product_id"], "buyer": uid, "seller": p["vendor_id"], "status": 1,
         "price": p["price"], "commission_rate": rate, "commission": fee, "post_fees": p["post_fees"],
         "total": p["price"] + fee + p["post_fees"], "seller_rate": 10, "create": p["stop"],
         "pay_deadline": p["stop"] + 3 * DAY, "pay_date": 0, "delivery_date": 0, "receive_date": 0,
         "receive_deadline": 0, "delay_receive": 0, "express_company": "", "express_number": "", "note": "",
         "addr": {}, "assessment": None, "update": now(), "steps": [("订单生成", p["stop"])]}
    d = next((a for a in ADDRS.values() if a["user_id"] == uid and a.get("default")), None)
    if d: o["addr"] = dict(d)
    ORDERS[oid] = o
    message(uid, "SYSTEM_LOGISTICS", "恭喜您竞得「%s」，请在 3 天内付款" % p["name"], p["name"], p["images"][0],
            "3", oid, 3)
    message(p["vendor_id"], "SYSTEM_LOGISTICS", "拍品「%s」已成交，等待买家付款" % p["name"], p["name"],
            p["images"][0], "4", oid, 3)
def pay_order(u, o):
    if o["status"] != 1: raise Fail(E_FAIL, "订单状态不可付款")
    if u["balance"] < o["total"]: return 0
    u["balance"] -= o["total"]
    wallet_log(u, -o["total"], 15, "订单付款", o["order_id"], [{"key": "订单号", "value": o["order_id"], "type": 0}])
    o.update(status=2, pay_date=now(), update=now())
    o["steps"].append(("买家已付款", now()))
    release_margin(u["user_id"], o["product_id"])
    message(o["seller"], "SYSTEM_LOGISTICS", "订单 %s 买家已付款，请尽快发货" % o["order_id"], "", "", "4", o["order_id"], 4)
    return 1
def ship_order(o, company, number):
    if o["status"] != 2: raise Fail(E_FAIL, "订单状态不可发货")
    o.update(status=5, express_company=company, express_number=number, delivery_date=now(),
             receive_deadline=now() + 10 * DAY, delay_receive=1, update=now())
    o["steps"].append(("卖家已发货（%s %s）" % (company, number), now()))
    message(o["buyer"], "SYSTEM_LOGISTICS", "订单 %s 已发货：%s %s" % (o["order_id"], company, number), "", "", "3",
            o["order_id"], 4)
def receive_order(o):
    if o["status"] != 5: raise Fail(E_FAIL, "订单状态不可确认收货")
    o.update(status=6, receive_date=now(), update=now())
    o["steps"].append(("买家已确认收货", now()))
    s = USERS[o["seller"]]
    income = o["price"] * (100 - o["seller_rate"]) / 100 + o["post_fees"]
    s["balance"] += income
    wallet_log(s, income, 16, "货款结算", o["order_id"], [{"key": "订单号", "value": o["order_id"], "type": 0},
                                                      {"key": "结算金额", "value": money(income), "type": 0}])

# ------------------------------------------------------------------------------- renderers
def img_list(p):
    return [{"image": i, "width": 800, "height": 800, "tag": 0} for i in p["images"]]
def agent_r(uid, me=None):
    u = USERS[uid]
    ass = [o["assessment"] for o in ORDERS.values() if o["seller"] == uid and o["assessment"]]
    score = lambda k: "%.1f" % (sum(a[k] for a in ass) / len(ass) if ass else 5)
    return {"id": uid, "user_id": uid, "agent_id": uid, "nick_name": u["nick_name"], "photo": u["photo"],
            "agent_type": u["agent_type"], "country_name": u["country_name"], "province_name": u["province_name"],
            "main_category": u["main_category"], "favorite_count": sum(1 for f in FAV if f[1:] == ("4", uid)),
            "is_favorite": int(bool(me) and (me["user_id"], "4", uid) in FAV),
            "is_ing": int(any(a_status(a) == 4 for a in AUCTIONS.values() if a["agent_id"] == uid)),
            "product_score": score("product_score"), "service_score": score("service_score"),
            "assessment_count": len(ass), "product_count": sum(1 for p in PRODUCTS.values() if p["vendor_id"] == uid)}
def product_r(p, me=None):
    uid = me["user_id"] if me else ""
    st, a = p_status(p), AUCTIONS[p["auction_id"]]
    mine = [l for l in p["logs"] if l["user_id"] == uid]
    proc = (2 if top_uid(p) == uid else 3) if mine else 0
    ag = agent_r(p["vendor_id"], me)
    return {"product_id": p["product_id"], "product_name": p["name"], "artwork_id": p["art_id"] or p["product_id"],
            "artist_id": artist_id(p["artist_name"]), "auction_id": p["auction_id"], "vendor_id": p["vendor_id"], "margin": money(p["margin"]),
            "principal": "0", "handled_by": None, "buyer_commission_rate": 5, "seller_commission_rate": 10,
            "type": 1, "status": st, "enable": 1, "result": p["result"], "reserve_price": money(p["reserve"]),
            "starting_price": money(p["starting"]), "steps": money(p["steps"]), "current_price": money(p["price"] or p["starting"]),
            "bid_times": len(p["logs"]), "bid_user": len({l["user_id"] for l in p["logs"]}),
            "attr_set_id": p["category"], "start_at": tfmt(p["start"]), "stop_at": tfmt(p["stop"]),
            "create_at": tfmt(p["create"]), "hot": p["hot"], "lot": p["lot"], "valuation_from": money(p["valuation"][0]),
            "valuation_to": money(p["valuation"][1]),
            "sort": int(p["lot"]), "y_status": 0, "b_status": 0, "z_status": 0, "lottery": 0, "margin_rate": 0,
            "margin_type": 1, "weight": 0, "next_price": money(next_price(p)), "post_fees": str(p["post_fees"]),
            "image": p["images"][0], "image_width": 800, "image_height": 800, "artist_name": p["artist_name"],
            "material": p["material"], "height": p["height"], "width": p["width"], "depth": p["depth"],
            "creation_time": p["creation_time"], "edition": p["edition"], "print_type": "",
            "description": p["description"], "signature": p["signature"], "lable_id": ",".join(p["services"]),
            "manager_valuation_from": None, "manager_valuation_to": None, "is_recommend": 1, "stop_at_ts": p["stop"],
            "is_favorite": int((uid, "3", p["product_id"]) in FAV), "process_type": proc,
            "pay_margin": int((uid, p["product_id"]) in MARGINS), "my_agent_price": int(PROXY.get((p["product_id"], uid), 0)),
            "images": img_list(p), "service": [s["label_name"] for s in SEED["services"] if s["label_id"] in p["services"]],
            "agent": ag, "auction_process_logs": list(reversed(p["logs"])), "theme": a["theme"],
            "sorttitle": "拍卖中" if st == 1 else ("已结束" if st == 3 else "预展中"), "rongyunbidtag": 0}
def artist_id(name):
    return next((a["artist_id"] for a in SEED.get("artists", []) if name and a["name"] == name), "")
def auction_r(a, me=None):
    ps = [PRODUCTS[i] for i in a["pids"]]
    m = next(x for x in SEED["managers"] if x["manager_id"] == a["manager_id"])
    d = time.localtime(a["stop"])
    return {"auction_id": a["auction_id"], "vendor": a["agent_id"], "theme": a["theme"], "name": a["theme"],
            "image": a["image"], "intro": a["intro"], "status": a_status(a), "type": 1, "margin": "0",
            "num": len(ps), "review": 0, "hot": a["hot"], "click": a["hot"], "start_at": tfmt(a["start"]),
            "stop_at": tfmt(a["stop"]), "steps": "", "create_at": tfmt(a["create"]), "update_at": tfmt(a["create"]),
            "host": m["name"], "bidder": "", "banner": None, "app_image": None, "address": "", "y_status": 0,
            "b_status": 0, "z_status": 0, "lottery": 0, "preview_address": "", "preview_starttime": tfmt(a["start"] - DAY),
            "preview_stoptime": tfmt(a["start"]), "auction_product": ",".join(a["pids"]), "auction_sort": 0,
            "auction_margin_rate": 0, "margin_type": 1, "weight": 0, "is_display": 1, "manager_id": a["manager_id"],
            "theme_id": a["theme_id"], "stop_at_ts": a["stop"], "start_at_ts": a["start"],
            "bid_times": sum(len(p["logs"]) for p in ps), "tag": 0, "sorttitle": "%d月%d日" % (d.tm_mon, d.tm_mday),
            "images": [{"image": p["images"][0]} for p in ps],
            "products": [{"product_id": p["product_id"], "product_name": p["name"], "image": p["images"][0],
                          "hot": p["hot"], "bid_times": len(p["logs"]), "margin": money(p["margin"])} for p in ps],
            "manager_info": manager_r(a["manager_id"])}
def manager_r(mid):
    m = next(x for x in SEED["managers"] if x["manager_id"] == mid)
    return {"manager_id": mid, "name": m["name"], "photo": m["photo"], "resume": m["resume"], "message": m["message"]}
def order_r(o):
    p, b, s, a = PRODUCTS[o["product_id"]], USERS[o["buyer"]], USERS[o["seller"]], o["addr"]
    ass = o["assessment"] or {}
    addr = " ".join(a.get(k, "") for k in ("province", "city", "district", "street"))
    return {"id": o["order_id"], "order_id": o["order_id"], "status": o["status"], "product_id": p["product_id"],
            "product_name": p["name"], "image": p["images"][0], "base_image": p["images"][0], "lot": p["lot"],
            "current_price": money(o["price"]), "sub_total": money(o["price"]), "grand_total": money(o["total"]),
            "post_fees": str(o["post_fees"]), "buyer_commissions": money(o["commission"]),
            "commission_rate": o["commission_rate"], "seller_commission_rate": o["seller_rate"],
            "seller_commissions": money(o["price"] * o["seller_rate"] / 100),
            "seller_amount": money(o["price"] * (100 - o["seller_rate"]) / 100 + o["post_fees"]), "tax": 0,
            "tax_fees": "0.00", "pay_deadline": tfmt(o["pay_deadline"]), "pay_deadline_ts": o["pay_deadline"],
            "pay_date": tfmt(o["pay_date"]), "delivery_date": tfmt(o["delivery_date"]),
            "receive_date": tfmt(o["receive_date"]), "receive_date_ts": o["receive_date"],
            "receive_deadline_ts": o["receive_deadline"], "delay_receive": o["delay_receive"],
            "comment_date": tfmt(ass.get("create", 0)), "comment_date_ts": ass.get("create", 0),
            "stop_at_ts": p["stop"], "create_at": tfmt(o["create"]), "update_at": tfmt(o["update"]),
            "is_comment": int(bool(ass)), "assessment_info": assessment_r(o),
            "buyer_nickname": b["nick_name"], "buyer_photo": b["photo"], "user_id": b["user_id"],
            "vendor_id": s["user_id"], "vendor_name": s["nick_name"], "agent_name": s["nick_name"],
            "agent_photo": s["photo"], "agent_country_name": s["country_name"], "agent_province_name": s["province_name"],
            "consignee": a.get("consignee", ""), "phone": a.get("tel", ""), "country": a.get("country", ""),
            "province": a.get("province", ""), "city": a.get("city", ""), "district": a.get("district", ""),
            "detail_addr": a.get("street", ""), "post_code": a.get("post_code", ""), "buyer_address": addr,
            "note": o["note"], "express_company": o["express_company"], "express_number": o["express_number"]}
def assessment_r(o):
    a = o["assessment"]
    if not a:
        return None
    return {"id": int(a["id"]), "assessment_status": 1, "assessment": a["text"], "product_score": a["product_score"],
            "service_score": a["service_score"], "anonymous": a["anonymous"],
            "images": [{"image": i, "width": 800, "height": 800, "tag": 0} for i in a["images"]],
            "reply": a["reply"], "reply_at": tfmt(a["reply_at"]), "reply_status": 2 if a["reply"] else 1,
            "add_assessment": a["add"], "add_at": tfmt(a["add_at"]), "create_at": tfmt(a["create"]),
            "score_result": {5: "非常好", 4: "很好", 3: "一般"}.get(round((a["product_score"] + a["service_score"]) / 2), "差")}
def user_r(u):
    mine = [o for o in ORDERS.values() if o["buyer"] == u["user_id"]]
    sold = [o for o in ORDERS.values() if o["seller"] == u["user_id"]]
    cnt = lambda os_, *st: sum(1 for o in os_ if o["status"] in st)
    fz = frozen(u)
    return {"base_info": {"id": u["user_id"], "user_id": u["user_id"], "nick_name": u["nick_name"], "photo": u["photo"],
                          "tel": u["tel"], "country_code": u["country_code"], "is_agent": int(u["agent_status"] == 1),
                          "agent_status": u["agent_status"], "agent_type": u["agent_type"]},
            "buyer_order": {"pay_wait_order": cnt(mine, 1), "receive_wait_order": cnt(mine, 2, 5),
                            "assessment_wait_order": sum(1 for o in mine if o["status"] == 6 and not o["assessment"]),
                            "total_order": len(mine)},
            "buyer": {"pay_wait_order": cnt(mine, 1), "delivery_wait_order": cnt(mine, 2),
                      "delivery_send_order": cnt(mine, 5), "delivery_confirm_order": cnt(mine, 6, 11)},
            "seller": {"pay_wait_order": cnt(sold, 1), "delivery_wait_order": cnt(sold, 2),
                       "delivery_send_order": cnt(sold, 5), "delivery_confirm_order": cnt(sold, 6, 11)},
            "wallet_info": {"wallet_available": money(u["balance"]), "wallet_total": money(u["balance"] + fz),
                            "wallet_frozen": money(fz)},
            "frozen_margin_info": {"frozen_total": money(fz)},
            "message_info": {"not_read_message_num": sum(1 for m in MSGS if m["uid"] == u["user_id"] and not m["is_read"])
                             + sum(1 for c in CHATS if c["user_id"] == u["user_id"] and not c["is_read"])}}
def artwork_r(w):
    u = USERS[w["user_id"]]
    a = AUCTIONS.get(w.get("auction_id") or "")
    th = next((c for t in SEED["themes"] for c in [t] + t["children"] if c["theme_id"] == w.get("theme_id")), {})
    cat = next((c["attr_set_name"] for c in SEED["categories"] if c["code"] == w["category"]), "")
    p = PRODUCTS.get(w.get("product_id", ""))
    ps = p_status(p) if p else 0
    return {"art_id": w["art_id"], "name": w["name"], "product_name": w["name"], "artist": w["artist_name"],
            "artist_name": w["artist_name"], "subtitle": "", "tmp": 0, "lang_id": 1, "status": w["status"],
            "product_status": ps, "result": p["result"] if p else 0, "vendor_id": w["user_id"],
            "attr_set_code": w["category"], "category_name": cat, "material": w["material"], "width": w["width"],
            "height": w["height"], "depth": w["depth"], "creation_time": w["creation_time"],
            "signature": w["signature"], "edition": w["edition"], "description": w["description"],
            "images": [{"image": i, "width": 800, "height": 800, "tag": n} for n, i in enumerate(w["images"])],
            "image": (w["images"] or ["img/none.jpg"])[0],
            "service": [s["label_name"] for s in SEED["services"] if s["label_id"] in w["services"]],
            "service_id": list(w["services"]), "reserve_price": money(w["reserve_price"]),
            "post_fees": str(int(num(w["post_fees"]))), "remark": w["remark"], "theme_id": w.get("theme_id", ""),
            "theme_name": th.get("theme_name", ""), "theme_auction_id": w.get("auction_id", ""),
            "auction_name": a["theme"] if a else "", "is_choose_auction": int(bool(a)), "feedback": w["feedback"],
            "product_id": w.get("product_id", ""), "starting_price": money(p["starting"]) if p else "0.00",
            "current_price": money((p["price"] or p["starting"]) if p else 0), "bid_times": len(p["logs"]) if p else 0,
            "start_at": tfmt(p["start"]) if p else "", "stop_at": tfmt(p["stop"]) if p else "",
            "order_id": next((o["order_id"] for o in ORDERS.values() if p and o["product_id"] == p["product_id"]), ""),
            "manager_info": manager_r(a["manager_id"]) if a else {"manager_id": "", "name": "", "photo": ""},
            "create_at": tfmt(w["create"]), "update_at": tfmt(w["update"]), "is_send_artwork": int(w["status"] > 1),
            "artwork_source": 1, "principal": 0, "principal_rate": 0, "nick_name": u["nick_name"]}
def log_r(e):
    return {"id": e["id"], "amount": ("+" if e["amount"] >= 0 else "-") + money(abs(e["amount"])), "type": e["type"],
            "wallet_log_type": e["label"], "title": e["label"], "create_at": tfmt(e["create"]), "jump_id": e["jump"]}
def note_r(n, me=None):
    u = USERS[n["user_id"]]
    cs = [c for c in COMMENTS.values() if c["note_id"] == n["note_id"]]
    return {"id": n["note_id"], "note_id": n["note_id"], "user_id": n["user_id"], "nick_name": u["nick_name"],
            "user_photo": u["photo"], "title": n["title"], "pic": n["pic"], "content": n["content"],
            "main_content": n["main_content"], "auction_id": n.get("auction_id", ""), "status": 1, "pv": n["pv"],
            "like": sum(1 for l in NOTE_LIKES if l[0] == n["note_id"]), "comment_count": len(cs),
            "country_name": u["country_name"], "province_name": u["province_name"], "create_at": tfmt(n["create"]),
            "update_at": tfmt(n["create"]), "auditor": "", "feedback": ""}
def comment_r(c, me=None):
    u = USERS[c["user_id"]]
    rep = COMMENTS.get(c["reply_id"])
    return {"id": int(c["id"]), "note_id": c["note_id"], "user_id": c["user_id"], "nick_name": u["nick_name"],
            "user_photo": u["photo"], "content": c["content"], "status": 1, "reply_id": int(c["reply_id"] or 0),
            "reply_nick_name": USERS[rep["user_id"]]["nick_name"] if rep else "",
            "like": sum(1 for l in COMMENT_LIKES if l[0] == c["id"]),
            "is_like": str(int(bool(me) and (c["id"], me["user_id"]) in COMMENT_LIKES)),
            "create_at": tfmt(c["create"]), "update_at": tfmt(c["create"])}
def add_comment(n, u, text, reply_id):
    cid = nid()
    COMMENTS[cid] = {"id": cid, "note_id": n["note_id"], "user_id": u["user_id"], "content": text,
                     "reply_id": str(reply_id or ""), "create": now()}
    return cid
def msg_r(m):
    return {"id": m["id"], "title": m["title"], "message": m["message"], "image": m["image"], "ref_id": m["ref_id"],
            "ref_type": m["ref_type"], "tag": m["tag"], "is_read": m["is_read"], "create_date": tfmt(m["create"]),
            "unread": 0, "target_id": m["target"]}
def addr_r(aid, a):
    return {"id": int(aid), "user_address_id": aid, "consignee": a["consignee"], "tel": a["tel"],
            "country": a.get("country", ""), "province": a["province"], "city": a["city"], "district": a["district"],
            "street": a["street"], "post_code": a.get("post_code", ""), "default": int(a.get("default", 0)),
            "defaultX": int(a.get("default", 0))}
def card_r(c):
    return {"id": c["id"], "bank_name": c["open_bank"], "open_bank": c["open_bank"], "real_name": c["real_name"],
            "name": c["real_name"], "card_no": c["card_no"][:4] + " **** **** " + c["card_no"][-4:],
            "bank_abbr": c["abbr"], "type": "储蓄卡"}

# ----------------------------------------------------------------------------- handlers
ROUTES = {}
def route(*paths, auth=True):
    def deco(fn):
        for p in paths: ROUTES[p] = (fn, auth)
        return fn
    return deco
def me_products(me, ps):
    return [product_r(p, me) for p in ps]
def all_products(status=None):
    ps = sorted(PRODUCTS.values(), key=lambda p: (p["stop"], p["product_id"]))
    return [p for p in ps if status is None or p_status(p) in status]
def running_auctions():
    return [a for a in sorted(AUCTIONS.values(), key=lambda a: a["stop"]) if a_status(a) in (3, 4, 8)]

# --- sms codes and sign-in
def send_code(f, type_):
    cc, tel = str(f.get("country_code") or "86"), f.get("tel") or f.get("username") or ""
    if not re.fullmatch(r"\d{5,15}", tel): raise Fail(E_FAIL, "请输入正确的手机号")
    code = "%04d" % random.randint(0, 9999)
    CODES[(cc, tel)] = (code, now() + 600)
    print("SMS +%s %s code %s (type %s)" % (cc, tel, code, type_), flush=True)
    return code
def check_code(f, mark=True):
    cc, tel = str(f.get("country_code") or "86"), f.get("tel") or f.get("username") or f.get("new_tel") or ""
    c = CODES.get((cc, tel))
    given = f.get("verification_code") or f.get("code") or ""
    if not c or c[1] < now() or c[0] != given: raise Fail(E_CODE, "验证码错误或已过期")
    if mark:
        CODES[(cc, tel)] = (c[0], now() + 600, "checked")
    return cc, tel
def verified(cc, tel):
    c = CODES.get((cc, tel))
    return bool(c) and len(c) == 3 and c[1] >= now()
def user_by_tel(f):
    return USERS.get(TEL.get((str(f.get("country_code") or "86"), f.get("tel") or f.get("username") or "")))
def social_state(f, u):
    key = "wb_uid" if f.get("wb_uid") or f.get("weibo_type") else "unionid"
    if not u: return 5
    return 3 if u.get(key) else 4
@route("/Login/getCountryCode", "/v3/user/get_country_code", auth=False)
def h_country(f, me):
    return SEED["country_codes"]
@route("/Login/getVerificationCode", "/Login/wechatLoginGetCode", "/v4/login/sendCode", "/v4/user/send_code",
       "/v2/user/send_code", "/v3/user/forgetPhCodeV3", "/v3/wx/WxGetCode", auth=False)
def h_send_code(f, me):
    t = str(f.get("type", "1"))
    u = user_by_tel(f)
    if t == "2" and u: raise Fail(E_REGISTERED, "手机号已注册")
    if t in ("3", "7") and not u and not me: raise Fail(E_FAIL, "手机号未注册")
    if t == "10" and u: raise Fail(E_REGISTERED, "该手机号已被使用")
    send_code(f, t)
    if t in ("5", "12") or f.get("wechat_type") or f.get("weibo_type"):
        return {"message_code": social_state(f, u), "verfication_code": ""}
    return {"message_code": 0 if u else 1, "verfication_code": ""}
@route("/Login/login", "/v4/login/login", auth=False)
def h_login(f, me):
    u = user_by_tel(f)
    if str(f.get("type", "1")) in ("1", "5"):      # 1: password (v4 clients: 5 password, 6 and 7 SMS code)
        if not u or u["pwd"] != md5(f.get("password", "")): raise Fail(E_PWD, "账号或密码错误")
        return login_data(u)
    cc, tel = check_code(f)
    if not u:
        if str(f.get("quick_type")) == "1" and not f.get("password"): raise Fail(E_FAIL, "请设置登录密码")
        u = new_user(cc, tel, f.get("password", ""), "")
    return login_data(u)
@route("/Login/logout")
def h_logout(f, me):
    TOKENS.pop(f.get("accessToken") or f.get("token") or "", None)
    return {}
@route("/Login/codeLogin", auth=False)
def h_code_login(f, me):
    cc, tel = check_code(f)
    u = user_by_tel(f)
    if not u or not u["pwd"]: return {"quick_type": 1, "token": "", "user_id": "", "rongyunToken": ""}
    return login_data(u)
@route("/Login/codeLoginSetPwd", "/Register/registerV2", auth=False)
def h_code_set_pwd(f, me):
    need(f, "password")
    if f.get("password") != f.get("re_password", f.get("password")): raise Fail(E_FAIL, "两次密码不一致")
    cc, tel = str(f.get("country_code") or "86"), f.get("username") or f.get("tel", "")
    if not verified(cc, tel): raise Fail(E_CODE, "请先验证手机号")
    u = user_by_tel(f) or new_user(cc, tel, "", f.get("nick_name"))
    u["pwd"] = md5(f["password"])
    if f.get("nick_name"): u["nick_name"] = f["nick_name"]
    return login_data(u)
@route("/Login/getNicknamePhoto", auth=False)
def h_nick_photo(f, me):
    u = user_by_tel(f)
    if not u: raise Fail(E_FAIL, "账号不存在")
    return {"nick_name": u["nick_name"], "photo": u["photo"], "create_at": tfmt(u["create"]), "user_id": u["user_id"]}
@route("/Register/checkVerficationCode", "/Register/registerCheckCode", "/v3/user/verifyCodeV3",
       "/v1/wallet/forget_pwd_check", auth=False)
def h_check_code(f, me):
    if me and not f.get("tel"): f = dict(f, country_code=me["country_code"], tel=me["tel"])
    check_code(f)
    return {"message_code": 0 if user_by_tel(f) else 1, "verfication_code": ""}
@route("/Register/register", "/v4/user/register", auth=False)
def h_register(f, me):
    need(f, "password")
    cc, tel = check_code(f)
    if TEL.get((cc, tel)): raise Fail(E_REGISTERED, "手机号已注册")
    return login_data(new_user(cc, tel, f["password"], f.get("nick_name")))
@route("/Register/forgetPassword", "/v3/user/againSetPwdV3", auth=False)
def h_forget_pwd(f, me):
    u = user_by_tel(f)
    if not u: raise Fail(E_FAIL, "账号不存在")
    if f.get("verification_code") or f.get("code"):
        check_code(f)
    elif not verified(u["country_code"], u["tel"]): raise Fail(E_CODE, "请先验证手机号")
    pw = f.get("new_password") or f.get("password", "")
    if not pw or pw != f.get("re_new_password", pw): raise Fail(E_FAIL, "两次密码不一致")
    u["pwd"] = md5(pw)
    return login_data(u)
def social_user(f):
    if f.get("wb_uid"): return next((u for u in USERS.values() if u["wb_uid"] == f["wb_uid"]), None)
    return next((u for u in USERS.values() if f.get("unionid") and u["unionid"] == f["unionid"]), None)
def weibo_user(q):   # Weibo's open API users/show, for the accounts the Weibo sign-in stand-in hands out
    uid = q.get("uid", "")
    return {"idstr": uid, "screen_name": uid, "gender": "n", "location": "", "profile_image_url": ""}
@route("/Login/wechatLogin", "/Login/weiboLogin", "/v3/wx/wxHanddle", auth=False)
def h_social_login(f, me):
    u = social_user(f)
    if u: return dict(login_data(u), message_code="0")
    return {"message_code": "1", "token": md5("tmp" + str(random.random())), "user_id": "", "rongyunToken": ""}
@route("/Login/wechatLoginCheckTel", auth=False)
def h_check_tel(f, me):
    if not re.fullmatch(r"\d{5,15}", f.get("tel", "")): raise Fail(E_FAIL, "请输入正确的手机号")
    return {}
@route("/Login/wechatLoginCheckCode", "/Login/weiboLoginCheckCode", auth=False)
def h_social_check_code(f, me):
    check_code(f)
    return {"message_code": social_state(f, user_by_tel(f))}
@route("/Login/bindingTel", "/Login/wechatBindingTel", "/Login/weiboBindingTel", "/v3/wx/WxbindPhone", auth=False)
def h_bind_tel(f, me):
    cc, tel = str(f.get("country_code") or "86"), f.get("tel", "")
    if f.get("verification_code") or f.get("code"):
        check_code(f)
    elif not verified(cc, tel): raise Fail(E_CODE, "请先验证手机号")
    u = user_by_tel(f)
    if not u:
        need(f, "password")
        u = new_user(cc, tel, f["password"], f.get("nick_name"))
        if f.get("photo"): u["photo"] = f["photo"]
    bind_social(u, f)
    return login_data(u)
def bind_social(u, f):
    key = "wb_uid" if f.get("wb_uid") else "unionid"
    for o in USERS.values():
        if o is not u and f.get(key) and o[key] == f[key]: o[key] = ""
    if f.get("wb_uid"): u["wb_uid"] = f["wb_uid"]
    else:
        u["unionid"], u["wechat_id"] = f.get("unionid", ""), f.get("wechat_id", "")
@route("/User/wechatBindingTel", "/User/weiboBindingTel")
def h_user_bind(f, me):
    bind_social(me, f)
    return user_tel_r(me)
@route("/Preload/index", auth=False)
def h_preload(f, me):
    cs = SEED["customer_service"]
    return {"rongyunToken": me["user_id"] + ":im" if me else "", "customer_service_id": cs["user_id"],
            "customer_service_name": cs["name"], "customer_service_photo": cs["photo"],
            "start_image": dict(SEED["start_image"])}
@route("/Interact/Feedback", "/v2/Interact/feedback", auth=False)
def h_feedback(f, me):
    need(f, "content")
    FEEDBACK.append(dict(f, user_id=me["user_id"] if me else "", create=now()))
    return {}

# --- user, account and pay password
def user_tel_r(u):
    return {"country_code": u["country_code"], "tel": u["tel"], "is_binding_wechat": int(bool(u["unionid"])),
            "is_binding_weibo": int(bool(u["wb_uid"])), "nick_name": u["nick_name"]}
@route("/User/userInfo")
def h_user_info(f, me):
    return user_r(me)
@route("/User/userTel")
def h_user_tel(f, me):
    return user_tel_r(me)
@route("/User/updateNickname", "/v1/user/edit_user_nickname")
def h_nickname(f, me):
    need(f, "nick_name")
    me["nick_name"] = f["nick_name"].strip()
    return {}
@route("/User/updatePassword")
def h_update_pwd(f, me):
    if me["pwd"] != md5(f.get("old_password", "")): raise Fail(E_PWD, "原密码错误")
    need(f, "new_password")
    if f["new_password"] != f.get("re_new_password"): raise Fail(E_FAIL, "两次密码不一致")
    me["pwd"] = md5(f["new_password"])
    return {}
@route("/User/updatePwdCheckCode", "/User/checkOldTel")
def h_check_my_code(f, me):
    check_code(dict(f, country_code=me["country_code"], tel=me["tel"]))
    return {}
@route("/User/updateLoginPassword")
def h_update_login_pwd(f, me):
    if not verified(me["country_code"], me["tel"]): raise Fail(E_CODE, "请先验证手机号")
    need(f, "new_password")
    if f["new_password"] != f.get("re_new_password"): raise Fail(E_FAIL, "两次密码不一致")
    me["pwd"] = md5(f["new_password"])
    return login_data(me)
@route("/User/checkNewTel")
def h_check_new_tel(f, me):
    if TEL.get((str(f.get("country_code") or "86"), f.get("new_tel", ""))): raise Fail(E_REGISTERED, "该手机号已被使用")
    return {}
@route("/User/updateTel", "/v2/user/edit_user_tel")
def h_update_tel(f, me):
    cc, tel = check_code(dict(f, tel=f.get("new_tel") or f.get("tel", "")))
    if TEL.get((cc, tel)): raise Fail(E_REGISTERED, "该手机号已被使用")
    del TEL[(me["country_code"], me["tel"])]
    me["country_code"], me["tel"] = cc, tel
    TEL[(cc, tel)] = me["user_id"]
    return {}
def pay_hash(pw):      # the older wallet screens send the MD5 hex of the six digits, the newer ones the digits
    return pw if re.fullmatch(r"[0-9a-f]{32}", pw or "") else md5(pw or "")
def new_pay_pwd(pw, again):
    if not re.fullmatch(r"\d{6}|[0-9a-f]{32}", pw) or pw != again: raise Fail(E_FAIL, "支付密码为 6 位数字，且两次一致")
    return pay_hash(pw)
def check_pay_pwd(me, pw):
    if not me["pay_pwd"]: raise Fail(E_FAIL, "请先设置支付密码")
    if me["pay_pwd"] != pay_hash(pw): raise Fail(E_PWD, "支付密码错误")
@route("/User/addSecurityPassword", "/v1/wallet/set_security_password")
def h_add_pay_pwd(f, me):
    if me["pay_pwd"]: raise Fail(E_FAIL, "已设置支付密码")
    pw = f.get("password", "")
    me["pay_pwd"] = new_pay_pwd(pw, f.get("re_password", pw))
    return {}
@route("/User/checkOldSecurityPassword", "/BankCard/checkSecurityPassword", "/v1/wallet/check_oldPassword")
def h_check_pay_pwd(f, me):
    check_pay_pwd(me, f.get("old_password") or f.get("password"))
    me["pay_pwd_ok"] = now() + 600
    return {}
@route("/User/updateSecurityPassword", "/User/forgetSecurityPassword", "/v1/wallet/edit_security_password",
       "/v1/wallet/forget_pwd_commit")
def h_update_pay_pwd(f, me):
    if f.get("old_password"): h_check_pay_pwd(f, me)
    if me.get("pay_pwd_ok", 0) < now() and not verified(me["country_code"], me["tel"]):
        raise Fail(E_CODE, "请先验证原支付密码或手机验证码")
    pw = f.get("new_password") or f.get("password", "")
    me["pay_pwd"], me["pay_pwd_ok"] = new_pay_pwd(pw, f.get("re_new_password") or f.get("re_password") or pw), 0
    return {}
@route("/v1/wallet/send_code")
def h_wallet_code(f, me):
    send_code({"country_code": me["country_code"], "tel": me["tel"]}, "3")
    return {}

# --- addresses
def my_addrs(me):
    return [(k, a) for k, a in ADDRS.items() if a["user_id"] == me["user_id"]]
def set_default(me, aid):
    for k, a in my_addrs(me): a["default"] = int(k == aid)
@route("/User/userAddressList", "/v1/user/get_user_address")
def h_addrs(f, me):
    return [addr_r(k, a) for k, a in my_addrs(me)]
@route("/User/addUserAddress", "/User/updateUserAddress", "/v1/user/add_user_address", "/v1/user/edit_user_address")
def h_save_addr(f, me):
    need(f, "consignee")
    aid = f.get("user_address_id") or f.get("id") or f.get("address_id")
    if aid and (aid not in ADDRS or ADDRS[aid]["user_id"] != me["user_id"]): raise Fail(E_FAIL, "地址不存在")
    aid = aid or nid()
    a = ADDRS.setdefault(aid, {"user_id": me["user_id"], "default": 0})
    for k in ("consignee", "country", "province", "city", "district", "street", "post_code"):
        if k in f: a[k] = f[k]
    a["tel"] = f.get("tel") or f.get("mobile") or f.get("phone") or a.get("tel", "")
    a["street"] = f.get("street") or f.get("address") or f.get("detail_addr") or f.get("detail_address") or a.get("street", "")
    for k in ("country", "province", "city", "district", "post_code"):
        a.setdefault(k, "")
    if str(f.get("default") or f.get("is_default") or "") == "1" or len(my_addrs(me)) == 1:
        set_default(me, aid)
    return addr_r(aid, a)
@route("/User/delUserAddress", "/v1/user/del_user_address")
def h_del_addr(f, me):
    aid = f.get("user_address_id") or f.get("id") or f.get("address_id")
    if aid not in ADDRS or ADDRS[aid]["user_id"] != me["user_id"]: raise Fail(E_FAIL, "地址不存在")
    del ADDRS[aid]
    return {}
@route("/User/setDefaultAddress")
def h_default_addr(f, me):
    if f.get("user_address_id") not in dict(my_addrs(me)): raise Fail(E_FAIL, "地址不存在")
    set_default(me, f["user_address_id"])
    return {}

# --- wallet
def card_num(me):
    n = sum(1 for c in CARDS.values() if c["uid"] == me["user_id"])
    if me["agent_type"] != 1: return n
    return "%d张" % n if n else "暂无绑卡"     # an organisation's wallet (agent_type 1) shows this text as it is
@route("/User/walletInfo")
def h_wallet(f, me):
    fz = frozen(me)
    return {"available": money(me["balance"]), "wallet_total": money(me["balance"] + fz), "frozen": money(fz),
            "card_num": card_num(me), "isset_security_pwd": int(bool(me["pay_pwd"])),
            "not_return_num": sum(1 for m in MARGINS.values() if m["uid"] == me["user_id"] and m["status"] == 1)}
@route("/User/walletLogList", "/v1/user/wallet_log")
def h_wallet_logs(f, me):
    return [log_r(e) for e in page([e for e in reversed(LOGS) if e["uid"] == me["user_id"]], f)]
@route("/Wallet/walletLogDetail", "/Wallet/marginRecordDetail")
def h_log_detail(f, me):
    lid = str(f.get("wallet_log_id", ""))
    e = next((e for e in LOGS if e["id"] == lid and e["uid"] == me["user_id"]), None)
    if not e: raise Fail(E_FAIL, "记录不存在")
    base = [{"key": e["label"], "value": log_r(e)["amount"], "type": e["type"]}] + e["base"] + \
           [{"key": "时间", "value": tfmt(e["create"]), "type": 0}]
    return {"base_data": base, "extra_data": {"type": e["type"] if e["jump"] else 0, "jump_id": e["jump"]}}
@route("/Wallet/marginRecordList")
def h_margin_records(f, me):
    ms = sorted((m for m in MARGINS.values() if m["uid"] == me["user_id"]), key=lambda m: -m["create"])
    t = {1: (1, "冻结中"), 2: (4, "已退还"), 3: (9, "已扣除")}
    log = lambda m: next((e["id"] for e in reversed(LOGS) if e["uid"] == m["uid"] and e["jump"] == m["product_id"]
                          and e["type"] in (1, 4, 9)), m["id"])     # the detail screen asks for the record's wallet log
    return [{"id": log(m), "amount": money(m["amount"]), "type": t[m["status"]][0], "title": t[m["status"]][1],
             "create_at": tfmt(m["create"]), "product_id": m["product_id"],
             "product_name": PRODUCTS[m["product_id"]]["name"]} for m in page(ms, f, 20)]
@route("/User/frozenWalletList", "/v2/product/get_product_for_frozen")
def h_frozen(f, me):
    ms = [m for m in MARGINS.values() if m["uid"] == me["user_id"]]
    ing = [m for m in ms if m["status"] == 1 and p_status(PRODUCTS[m["product_id"]]) != 3]
    end = [m for m in ms if m["status"] == 1 and m not in ing]
    r = lambda m: dict(product_r(PRODUCTS[m["product_id"]], me), margin=money(m["amount"]))
    return {"ing_sum": money(sum(m["amount"] for m in ing)), "end_sum": money(sum(m["amount"] for m in end)),
            "ing_data": [r(m) for m in ing], "end_data": [r(m) for m in end]}
def withdraw(me, amount, target):
    amount = num(amount)
    if amount <= 0: raise Fail(E_FAIL, "请输入提现金额")
    if amount > me["balance"]: raise Fail(E_MONEY, "可提现余额不足")
    me["balance"] -= amount
    wallet_log(me, -amount, 3, "提现", "", [{"key": "提现到", "value": target, "type": 0}])
    return {"available": money(me["balance"])}
@route("/Wallet/withdrawals")
def h_withdraw_card(f, me):
    check_pay_pwd(me, f.get("password"))
    c = CARDS.get(f.get("card_id", ""))
    if not c or c["uid"] != me["user_id"]: raise Fail(E_FAIL, "请选择银行卡")
    return withdraw(me, f.get("withdrawals_amount"), c["open_bank"] + " " + c["card_no"][-4:])
@route("/User/withdrawals", "/v1/user/withdrawals")
def h_withdraw_wx(f, me):
    return withdraw(me, f.get("withdrawals_amount") or f.get("amount"), "微信 " + f.get("wx_account", ""))
def pay_result(channel, amount, ok_=None):
    d = {"pay_channel": int(num(channel, 4)), "amount": money(amount), "pay_result": 0 if ok_ is None else ok_,
         "app_url": "", "tn": "", "appid": "", "partnerid": "", "prepayid": "", "noncestr": "", "timestamp": "",
         "sign": "", "package": "Sign=WXPay", "extras": None}
    if channel != "4":        # outside payment channels: a request ticket that the payment stand-ins answer unpaid
        t = md5("%s%s" % (amount, time.time()))[:20]
        d.update(tn=t, prepayid=t, noncestr=t[:8], timestamp=str(now()), app_url="stub-pay://" + t)
    return d
def pay_reply(f, d):       # the Alipay requests' message holds JSON whose "data" is the order for the SDK
    return dict(d, _message=json.dumps({"data": d["app_url"]})) if f["_path"].startswith("/v1/alipay/") else d
@route("/Recharge/index", "/Unionpay/rechargeApi", "/v1/WechatPay/recharge", "/v1/alipay/app_recharge")
def h_recharge(f, me):
    if num(f.get("amount")) <= 0: raise Fail(E_FAIL, "请输入充值金额")
    ch = str(f.get("channel") or "3")
    if ch == "4": raise Fail(E_FAIL, "不能用钱包余额充值")
    return pay_reply(f, pay_result(ch, f["amount"]))
@route("/ProductAction/payMargin", "/Unionpay/marginApi", "/v1/WechatPay/margin", "/v1/alipay/app_margin")
def h_pay_margin(f, me):
    p = get_product(f)
    ch = str(f.get("channel") or ("4" if f["_path"] == "/ProductAction/payMargin" else "3"))   # the others name an outside channel
    if (me["user_id"], p["product_id"]) in MARGINS: raise Fail(E_FAIL, "已缴纳保证金")
    if p_status(p) == 3: raise Fail(E_FAIL, "拍品已结束")
    if ch != "4":
        return pay_reply(f, pay_result(ch, p["margin"]))
    try:
        freeze_margin(me, p)
    except Fail:
        return pay_result(ch, p["margin"], 0)
    return pay_result(ch, p["margin"], 1)
@route("/Order/payOrder")
def h_pay_order(f, me):
    o = my_order(f, me, "buyer")
    ch = str(f.get("channel") or "4")
    if ch != "4": return pay_result(ch, o["total"])
    return pay_result(ch, o["total"], pay_order(me, o))

# --- bank cards
@route("/BankCard/checkBindCard")
def h_check_card(f, me):
    need(f, "real_name", "card_no", "open_bank")
    if not re.fullmatch(r"\d{12,19}", f["card_no"].replace(" ", "")): raise Fail(E_FAIL, "银行卡号不正确")
    if any(c["card_no"] == f["card_no"].replace(" ", "") for c in CARDS.values()): raise Fail(E_FAIL, "该银行卡已绑定")
    return {"real_name": f["real_name"], "card_no": f["card_no"], "open_bank": f["open_bank"]}
@route("/BankCard/addCardBank")
def h_add_card(f, me):
    h_check_card(f, me)
    check_code(f, mark=False)
    cid = nid()
    abbr = next((b["abbr"] for b in SEED["banks"] if b["name"] in f["open_bank"]), "BANK")
    CARDS[cid] = {"id": cid, "uid": me["user_id"], "real_name": f["real_name"], "card_no": f["card_no"].replace(" ", ""),
                  "open_bank": f["open_bank"], "abbr": abbr}
    return card_r(CARDS[cid])
@route("/BankCard/bankCardList")
def h_cards(f, me):
    return dict(SEED["platform_bank"], card_info=[card_r(c) for c in CARDS.values() if c["uid"] == me["user_id"]])
@route("/BankCard/defaultBankCard")
def h_default_card(f, me):
    c = next((c for c in reversed(list(CARDS.values())) if c["uid"] == me["user_id"]), None)
    d = card_r(c) if c else {"id": "", "bank_name": "", "card_no": "", "open_bank": ""}
    return dict(d, available=money(me["balance"]), card_info=d if c else None)
@route("/BankCard/unbindBankCard")
def h_unbind(f, me):
    check_pay_pwd(me, f.get("password"))
    c = CARDS.get(f.get("card_id", ""))
    if not c or c["uid"] != me["user_id"]: raise Fail(E_FAIL, "银行卡不存在")
    del CARDS[c["id"]]
    return {}

# --- home, search, categories, favourites
@route("/Home/data", auth=False)
def h_home(f, me):
    ps = all_products({1})
    fav_agents = {x[2] for x in FAV if me and x[0] == me["user_id"] and x[1] == "4"}
    return {"slider": SEED["banners"], "advert": SEED["adverts"], "activity_advert_data": SEED["adverts"],
            "recommend_auction": [auction_r(a, me) for a in running_auctions()[:6]],
            "recommend_product": me_products(me, ps[:6]),
            "recommend_agent": [agent_r(u, me) for u in agents()[:6]],
            "favorite_agent_product": me_products(me, [p for p in ps if p["vendor_id"] in fav_agents][:6]),
            "agent_type": me["agent_type"] if me and me["agent_status"] != -1 else -1,   # -1: never applied
            "is_agent": me["agent_status"] if me else -1,       # the application's state: -1, 0 waiting, 1 passed, 3 refused
            "message_num": user_r(me)["message_info"]["not_read_message_num"] if me else 0}
def agents():
    return [u["user_id"] for u in USERS.values() if u["agent_status"] == 1]
@route("/Home/ajaxRecommendAgent", auth=False)
def h_more_agents(f, me):
    ids = agents()
    k = int(num(f.get("page"), 1)) % max(1, len(ids))
    return [agent_r(u, me) for u in (ids[k:] + ids[:k])[:6]]
@route("/Home/ajaxRecommendProduct", auth=False)
def h_more_products(f, me):
    ps = all_products({1, 2})
    k = (int(num(f.get("page"), 1)) * 6) % max(1, len(ps))
    return me_products(me, (ps[k:] + ps[:k])[:6])
@route("/Home/ajaxFavoriteAgentProduct")
def h_fav_agent_products(f, me):
    fav = {x[2] for x in FAV if x[0] == me["user_id"] and x[1] == "4"}
    return me_products(me, page([p for p in all_products({1, 2}) if p["vendor_id"] in fav], f, 6))
@route("/Category/getCategory", auth=False)
def h_categories(f, me):
    return [{"code": c["code"], "attr_set_name": c["attr_set_name"]} for c in SEED["categories"]]
@route("/Product/getService", "/AgentArtwork/getService", auth=False)
def h_services(f, me):
    return [dict(s, tag=0) for s in SEED["services"]]
@route("/Product/productAll", auth=False)
def h_product_all(f, me):
    cats, svcs, sysf = ([c for c in str(f.get(k, "")).split(",") if c] for k in ("classify", "service", "system"))
    ps = [p for p in all_products() if (not cats or p["category"] in cats)       # the app sends ",a,b"
          and (not svcs or any(s in p["services"] for s in svcs))]
    if "2" in sysf: ps = [p for p in ps if p["create"] > now() - 7 * DAY or p["start"] > now() - 7 * DAY]
    if "1" in sysf:
        ps.sort(key=lambda p: -p["hot"])
    elif "3" in sysf or "4" in sysf:
        ps.sort(key=lambda p: p["price"] or p["starting"], reverse="3" in sysf)
    elif not sysf:
        ps.sort(key=lambda p: (p_status(p) == 3, p["stop"]))
    return me_products(me, page(ps, f, 20))
def search_products(kw):
    kw = (kw or "").strip()
    return [p for p in all_products() if kw and (kw in p["name"] or kw in p["artist_name"] or kw in p["material"])]
def search_agents(kw):
    kw = (kw or "").strip()
    return [u for u in agents() if kw and kw in USERS[u]["nick_name"] + USERS[u]["main_category"]]
@route("/Product/search", "/v1/auction/get_search_products", auth=False)
def h_search(f, me):
    return me_products(me, page(search_products(f.get("keyword") or f.get("keywords")), f))
@route("/AgentExtend/search", auth=False)
def h_search_agents(f, me):
    return [agent_r(u, me) for u in page(search_agents(f.get("keyword")), f)]
@route("/Product/searchAll", auth=False)
def h_search_all(f, me):
    return {"agent_data": [agent_r(u, me) for u in search_agents(f.get("keyword"))[:10]],
            "product_data": me_products(me, search_products(f.get("keyword"))[:10])}
@route("/Favorite/favorite")
def h_favorite(f, me):
    t, i = str(f.get("type", "")), str(f.get("favorite_id", ""))
    if t not in ("3", "4") or (t == "3" and i not in PRODUCTS) or (t == "4" and i not in USERS):
        raise Fail(E_FAIL, "收藏对象不存在")
    if str(f.get("is_cancel", "0")) == "1":
        FAV.discard((me["user_id"], t, i))
    else:
        FAV.add((me["user_id"], t, i))
    return {}
@route("/v2/product/collection_product", "/v2/product/del_collection_product", "/v2/vendor/set_follow_vendor",
       "/v2/vendor/del_follow_vendor")
def h_favorite_v2(f, me):
    t = "4" if "vendor" in f["_path"] else "3"
    return h_favorite({"type": t, "favorite_id": f.get("product_id") or f.get("vendor_id") or f.get("id", ""),
                       "is_cancel": "1" if "del_" in f["_path"] else "0"}, me)
@route("/Favorite/favoriteProductList")
def h_fav_products(f, me):
    return me_products(me, page([p for p in all_products() if (me["user_id"], "3", p["product_id"]) in FAV], f))
@route("/Favorite/favoriteAgentList")
def h_fav_agents(f, me):
    return [agent_r(u, me) for u in page([x[2] for x in sorted(FAV) if x[0] == me["user_id"] and x[1] == "4"], f)]
@route("/Favorite/joinList")
def h_joined(f, me):
    ps = [p for p in all_products() if any(l["user_id"] == me["user_id"] for l in p["logs"])
          or (me["user_id"], p["product_id"]) in MARGINS]
    if f.get("status"): ps = [p for p in ps if str(p_status(p)) == str(f["status"])]   # 1 running, 2 preview, 3 ended
    return me_products(me, page(list(reversed(ps)), f))

# --- agents
def get_agent(f):
    a = str(f.get("agent_id") or f.get("vendor_id") or "")
    if a not in USERS or USERS[a]["agent_status"] != 1: raise Fail(E_FAIL, "代理不存在")
    return a
@route("/AgentExtend/agentList", auth=False)
def h_agent_list(f, me):
    ids = agents()
    mine = [x[2] for x in FAV if me and x[0] == me["user_id"] and x[1] == "4"]
    return {"hot_agent_list": [agent_r(u, me) for u in page(sorted(ids, key=lambda u: -agent_r(u)["favorite_count"]), f)],
            "recommend_agent_list": [agent_r(u, me) for u in ids[:6]],
            "favorite_agent_list": [agent_r(u, me) for u in mine]}
@route("/AgentExtend/agentBaseInfo", "/AgentExtend/agentCenterInfo", auth=False)
def h_agent_info(f, me):
    a = get_agent(f) if f.get("agent_id") else (me or {}).get("user_id")
    if not a: raise Fail(E_LOGIN, "请先登录")
    d = agent_r(a, me)
    if me and me["user_id"] == a:
        d.update(wallet_available=money(me["balance"]), frozen_total=money(frozen(me)))
    return d
@route("/AgentExtend/agentDetail", auth=False)
def h_agent_detail(f, me):
    a = get_agent(f)
    return {"agent_data": agent_r(a, me),
            "product_data": me_products(me, page([p for p in all_products() if p["vendor_id"] == a], f))}
def by_day(items):
    out = []
    for t, d in sorted(items, key=lambda x: -x[0]):
        day = time.strftime("%Y-%m-%d", time.localtime(t))
        if not out or out[-1]["time"] != day:
            out.append({"time": day, "time_data": []})
        out[-1]["time_data"].append(d)
    return out
def dyn_product(p, me):
    return (p["start"], dict(product_r(p, me), object_type=1, create_date=tfmt(p["start"])))
def dyn_note(n, me):
    return (n["create"], dict(note_r(n, me), object_type=3, create_date=tfmt(n["create"])))
def dyn_assessment(o):
    b = USERS[o["buyer"]]
    return (o["assessment"]["create"], dict(order_r(o), object_type=2, create_date=tfmt(o["assessment"]["create"]),
                                             buyer_data={"nick_name": b["nick_name"], "photo": b["photo"],
                                                         "user_address": USERS[o["buyer"]]["province_name"] or "中国"},
                                             seller_data={"nick_name": USERS[o["seller"]]["nick_name"]},
                                             content=o["assessment"]["text"]))
@route("/AgentExtend/agentDynamics2", "/AgentExtend/agentProductAll2", "/AgentExtend/agentNoteAll",
       "/AgentExtend/agentAssessmentList2", auth=False)
def h_agent_dynamics(f, me):
    a, kind = get_agent(f), f["_path"].rsplit("/", 1)[1]
    items = []
    if kind in ("agentDynamics2", "agentProductAll2"):
        items += [dyn_product(p, me) for p in PRODUCTS.values() if p["vendor_id"] == a and p_status(p) != 2]
    if kind in ("agentDynamics2", "agentNoteAll"):
        items += [dyn_note(n, me) for n in NOTES.values() if n["user_id"] == a]
    if kind in ("agentDynamics2", "agentAssessmentList2"):
        items += [dyn_assessment(o) for o in ORDERS.values() if o["seller"] == a and o["assessment"]]
    if kind == "agentDynamics2" and USERS[a].get("agent_at"):
        items.append((USERS[a]["agent_at"], {"object_type": 0, "create_date": tfmt(USERS[a]["agent_at"]), "status": 0}))
    return page(by_day(items), f, 5)
@route("/AgentExtend/getAddressInfo", auth=False)
def h_regions(f, me):
    pid = str(f.get("parent_id") or "0")
    return [dict(r, province_id=r["id"]) for r in SEED["regions"] if r["parent_id"] == pid]
@route("/AgentExtend/oneLevelCategory", auth=False)
def h_one_level(f, me):
    return [{"theme_id": t["theme_id"], "theme_name": t["theme_name"]} for t in SEED["themes"]]
@route("/Theme/getOneTwoTheme", auth=False)
def h_themes(f, me):
    return [{"theme_id": t["theme_id"], "theme_name": t["theme_name"], "two_level_theme": t["children"]}
            for t in SEED["themes"]]
@route("/Auction/getActive", auth=False)
def h_active(f, me):
    tid = str(f.get("theme_id", ""))
    th = next((c for t in SEED["themes"] for c in [t] + t["children"] if c["theme_id"] == tid), None)
    if not th: raise Fail(E_FAIL, "主题不存在")
    aus = [a for a in running_auctions() if a["theme_id"] == tid or tid in [t["theme_id"] for t in SEED["themes"]
                                                                              if a["theme_id"] in [c["theme_id"] for c in t["children"]]]]
    m = manager_r(aus[0]["manager_id"] if aus else SEED["managers"][0]["manager_id"])
    return {"theme_data": {"theme_id": tid, "theme_name": th["theme_name"], "describe": th["theme_name"] + "专题",
                           "manager_name": m["name"], "manager_photo": m["photo"], "manager_tag": 0},
            "auction_data": [auction_r(a, me) for a in aus]}
@route("/AuctionHost/AuctionHostDetail", auth=False)
def h_host(f, me):
    mid = str(f.get("manager_id", ""))
    if not any(m["manager_id"] == mid for m in SEED["managers"]): raise Fail(E_FAIL, "拍卖师不存在")
    return {"auction_host_info": manager_r(mid),
            "auction_ing_data": [auction_r(a, me) for a in running_auctions() if a["manager_id"] == mid]}

# --- themed auctions, rooms and bidding
@route("/Auction/getRunningList", auth=False)
def h_running(f, me):
    out = []
    for t in SEED["themes"]:
        ids = [t["theme_id"]] + [c["theme_id"] for c in t["children"]]
        out.append({"theme_id": t["theme_id"], "theme_name": t["theme_name"],
                    "list": [auction_r(a, me) for a in running_auctions() if a["theme_id"] in ids]})
    return out
@route("/Auction/getListByTime", auth=False)
def h_by_time(f, me):
    return [auction_r(a, me) for a in page(running_auctions(), f, 10)]
def get_auction(f):
    a = AUCTIONS.get(str(f.get("auction_id") or f.get("id") or ""))
    if not a: raise Fail(E_FAIL, "专场不存在")
    return a
@route("/Auction/getBaseInfo", auth=False)
def h_auction_info(f, me):
    a = get_auction(f)
    a["hot"] += 1
    return {"auction": auction_r(a, me), "manager_info": manager_r(a["manager_id"]),
            "products": me_products(me, [PRODUCTS[i] for i in a["pids"]])}
def get_product(f):
    p = PRODUCTS.get(str(f.get("product_id") or f.get("id") or ""))
    if not p: raise Fail(E_FAIL, "拍品不存在")
    return p
@route("/Product/getAll", auth=False)
def h_room(f, me):
    p = get_product(f)
    p["hot"] += 1
    a = AUCTIONS[p["auction_id"]]
    return {"auction": auction_r(a, me), "manager_info": manager_r(a["manager_id"]),
            "products": me_products(me, [PRODUCTS[i] for i in a["pids"]])}
@route("/Product/getProcessLogs", auth=False)
def h_bid_logs(f, me):
    return list(reversed(get_product(f)["logs"]))     # newest first, as the room's auction_process_logs
@route("/ProductAction/Bidding", "/v1/product/live_product_bid_price")
def h_bid(f, me):
    p = get_product(f)
    place_bid(me, p, num(f.get("price") or f.get("bid_price")))
    return product_r(p, me)
@route("/ProductAction/AgentBidding")
def h_agent_bid(f, me):
    p, mx = get_product(f), num(f.get("price"))
    if mx < next_price(p): raise Fail(E_FAIL, "委托价不能低于当前最低出价 " + money(next_price(p)))
    if p["margin"] > 0 and (me["user_id"], p["product_id"]) not in MARGINS: raise Fail(E_MARGIN, "请先缴纳保证金")
    PROXY[(p["product_id"], me["user_id"])] = mx
    if top_uid(p) != me["user_id"]:
        place_bid(me, p, next_price(p), 2)
    return product_r(p, me)
@route("/Product/translate", auth=False)
def h_translate(f, me):
    p = get_product(f)
    return {"product_id": p["product_id"], "product_name": p["name"], "artist_name": p["artist_name"],
            "description": p["description"], "signature": p["signature"]}

# --- orders
def my_order(f, me, side):
    o = ORDERS.get(str(f.get("order_id", "")))
    if not o or o[side] != me["user_id"]: raise Fail(E_FAIL, "订单不存在")
    return o

BUY_FILTER = {"0": None, "1": {1}, "2": {2, 5}, "3": "wait_comment", "4": {4, 9}, "5": {9}, "6": {6, 11}}
SELL_FILTER = {"0": None, "1": {1}, "2": {2}, "3": {5}, "4": {6, 11}, "5": {9}, "6": "received", "7": "replied",
               "8": "wait_reply"}   # 6 received, not evaluated; 7 evaluated and answered; 8 evaluated, to answer
def order_list(f, me, side, filt):
    k = filt.get(str(f.get("status", "0")), None)
    os_ = [o for o in sorted(ORDERS.values(), key=lambda o: -o["update"]) if o[side] == me["user_id"]]
    if k == "wait_comment": os_ = [o for o in os_ if o["status"] == 6 and not o["assessment"]]
    elif k == "received": os_ = [o for o in os_ if o["status"] in (6, 11) and not o["assessment"]]
    elif k in ("replied", "wait_reply"):
        os_ = [o for o in os_ if o["status"] in (6, 11) and o["assessment"]
               and bool(o["assessment"]["reply"]) == (k == "replied")]
    elif k: os_ = [o for o in os_ if o["status"] in k]
    return [order_r(o) for o in page(os_, f, 20)]
@route("/Order/buyerOrderList")
def h_buy_orders(f, me):
    return order_list(f, me, "buyer", BUY_FILTER)
@route("/Order/sellerOrderList", "/User/sellerOrderList")
def h_sell_orders(f, me):
    return order_list(f, me, "seller", SELL_FILTER)
@route("/Order/buyerOrderDetail", "/v1/Order/info")
def h_buy_order(f, me):
    o = my_order(f, me, "buyer")
    d = order_r(o)
    if "/v1/" in f["_path"]:    # the older order page (OrderDescData): address object and the bill as rows
        a, s = o["addr"], USERS[o["seller"]]
        d.update(hammer_time=tfmt(o["create"]), expiration_time_format=tfmt(o["pay_deadline"]), logistics_type=0,
                 vendor_tel=s["tel"], service_hotline=s["tel"], vendor_logo=s["photo"], pay_offline="0",
                 address={k: a.get(k, "") for k in ("consignee", "province", "city", "district", "street", "tel")},
                 order_detail=[{k: v} for k, v in (("落槌价", money(o["price"])), ("买家佣金", money(o["commission"])),
                               ("红包抵扣", "0.00"), ("赞助款合计", "0.00"), ("赞助抽奖金额", "0.00"), ("赞助抵扣", "0.00"),
                               ("快递物流费", money(o["post_fees"])), ("订单付款总额", money(o["total"])))],
                 isreviews=int(bool(o["assessment"])), reviews=(o["assessment"] or {}).get("text", ""))
    return d
@route("/Order/sellerOrderDetail")
def h_sell_order(f, me):
    return order_r(my_order(f, me, "seller"))
@route("/User/sellerOrderNum")
def h_sell_num(f, me):
    os_ = [o for o in ORDERS.values() if o["seller"] == me["user_id"]]
    c = lambda *s: sum(1 for o in os_ if o["status"] in s)
    return {"seller_order": {"pay_wait_order": c(1), "delivery_wait_order": c(2), "receive_wait_order": c(5),
                             "received_order": sum(1 for o in os_ if o["status"] in (6, 11) and not o["assessment"]),
                             "close_order": c(9),
                             "finished_order": sum(1 for o in os_ if o["assessment"] and o["assessment"]["reply"]),
                             "reply_wait_order": sum(1 for o in os_ if o["assessment"] and not o["assessment"]["reply"])}}
@route("/Order/updateOrderAddress")
def h_order_addr(f, me):
    o = my_order(f, me, "buyer")
    if o["status"] not in (1, 2): raise Fail(E_FAIL, "订单已发货，不能修改地址")
    o["addr"] = {"consignee": f.get("consignee", ""), "tel": f.get("phone", ""), "country": f.get("country", ""),
                 "province": f.get("province", ""), "city": f.get("city", ""), "district": f.get("district", ""),
                 "street": f.get("detail_addr", ""), "post_code": f.get("post_code", "")}
    o["note"], o["update"] = f.get("order_note", o["note"]), now()
    return {}
@route("/Order/toDelivery")
def h_ship(f, me):
    need(f, "express_company", "express_number")
    ship_order(my_order(f, me, "seller"), f["express_company"], f["express_number"])
    return {}
@route("/Order/deliveryStatusConfirm")
def h_receive(f, me):
    receive_order(my_order(f, me, "buyer"))
    return {}
@route("/Order/delayReceive")
def h_delay(f, me):
    o = my_order(f, me, "buyer")
    if o["status"] != 5 or not o["delay_receive"]: raise Fail(E_FAIL, "每个订单只能延长收货一次")
    o["delay_receive"], o["receive_deadline"] = 0, o["receive_deadline"] + 3 * DAY
    o["steps"].append(("买家延长收货 3 天", now()))
    return {"delay_receive": 0, "receive_deadline_ts": o["receive_deadline"]}
@route("/Order/orderStatusLog")
def h_order_log(f, me):
    o = ORDERS.get(str(f.get("order_id", "")))
    if not o or me["user_id"] not in (o["buyer"], o["seller"]): raise Fail(E_FAIL, "订单不存在")
    return {"log_data": [{"key": tfmt(t), "value": s} for s, t in reversed(o["steps"])],
            "express_data": {"express_company": o["express_company"], "express_number": o["express_number"],
                             "express_type": "快递" if o["express_number"] else ""}}
@route("/User/saleBillDetail")
def h_sale_bill(f, me):
    d = order_r(my_order(f, me, "seller"))
    return [{"key": "结算金额", "value": d["seller_amount"]}, {"key": "订单号", "value": d["order_id"]},
            {"key": "拍品", "value": d["product_name"]}, {"key": "成交价", "value": d["current_price"]},
            {"key": "平台佣金", "value": d["seller_commissions"]}, {"key": "运费", "value": d["post_fees"]},
            {"key": "收货时间", "value": d["receive_date"]}]

@route("/User/salesReport")
def h_sales_report(f, me):
    # is_end: 1 settled (received, paid out), 2 payment overdue, 3 settlement held (paid, not yet received)
    os_ = sorted((o for o in ORDERS.values() if o["seller"] == me["user_id"] and o["status"] in (2, 5, 6, 9, 11)),
                 key=lambda o: -o["create"])
    out = []
    for o in page(os_, f, 20):
        d, end = order_r(o), 1 if o["status"] in (6, 11) else 2 if o["status"] == 9 else 3
        log = next((e for e in LOGS if e["type"] == 16 and e["jump"] == o["order_id"]), None)
        out.append({"order_id": o["order_id"], "product_id": o["product_id"], "product_name": d["product_name"],
                    "sub_total": d["sub_total"], "grand_total": d["grand_total"], "pay_status": int(o["status"] != 9),
                    "delivery_status": int(o["status"] in (5, 6, 11)), "pay_agent": "", "tax": 0,
                    "receive_date": d["receive_date"] if o["receive_date"] else "", "is_end": end,
                    "wallet_log_id": int(log["id"]) if log else 0,
                    "settlement_date": tfmt(log["create"]) if log else "", "seller_amount": d["seller_amount"],
                    "create_at_ts": int(o["create"])})
    return out

# --- assessments
@route("/Assessment/addAssessment", "/Assessment/editAssessment")
def h_assess(f, me):
    o = my_order(f, me, "buyer")
    if o["status"] not in (6, 11): raise Fail(E_FAIL, "确认收货后才能评价")
    if o["assessment"] and f["_path"].endswith("addAssessment"): raise Fail(E_FAIL, "已评价")
    need(f, "assessment")
    old = o["assessment"] or {"id": nid(), "reply": "", "reply_at": 0, "add": "", "add_at": 0}
    o["assessment"] = dict(old, text=f["assessment"], product_score=int(num(f.get("product_score"), 5)),
                           service_score=int(num(f.get("service_score"), 5)), anonymous=int(num(f.get("anonymous"))),
                           images=[i for i in f.get("images", "").strip().split(",") if i.strip()], create=now())
    o["steps"].append(("买家已评价", now()))
    return {}
@route("/Assessment/addTo")
def h_assess_add(f, me):
    o = my_order(f, me, "buyer")
    if not o["assessment"]: raise Fail(E_FAIL, "请先评价")
    need(f, "add_assessment")
    o["assessment"].update(add=f["add_assessment"], add_at=now())
    return {}
@route("/Assessment/reply", "/Assessment/editReply")
def h_reply(f, me):
    o = my_order(f, me, "seller")
    if not o["assessment"]: raise Fail(E_FAIL, "买家尚未评价")
    need(f, "reply")
    o["assessment"].update(reply=f["reply"], reply_at=now())
    return {}
@route("/Assessment/buyerAssessmentCenter")
def h_assess_center(f, me):
    done = str(f.get("status", "0")) == "1"
    os_ = [o for o in ORDERS.values() if o["buyer"] == me["user_id"] and o["status"] in (6, 11)
           and bool(o["assessment"]) == done]
    mine = [o for o in ORDERS.values() if o["buyer"] == me["user_id"] and o["status"] in (6, 11)]
    return {"count": {"not_comment_num": str(sum(1 for o in mine if not o["assessment"])),
                      "done_comment_num": str(sum(1 for o in mine if o["assessment"]))},
            "list": [order_r(o) for o in page(os_, f, 20)]}
@route("/Assessment/buyerOrderDetail")
def h_assess_detail(f, me):
    o = my_order(f, me, "seller" if str(f.get("is_seller")) == "1" else "buyer")
    return order_r(o)

# --- seller: artworks
def my_art(f, me):
    w = ARTWORKS.get(str(f.get("art_id", "")))
    if not w or w["user_id"] != me["user_id"]: raise Fail(E_FAIL, "藏品不存在")
    return w
def need_agent(me):
    if me["agent_status"] != 1: raise Fail(E_FAIL, "请先成为代理")
@route("/AgentArtwork/add", "/AgentArtwork/edit")
def h_art_save(f, me):
    need_agent(me)
    need(f, "name")
    w = my_art(f, me) if f["_path"].endswith("edit") else None
    if w and w["status"] not in (1, 3): raise Fail(E_FAIL, "审核中或已上拍的藏品不能修改")
    w = w or {"art_id": nid(), "user_id": me["user_id"], "create": now(), "feedback": ""}
    w.update(name=f["name"], artist_name=f.get("author", ""), category=f.get("category_code", ""),
             material=f.get("material", ""), width=f.get("width", ""), height=f.get("height", ""),
             depth=f.get("depth", ""), creation_time=f.get("creation_time", ""), signature=f.get("signature", ""),
             edition=f.get("edition", ""), description=f.get("description", ""),
             services=[s for s in f.get("service", "").split(",") if s], reserve_price=num(f.get("reserve_price")),
             post_fees=f.get("post_fees", "0"), remark=f.get("remark", ""),
             images=[i for i in f.get("images", "").split(",") if i.strip()], theme_id=f.get("theme_id", ""),
             auction_id=f.get("auction_id", ""), update=now(), status=2 if str(f.get("is_send")) == "1" else 1)
    ARTWORKS[w["art_id"]] = w
    return {"art_id": w["art_id"]}
@route("/AgentArtwork/detail")
def h_art_detail(f, me):
    return artwork_r(my_art(f, me))
@route("/AgentArtwork/getList", "/AgentShoot/agentSendList")
def h_art_list(f, me):
    st = str(f.get("status", "0"))
    ws = [w for w in sorted(ARTWORKS.values(), key=lambda w: -w["update"]) if w["user_id"] == me["user_id"]
          and (st == "0" or str(w["status"]) == st)]
    return [artwork_r(w) for w in page(ws, f, 20)]
@route("/AgentArtwork/getNum")
def h_art_num(f, me):
    c = [0] * 7
    for w in ARTWORKS.values():
        if w["user_id"] == me["user_id"]: c[w["status"]] += 1
    c[0] = sum(c)
    return c
@route("/AgentArtwork/delArtwork")
def h_art_del(f, me):
    w = my_art(f, me)
    if w["status"] in (4, 5): raise Fail(E_FAIL, "已上拍的藏品不能删除")
    del ARTWORKS[w["art_id"]]
    return {}
@route("/AgentArtwork/send")
def h_art_send(f, me):
    w = my_art(f, me)
    if w["status"] not in (1, 3): raise Fail(E_FAIL, "该藏品已送拍")
    w.update(status=2, theme_id=f.get("theme_id") or w.get("theme_id", ""),
             auction_id=f.get("auction_id") or w.get("auction_id", ""), update=now(), feedback="")
    return {}
@route("/AgentArtwork/sendBack")
def h_art_back(f, me):
    w = my_art(f, me)
    if w["status"] != 2: raise Fail(E_FAIL, "只有待审核的藏品可以撤回")
    w.update(status=1, update=now())
    return {}
def audit_artwork(w, ok_, feedback=""):
    if w["status"] != 2: raise Fail(E_FAIL, "藏品不在待审核状态")
    if not ok_:
        w.update(status=3, feedback=feedback or "资料不完整", update=now())
        return
    a = AUCTIONS.get(w.get("auction_id") or "") or next((a for a in running_auctions() if a["agent_id"] == w["user_id"]
                                                        and a_status(a) in (3, 4)), None)
    if not a or a_status(a) not in (3, 4):
        w.update(status=4, update=now())
        return
    last = max(PRODUCTS[i]["stop"] for i in a["pids"])
    rp = w["reserve_price"]
    p = add_product(a, {"name": w["name"], "artist_name": w["artist_name"], "category": w["category"],
                        "material": w["material"], "width": w["width"], "height": w["height"], "depth": w["depth"],
                        "creation_time": w["creation_time"], "edition": w["edition"], "signature": w["signature"],
                        "description": w["description"], "starting_price": int(rp * 0.5), "steps": max(10, int(rp / 20)),
                        "reserve_price": rp, "margin": int(rp * 0.1), "post_fees": w["post_fees"],
                        "services": w["services"], "images": w["images"], "art_id": w["art_id"]}, stop=last + 60)
    p.pop("seed_bids"), p.pop("order_steps")
    w.update(status=5, product_id=p["product_id"], auction_id=a["auction_id"], update=now())

# --- agent applications
@route("/User/AgentRefuseReason")
def h_refuse(f, me):
    return {"feedback": me["feedback"], "agent_status": me["agent_status"]}
def apply_agent(u, f):
    if u["agent_status"] in (0, 1): raise Fail(E_FAIL, "已提交申请" if u["agent_status"] == 0 else "已是代理")
    u.update(agent_status=0, agent_type=int(num(f.get("agent_type"), 1)), feedback="",
             country_name=f.get("country_name", "中国"), province_name=f.get("province_name", ""),
             main_category=f.get("main_category", ""))
    if f.get("nick_name"): u["nick_name"] = f["nick_name"]
@route("/User/applyAgent")
def h_apply_agent(f, me):
    apply_agent(me, f)
    return {}
def audit_agent(u, ok_, feedback=""):
    if u["agent_status"] != 0: raise Fail(E_FAIL, "没有待审核的申请")
    u.update(agent_status=1 if ok_ else 3, feedback="" if ok_ else (feedback or "资料不完整"), agent_at=now())
    message(u["user_id"], "SYSTEM", "您的代理申请已通过" if ok_ else "您的代理申请未通过：" + u["feedback"], "代理申请")

# --- messages and chats
@route("/Chat/getList")
def h_chat_list(f, me):
    sys_ = []
    for t in ("SYSTEM", "SYSTEM_ACTION", "SYSTEM_LOGISTICS"):
        ms = [m for m in MSGS if m["uid"] == me["user_id"] and m["target"] == t]
        last = ms[-1] if ms else {"message": "暂无消息", "create": 0, "id": "", "title": "", "image": "",
                                  "ref_id": "", "ref_type": "", "tag": 2, "is_read": 1, "target": t}
        unread = sum(1 for m in ms if not m["is_read"])
        sys_.append(dict(msg_r(last), unread=unread, is_read=int(unread == 0)))
    users = {}
    for c in CHATS:
        if c["user_id"] == me["user_id"]:
            users.setdefault(c["target_id"], []).append(c)
    user = [{"target_id": k, "nick_name": USERS[k]["nick_name"], "photo": USERS[k]["photo"], "message": v[-1]["message"],
             "create_date": tfmt(v[-1]["create"]), "unread": sum(1 for c in v if not c["is_read"]),
             "is_read": int(all(c["is_read"] for c in v))} for k, v in users.items()]
    return {"system": sys_, "user": user}
@route("/Chat/getHistory")
def h_chat_history(f, me):
    t = str(f.get("target_id", "SYSTEM"))
    ms = [m for m in MSGS if m["uid"] == me["user_id"] and m["target"] == t]
    out = [msg_r(m) for m in page(list(reversed(ms)), f)]
    for m in ms: m["is_read"] = 1
    return out
@route("/Chat/setIsRead")
def h_chat_read(f, me):
    t = str(f.get("target_id", ""))
    for c in CHATS:
        if c["user_id"] == me["user_id"] and c["target_id"] == t: c["is_read"] = 1
    for m in MSGS:
        if m["uid"] == me["user_id"] and m["target"] == t: m["is_read"] = 1
    return {}

# --- notes
def get_note(f):
    n = NOTES.get(str(f.get("note_id", "")))
    if not n: raise Fail(E_FAIL, "笔记不存在")
    return n
@route("/Note/list", auth=False)
def h_notes(f, me):
    ns = sorted(NOTES.values(), key=lambda n: -n["create"])
    if f.get("agent_id"): ns = [n for n in ns if n["user_id"] == f["agent_id"]]
    return [note_r(n, me) for n in page(ns, f, 20)]
@route("/Note/view", auth=False)
def h_note(f, me):
    n = get_note(f)
    n["pv"] += 1
    cs = [comment_r(c, me) for c in COMMENTS.values() if c["note_id"] == n["note_id"]]
    a = AUCTIONS.get(n.get("auction_id") or "")
    uid = me["user_id"] if me else ""
    return {"note": note_r(n, me), "is_like": str(int((n["note_id"], uid) in NOTE_LIKES)),
            "user_favorite": int((uid, "4", n["user_id"]) in FAV), "comment": {"count": len(cs), "list": cs[-3:]},
            "auction": None, "newauction": auction_r(a, me) if a else None}
@route("/Note/getCommentList", auth=False)
def h_comments(f, me):
    n = get_note(f)
    return [comment_r(c, me) for c in page(sorted((c for c in COMMENTS.values() if c["note_id"] == n["note_id"]),
                                                  key=lambda c: -c["create"]), f, 20)]
@route("/Note/comment")
def h_comment(f, me):
    n = get_note(f)
    need(f, "content")
    rid = str(f.get("reply_id", "") or "")
    if rid and rid not in COMMENTS: raise Fail(E_FAIL, "回复的评论不存在")
    return comment_r(COMMENTS[add_comment(n, me, f["content"].strip(), rid)], me)
@route("/Note/delComment")
def h_del_comment(f, me):
    c = COMMENTS.get(str(f.get("comment_id", "")))
    if not c or me["user_id"] not in (c["user_id"], NOTES[c["note_id"]]["user_id"]): raise Fail(E_FAIL, "评论不存在")
    del COMMENTS[c["id"]]
    return {}
def toggle(s, key):
    if key in s:
        s.discard(key)
        return 0
    s.add(key)
    return 1
@route("/Note/like")
def h_like(f, me):
    n = get_note(f)
    st = toggle(NOTE_LIKES, (n["note_id"], me["user_id"]))
    return {"status": st, "like": sum(1 for l in NOTE_LIKES if l[0] == n["note_id"])}
@route("/Note/likeComment")
def h_like_comment(f, me):
    cid = str(f.get("note_comment_id", ""))
    if cid not in COMMENTS: raise Fail(E_FAIL, "评论不存在")
    st = toggle(COMMENT_LIKES, (cid, me["user_id"]))
    return {"status": st, "like": sum(1 for l in COMMENT_LIKES if l[0] == cid)}

# --- older screens (v1..v4 paths; their clients send no sig and carry the token as "token")
def v_product(p, me, ts=False):
    d, a = product_r(p, me), AUCTIONS[p["auction_id"]]
    on = lambda s_: int(bool(me) and (me["user_id"], p["product_id"]) in s_)
    uid = me["user_id"] if me else ""
    kit = [live_bid(p, l, uid, l is p["logs"][-1]) for l in p["logs"]]     # the room's bid messages: the lot's bids, oldest first
    d.update(imkit=kit, frame="", next_current_price=int(next_price(p)), is_enroll=on(MARGINS), is_margin=on(MARGINS),
             is_collection=d["is_favorite"], is_remind=on(REMIND), product_description=p["description"],
             short_name=USERS[p["vendor_id"]]["nick_name"], available=me["balance"] if me else 0, hots=p["hot"],
             sta=str(a_status(a)), auction_status=str(a_status(a)), ing_lot=v_auction(a, me)["ing_lot"],
             postage=p["post_fees"], agent_price=d["my_agent_price"], is_agentbid=int(d["my_agent_price"] > 0),
             sum_person=d["bid_user"], time_delay="300", rate=str(d["buyer_commission_rate"]),     # place_bid: a late bid extends 300 s
             messgae_num=str(len(lot_comments(p))), read_bid_num=d["bid_user"],
             read_message_num=sum(1 for c in lot_comments(p) if c["user_id"] == uid))
    if ts:      # ThemeItemDescData reads times as seconds and images as plain names
        d.update(start_at=p["start"], stop_at=p["stop"], images=list(p["images"]), attr={      # the page's rows: [name, value]
            "time_delay": ["延时规则", "结拍前出价延时5分钟"], "starting_price": ["起拍价", "¥" + money(p["starting"])],
            "rate": ["佣金", "%s%%" % d["buyer_commission_rate"]], "steps": ["加价幅度", "¥" + money(p["steps"])],
            "margin": ["保证金", "¥" + money(p["margin"])]})
    return d
def v_auction(a, me):
    ps = [PRODUCTS[i] for i in a["pids"]]
    ing = next((p for p in ps if p_status(p) == 1), None)
    return dict(auction_r(a, me), sta=str(a_status(a)), ing_lot=ing["lot"] if ing else "", short_name=USERS[a["agent_id"]]["nick_name"],
                is_enroll=int(bool(me) and any((me["user_id"], i) in MARGINS for i in a["pids"])), auction_remind=str(int(
                    bool(me) and (me["user_id"], a["auction_id"]) in REMIND)), available=money(me["balance"]) if me else "0.00",
                vendor_id=a["agent_id"], pre_num=sum(1 for p in ps if p_status(p) == 2),
                ing_num=sum(1 for p in ps if p_status(p) == 1), imgnum=len(ps), product_images=[{"image": p["images"][0]} for p in ps])
@route("/v4/auction/get_auction_all", "/v2/vendor/get_vendor_auction_all", auth=False)
def h_v4_auctions(f, me):
    aus = [a for a in running_auctions() if not f.get("vendor_id") or a["agent_id"] == f["vendor_id"]]
    found = [v_auction(a, me) for a in page(aus, f, 10)]
    if "/v4/" in f["_path"]: return found
    v = USERS[get_agent(f)]     # the agent's page: its header, its auctions and whether I follow it
    return {"vendor": {"logo": v["photo"], "short_name": v["nick_name"], "country": v["country_name"],
                       "province": v["province_name"], "auction_count": str(sum(a["agent_id"] == v["user_id"] for a in AUCTIONS.values())),
                       "product_count": str(sum(p["vendor_id"] == v["user_id"] for p in PRODUCTS.values()))},
            "auction": found, "is_favorite": str(agent_r(v["user_id"], me)["is_favorite"])}
@route("/v1/auction/get_live_auction_one", "/v1/product/get_product_alls", auth=False)
def h_v1_auction(f, me):
    a = get_auction(f)
    au = v_auction(a, me)
    if "live_auction_one" in f["_path"]:    # SynDesListData reads these times as seconds
        au.update(start_at=a["start"], preview_starttime=a["start"] - DAY, preview_stoptime=a["start"])
    return {"auction": au, "product": [v_product(PRODUCTS[i], me) for i in a["pids"]]}
@route("/v3/product/get_product_one_info", auth=False)
def h_v3_product(f, me):
    p = get_product(f)
    pids = AUCTIONS[p["auction_id"]]["pids"]
    k = pids.index(p["product_id"])
    around = [pids[max(k - 1, 0)], p["product_id"], pids[min(k + 1, len(pids) - 1)]]     # previous, this, next
    return {"product_num": str(len(pids)), "product_data": [v_product(PRODUCTS[i], me, ts=True) for i in around]}
@route("/v3/product/get_product_details", auth=False)
def h_v3_auction_lots(f, me):
    a = get_auction(f)
    au, ps = v_auction(a, me), [PRODUCTS[i] for i in a["pids"]]
    if f.get("order") in ("asc", "desc"): ps.sort(key=lambda p: p["price"] or p["starting"], reverse=f["order"] == "desc")
    au.update(auction_sms_status=("pre" if a_status(a) == 3 else "ing") + ("_on" if au["auction_remind"] == "1" else "_off"),
              start_stop="%s - %s" % (tfmt(a["start"])[5:16], tfmt(a["stop"])[5:16]))
    return {"auction": au, "product": me_products(me, page(ps, f, 10))}
@route("/v1/product/get_balance")
def h_v1_balance(f, me):
    return money(me["balance"])
@route("/v1/wallet/jpb_info")
def h_v1_wallet(f, me):
    fz = frozen(me)
    return {"wallet": {"total_amount": money(me["balance"] + fz), "isset_security_password": int(bool(me["pay_pwd"]))},
            "change": {"total_amount": money(me["balance"] + fz), "available": money(me["balance"]), "frozen_total": money(fz)},
            "jpb": {"total": "0.00", "frozen": "0.00"}}
@route("/v1/wallet/isset_bank_card")
def h_v1_card(f, me):
    return {"is_set_card": int(any(c["uid"] == me["user_id"] for c in CARDS.values())), "username": me["nick_name"],
            "country_code": me["country_code"], "tel": me["tel"]}
@route("/v1/product/get_success_data", "/v1/product/get_live_product_data", auth=False)
def h_v1_success(f, me):
    ps = [PRODUCTS[i] for i in get_auction(f)["pids"]]
    sold = [p for p in ps if p["result"] == 1]
    return {"num": str(len(ps)), "success_num": str(len(sold)), "success_price": money(sum(p["price"] for p in sold)),
            "success_rate": "%d%%" % (100 * len(sold) // max(1, len(ps))),
            "enroll_num": str(len({k[0] for k in MARGINS if k[1] in [p["product_id"] for p in ps]}))}
@route("/v1/product/get_rongim_token")
def h_v1_im(f, me):
    return {"token": me["user_id"] + ":live", "user_id": me["user_id"]}     # the live hall's own chat login (chat_room)
@route("/v1/auction/add_enroll")
def h_v1_enroll(f, me):
    p = get_product(f) if f.get("product_id") else PRODUCTS[get_auction(f)["pids"][0]]
    if (me["user_id"], p["product_id"]) not in MARGINS: freeze_margin(me, p)
    return {}
@route("/v1/SmsRemind/add_remind", "/v1/SmsRemind/cancel_remind", "/v2/product/set_notice", "/v2/product/del_notice")
def h_remind(f, me):
    key = (me["user_id"], str(f.get("product_id") or f.get("auction_id") or ""))
    (REMIND.discard if ("cancel" in f["_path"] or "del_" in f["_path"]) else REMIND.add)(key)
    return {}
@route("/v1/vendor/get_vendor_all", auth=False)
def h_v1_vendors(f, me):
    return [dict(agent_r(u, me), short_name=USERS[u]["nick_name"], logo=USERS[u]["photo"],
                 intro=USERS[u].get("intro") or USERS[u]["main_category"]) for u in page(agents(), dict(f, size=f.get("length")))]
@route("/v2/vendor/get_vendor_products", auth=False)
def h_v2_vendor_products(f, me):
    ps = [p for p in all_products() if p["vendor_id"] == get_agent(f)]
    if f.get("order") in ("asc", "desc"): ps.sort(key=lambda p: p["price"] or p["starting"], reverse=f["order"] == "desc")
    return {"product": me_products(me, page(ps, f))}
def get_artist(f):
    a = next((a for a in SEED.get("artists", []) if a["artist_id"] == str(f.get("artist_id", ""))), None)
    if not a: raise Fail(E_FAIL, "艺术家不存在")
    return a
@route("/v2/artist/artist_data_all", auth=False)
def h_artist(f, me):        # the reply carries artist_data beside data (ThemeArtistListData)
    a = get_artist(f)
    ps = sorted((p for p in all_products() if p["artist_name"] == a["name"]), key=lambda p: p["price"] or p["starting"],
                reverse=str(f.get("price_type")) != "1")
    follow = int(bool(me) and (me["user_id"], "artist", a["artist_id"]) in FAV)
    return {"_data": me_products(me, page(ps, f, 20)),
            "artist_data": dict(a, id=a["artist_id"], product_count=str(len(ps)), is_follow=follow)}
@route("/v1/artist/follow_artist")
def h_follow_artist(f, me):
    a = get_artist(f)
    (FAV.add if str(f.get("type")) == "1" else FAV.discard)((me["user_id"], "artist", a["artist_id"]))
    return {}
LOT_COMMENTS = {}
def lot_comments(p):
    return [c for c in LOT_COMMENTS.values() if c["product_id"] == p["product_id"]]
@route("/v2/product/add_comment", "/v2/product/reply_comment")
def h_lot_comment(f, me):       # answers the lot's comments, newest first
    p = get_product(f)
    need(f, "content")
    rid = str(f.get("message_id") or "") if f["_path"].endswith("reply_comment") else ""
    if f["_path"].endswith("reply_comment") and LOT_COMMENTS.get(rid, {}).get("product_id") != p["product_id"]:
        raise Fail(E_FAIL, "回复的留言不存在")
    cid = nid()
    LOT_COMMENTS[cid] = {"id": cid, "product_id": p["product_id"], "user_id": me["user_id"], "content": f["content"].strip(),
                         "reply_id": rid, "create": now()}
    name = lambda c: USERS[c["user_id"]]["nick_name"]
    return [{"message_id": c["id"], "product_id": c["product_id"], "user_id": c["user_id"], "nick_name": name(c),
             "photo": USERS[c["user_id"]]["photo"], "content": c["content"], "reply_id": c["reply_id"],
             "reply_nick_name": name(LOT_COMMENTS[c["reply_id"]]) if c["reply_id"] in LOT_COMMENTS else "",
             "create_at": tfmt(c["create"])} for c in reversed(lot_comments(p))]

# --- the older API (api.ApiClient: a signed form posted to /entrance/servlet/<Action>; the app reads "data" into its bean)
BABIES, PV_LOGS = {}, []
def servlet(*actions, auth=True):
    return route(*["/entrance/servlet/" + a for a in actions], auth=auth)
def old_addr(k, a):
    return {"addressId": int(k), "userName": a["consignee"], "cellphone": a["tel"], "provinceName": a["province"],
            "cityName": a["city"], "areaName": a["district"], "address": a["street"], "isDefault": bool(a.get("default"))}
@servlet("EbUserAddressList")
def s_addrs(f, me):
    return [old_addr(k, a) for k, a in my_addrs(me)]
@servlet("EbUserAddressAdd", "EbUserAddressUpdate")
def s_save_addr(f, me):
    add = f["_path"].endswith("Add")
    d = h_save_addr(dict({"country": "中国"} if add else {"id": str(f.get("addressId", ""))}, consignee=f.get("userName", ""),
                         tel=f.get("cellphone", ""), province=f.get("provinceName", ""), city=f.get("cityName", ""),
                         district=f.get("areaName", ""), street=f.get("address", ""), post_code=f.get("postalCode", ""),
                         default="1" if f.get("isDefault") == "true" else ""), me)
    return {"addressId": d["id"]}
@servlet("EbUserAddressDelete")
def s_del_addr(f, me):
    h_del_addr({"id": str(f.get("addressId", ""))}, me)
    return {"addressId": int(f["addressId"])}
@servlet("Regist", auth=False)     # passwords come as the MD5 hex of the typed text, as the server keeps them
def s_regist(f, me):
    need(f, "phone", "password")
    if f["password"] != f.get("password2", f["password"]): raise Fail(E_FAIL, "两次密码不一致")
    if TEL.get(("86", f["phone"])): raise Fail(E_REGISTERED, "手机号已注册")
    u = new_user("86", f["phone"], "", f.get("nick") or f.get("account"))
    u.update(pwd=f["password"], email=f.get("email", ""))
    return {"uid": int(u["user_id"])}
@servlet("ModifyLogonPwd")
def s_modify_pwd(f, me):
    if me["pwd"] != f.get("oldpassword"): raise Fail(E_PWD, "原密码错误")
    if not f.get("password") or f["password"] != f.get("password2"): raise Fail(E_FAIL, "两次密码不一致")
    me["pwd"] = f["password"]
    return {}
@servlet("Logout")
def s_logout(f, me):
    TOKENS.pop(f["accessToken"], None)
    return {}
@servlet("Customer")
def s_customer(f, me):
    return {"userInfo": {"nick": me["nick_name"], "account": me["tel"], "credits": 0, "email": me.get("email", ""),
                         "emailValidate": bool(me.get("email_ok")), "phoneValidate": not me.get("tel_off"), "mobilephone": me["tel"]}}
@servlet("OrderDetail")
def s_order(f, me):
    o = my_order({"order_id": f.get("orderId")}, me, "buyer")
    p, a = PRODUCTS[o["product_id"]], o["addr"]
    return {"orderDetail": {
        "orderId": int(o["order_id"]), "orderDate": tfmt(o["create"]),
        "orderStatus": {1: 0, 2: 1, 5: 2, 9: -2}.get(o["status"], 4),     # the older shop's codes: 0 unpaid, 4 to evaluate, -2 cancelled
        "statusName": {1: "待付款", 2: "待发货", 5: "待收货", 9: "已取消"}.get(o["status"], "已完成"),
        "expressCompany": o["express_company"], "expLogistics": o["express_number"], "totalPrice": o["price"],
        "shipping": o["post_fees"], "payPrice": o["total"], "payType": 4 if o["pay_date"] else 0,
        "address": {"userName": a.get("consignee", ""), "cellphone": a.get("tel", ""), "provinceName": a.get("province", ""),
                    "cityName": a.get("city", ""), "areaName": a.get("district", ""), "address": a.get("street", "")},
        "orderDetails": [{"imageSrc": p["images"][0], "productName": p["name"], "price": o["price"], "amount": 1,
                          "productCode": int(p["product_id"]), "orderDetailId": int(o["order_id"])}]}}
@servlet("Product", auth=False)
def s_product(f, me):
    p = get_product({"product_id": f.get("productCode")})
    return {"result": True, "msg": "", "productInfoVO": {
        "productName": p["name"], "productCode": int(p["product_id"]), "price": p["price"] or p["starting"],
        "vprice": next_price(p), "svprice": p["starting"], "status": p_status(p), "productStorage": int(p_status(p) != 3),
        "detailImgs": list(p["images"]), "productParams": p["description"], "commentInfo": {"commentCount": sum(
            1 for o in ORDERS.values() if o["product_id"] == p["product_id"] and o["assessment"])}, "skus": [],
        "qualityGuaranteeTextVOs": [s_["label_name"] for s_ in SEED["services"] if s_["label_id"] in p["services"]]}}
@servlet("AlbumDetail", auth=False)     # an album is an auction session: its lots are its episodes
def s_album(f, me):
    a = get_auction({"auction_id": f.get("albumId")})
    v, ps = USERS[a["agent_id"]], [PRODUCTS[i] for i in a["pids"]]
    return {"albumDetail": {"albumVO": {"id": int(a["auction_id"]), "name": a["theme"], "snapshot": a["image"], "type": 1,
                                        "totalCount": len(ps), "nowCount": sum(p_status(p) == 3 for p in ps), "vip": False},
                            "age": "", "category": a["theme"], "area": v["province_name"], "summary": a["intro"],
                            "year": time.strftime("%Y", time.localtime(a["start"])), "videoVOs": [
                                {"videoId": int(p["product_id"]), "name": "Lot.%s %s" % (p["lot"], p["name"]), "snapshot": p["images"][0],
                                 "v720": "http://pic.auction.example/v720/%s.mp4" % p["product_id"]}
                                for p in [p for p in ps if p_status(p) == 3] or ps]}}
def my_baby(f, me):
    b = BABIES.get(str(f.get("babyId", "")))
    if not b or b["uid"] != me["user_id"]: raise Fail(E_FAIL, "宝宝不存在")
    return b
@servlet("BabyQuery")
def s_babies(f, me):
    return {"result": True, "babys": [{"id": k, "name": b["name"], "sex": b["sex"], "birthday": b["birthday"]}
                                      for k, b in BABIES.items() if b["uid"] == me["user_id"]]}
@servlet("BabySave", "BabyUpdate")
def s_save_baby(f, me):
    need(f, "name")
    b = my_baby(f, me) if f["_path"].endswith("Update") else BABIES.setdefault(nid(), {"uid": me["user_id"]})
    b.update(name=f["name"], birthday=f.get("birthday", ""), sex=int(num(f.get("sex"))))
    return {"result": True}
@servlet("BabyDelete")
def s_del_baby(f, me):
    my_baby(f, me)
    del BABIES[str(f["babyId"])]
    return {"result": True}
@servlet("CommentCommit")
def s_comment(f, me):
    for c in json.loads(f.get("commentCommitVOs") or "[]"):
        h_assess({"_path": "addAssessment", "order_id": str(c.get("orderDetailId") or f.get("orderId")),
                  "assessment": c.get("comment") or "", "product_score": c.get("score", 5), "service_score": c.get("score", 5),
                  "images": ",".join(c.get("commentImgs") or [])}, me)
    return {"result": True}
def mail_code(f):
    c = CODES.get(("mail", f.get("email", "")))
    if not c or c[1] < now() or c[0] != f.get("validateNum"): raise Fail(E_CODE, "验证码错误或已过期")
def taken(key, value, me):      # 0 mine and validated, 1 free, 2 another account's
    if key == "email": mine = me.get("email") == value and me.get("email_ok")
    else: mine = me["tel"] == value and not me.get("tel_off")
    other = any(u is not me and u.get(key) == value and (u.get("email_ok") if key == "email" else True) for u in USERS.values())
    return 0 if mine else (2 if other else 1)
@servlet("EmailValidate")
def s_mail_send(f, me):
    if not re.fullmatch(r"[^@\s]+@[^@\s]+", f.get("email", "")): raise Fail(E_FAIL, "请输入正确邮箱")
    code = "%04d" % random.randint(0, 9999)
    CODES[("mail", f["email"])] = (code, now() + 600)
    print("EMAIL %s code %s (type %s)" % (f["email"], code, f.get("type")), flush=True)
    return {"validateNum": code}
@servlet("EmailCode", "BindEmail")
def s_mail_check(f, me):
    mail_code(f)
    if str(f.get("type")) == "8": me.update(email="", email_ok=False)     # 8: unbind
    else:
        if taken("email", f["email"], me) == 2: raise Fail(E_FAIL, "该邮箱已被其他账号使用")
        me.update(email=f["email"], email_ok=True)
    return {}
@servlet("EmailCommit")
def s_mail_state(f, me):
    return {"result": True, "validate": taken("email", f.get("email"), me)}
@servlet("PhoneValidateNum")
def s_phone_send(f, me):
    return {"validate": "", "validateNum": send_code({"tel": f.get("phone", "")}, f.get("type", "3"))}
@servlet("ValidatePhone", "PhoneUnBinding")
def s_phone_check(f, me):
    check_code({"tel": f.get("phone", ""), "code": f.get("validateNum", "")})
    if f["_path"].endswith("UnBinding"): me["tel_off"] = True
    else:
        if taken("tel", f["phone"], me) == 2: raise Fail(E_REGISTERED, "该手机号已被其他账号使用")
        TEL.pop((me["country_code"], me["tel"]), None)
        TEL[(me["country_code"], f["phone"])] = me["user_id"]
        me.update(tel=f["phone"], tel_off=False)
    return {"result": True}
@servlet("IsValidatePhone")
def s_phone_state(f, me):
    return {"validate": taken("tel", f.get("phone"), me)}
@servlet("PushMsgAndRecommendImgPVLog", auth=False)
def s_pv_log(f, me):
    PV_LOGS.append({"uid": me["user_id"] if me else "", "params": f.get("params", ""), "create": now()})
    return {}

# ------------------------------------------------------------------------------ HTTP layer
def sig_ok(f):
    val = "&".join("%s=%s" % (k, f[k]) for k in sorted(f) if k not in ("sig", "_path")) + SIGN_KEY
    return f.get("sig") == md5(val)
ALIAS = {"nickname": "nick_name", "verfication_code": "verification_code", "captcha": "verification_code", "newpassword": "new_password",
         "renewpassword": "re_new_password", "oldpassword": "old_password", "repassword": "re_password"}
def call(path, f, signed):
    if not signed: f = dict(f, **{ALIAS[k]: v for k, v in f.items() if k in ALIAS})
    with LOCK:
        settle()
        fn, auth = ROUTES[path]
        if signed and not sig_ok(f): return {"code": E_SIG, "message": "签名错误", "data": None}
        if "country_code" in f: f = dict(f, country_code=str(f["country_code"]).strip())   # sent as "+ 852" less the plus
        tok = f.get("accessToken") or f.get("token") or ""
        me = USERS.get(TOKENS.get(tok, "")) or (USERS.get(f.get("uid", "")) if path.startswith("/Unionpay/") else None)
        if auth and not me:
            return {"code": E_TOKEN if tok and tok != "null" else E_LOGIN,
                    "message": "登录已失效，请重新登录" if tok and tok != "null" else "请先登录", "data": None}
        try:
            data = fn(dict(f, _path=path), me)
        except Fail as e:
            return {"code": e.code, "message": e.msg, "data": None}
        except Exception as e:  # a stand-in fault answers as a refusal, and shows on stderr
            traceback.print_exc()
            return {"code": E_FAIL, "message": "服务器错误: %r" % e, "data": None}
        extra = data if isinstance(data, dict) and "_data" in data else {}     # members of the reply beside "data"
        if extra: data = extra.pop("_data")
        msg = data.pop("_message", "操作成功") if isinstance(data, dict) else "操作成功"
        return dict({"code": OK, "message": msg, "data": data}, **extra)
def png(seed_text, w=64, h=64):
    c = hashlib.md5(seed_text.encode()).digest()
    row = b"\x00" + bytes(c[:3]) * w
    raw = zlib.compress(row * h)
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", raw) + chunk(b"IEND", b"")

PAGES = {"/help/buyer_help.html": ("买家帮助", "出价前需缴纳保证金；竞得后 3 天内付款；收货后可评价。"),
         "/help/seller_help.html": ("卖家帮助", "上传藏品并送拍，审核通过后进入专场；买家确认收货后货款结算到钱包。"),
         "/help/register_agreement.html": ("注册协议", "使用本服务即表示同意示例拍卖的用户协议。"),
         "/Post/agreements": ("用户协议", "示例拍卖用户协议。"), "/Post/rules": ("竞拍规则", "价高者得，出价不得低于当前价加一个加价幅度。")}
def web_page(path, q):
    if path.startswith("/web/"): return web_action(path, q)
    title, body = PAGES.get(path, ("示例拍卖", "页面 " + html.escape(path)))
    form = ""
    if path in ("/", "//"):
        title, body = "申请成为代理", "填写资料后提交，平台审核后开通代卖店。"
        form = ("<form method='post' action='/web/applyAgent'>登录令牌 <input name='token' value='%s'><br>"
                "店铺名 <input name='nick_name'><br>主营类目 <input name='main_category'><br>"
                "省份 <input name='province_name'><br><button>提交申请</button></form>" % html.escape(q.get("token", "")))
    return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title></head><body><h1>%s</h1><p>%s</p>%s" \
           "</body></html>" % (title, title, body, form)
def web_action(path, q):
    with LOCK:
        try:
            if path == "/web/applyAgent":
                u = USERS.get(TOKENS.get(q.get("token", ""), ""))
                if not u: raise Fail(E_LOGIN, "请先登录")
                apply_agent(u, q)
                text = "申请已提交，等待审核"
            elif path == "/web/audit":
                ok_ = str(q.get("pass", "1")) == "1"
                if q.get("type") == "artwork":
                    w = ARTWORKS.get(q.get("id", ""))
                    if not w: raise Fail(E_FAIL, "藏品不存在")
                    audit_artwork(w, ok_, q.get("feedback", ""))
                else:
                    u = USERS.get(q.get("id", ""))
                    if not u: raise Fail(E_FAIL, "用户不存在")
                    audit_agent(u, ok_, q.get("feedback", ""))
                text = "审核完成"
            else:
                text = "未知操作"
        except Fail as e:
            text = e.msg
    return "<!DOCTYPE html><html><head><meta charset='utf-8'><title>%s</title></head><body><p>%s</p></body></html>" \
           % (text, text)

def chat_room(q):        # the IM stand-in's fetch: a chat room's messages from index `since` (negative: the last -since),
    with LOCK:          # as the live room reads them for a token of the live hall ("<uid>:live")
        settle()
        msgs = ROOMS.get(q.get("room_id", ""), [])
        uid, _, hall = q.get("token", "").partition(":")
        since = int(num(q.get("since")))     # negative: the history that joining the room brings
        got = msgs[since:]
        return {"last": len(msgs), "messages": [x for m in got for x in live_view(m, uid, since >= 0)] if hall == "live"
                else [{"content": m["content"], "extra": m["extra"]} for m in got]}

IMG_RE = re.compile(r"\.(png|jpe?g|gif|webp|bmp)", re.I)

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("STUB_API_LOG"):
            sys.stderr.write("%s\n" % (fmt % args))

    def send(self, status, body, ctype):
        if isinstance(body, str): body = body.encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(body)

    def json(self, obj):
        self.send(200, json.dumps(obj, ensure_ascii=False), "application/json; charset=utf-8")

    def handle_any(self, form):
        u = urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(u.path)
        q = {k: v[-1] for k, v in urllib.parse.parse_qs(u.query, keep_blank_values=True).items()}
        q.update(form)
        if path == "/2/users/show.json": return self.json(weibo_user(q))
        if path == "/chatroom/messages": return self.json(chat_room(q))
        if path in ROUTES: return self.json(call(path, q, signed=not re.match(r"/v\d/|/Unionpay/", path)))
        if IMG_RE.search(path) or path.startswith(("/img/", "/upload/")):
            data = UPLOADS.get(path.lstrip("/").split("@")[0])
            return self.send(200, data or png(path), mimetypes.guess_type(path)[0] if data else "image/png")
        if self.command == "POST" and not path.startswith("/web/"):
            return self.json({"code": E_FAIL, "message": "接口不存在: " + path, "data": None})
        return self.send(200, web_page(path, q), "text/html; charset=utf-8")

    def do_GET(self):
        self.handle_any({})

    do_HEAD = do_GET

    def do_POST(self):
        n = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(n) if n else b""
        ctype = self.headers.get("Content-Type", "")
        if ctype.startswith("multipart/"): return self.upload(raw, ctype)
        form = {k: v[-1] for k, v in urllib.parse.parse_qs(raw.decode("utf-8", "replace"), keep_blank_values=True).items()}
        self.handle_any(form)

    def upload(self, raw, ctype):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + raw)
        names = []
        for part in msg.iter_parts():
            if part.get_filename():
                ext = os.path.splitext(part.get_filename())[1] or ".jpg"
                name = "upload/%s%s" % (md5(str(time.time()) + part.get_filename())[:16], ext)
                UPLOADS[name] = part.get_payload(decode=True)
                names.append(name)
        self.json({"status": "ok", "code": OK, "message": "上传成功", "data": [{"image": n} for n in names]})
def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else int(os.environ.get("STUB_API_PORT", "8765"))
    load_seed(os.environ.get("STUB_API_SEED", os.path.join(HERE, "seed.json")))
    srv = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("listening 127.0.0.1:%d" % srv.server_address[1], flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__":
    main()
