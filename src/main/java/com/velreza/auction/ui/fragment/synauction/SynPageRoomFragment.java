/*
 * Shows one lot of a live auction room: picture and details, an estimate line, a bottom bar whose
 * label and price depend on status and enrollment, and a list of bid messages. The host pushes
 * data in through bindProduct(product, data) or setAuction, and these must come before
 * updateProduct, setMessages or a bottom-bar tap, because those paths read the stored auction
 * without a null check. Rendering branches first on the auction's sta value and, for sta 4, on the
 * lot's own status, taking the enrollment flag from the product or the auction according to the
 * margin type. Bottom-bar taps are dispatched by the label text currently shown, either to the
 * enrollment request or to the bid confirmation, both posted with the token initAdapter reads.
 * Results go back to the host through RoomCallback.
 */
package com.velreza.auction.ui.fragment.synauction;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.refactor.lib.colordialog.ColorDialog;

import com.velreza.auction.R;
import com.velreza.auction.bean.EventRefreshUser;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.dakarsp.SynIMKitData;
import com.velreza.auction.bean.dakarsp.SynRoomData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;
import com.squareup.okhttp.FormEncodingBuilder;

import adapter.SynRoomMessageAdapter;

import base.BaseFragment;

import http.ApiClient3;

import callback.ResponseCallback;

import util.Validator;

import prefs.PrefsStore;

import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Bind fields are filled by the generated binder in onCreateView and nulled in onDestroyView,
 * so host calls that touch views only work while the view exists.
 */
public class SynPageRoomFragment extends BaseFragment {
    @Bind(R.id.iv_syn_product_icon)
    ImageView mIvSynProductIcon;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.tv_syn_artist_name)
    TextView mTvSynArtistName;
    @Bind(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @Bind(R.id.tv_lot_name)
    TextView mTvLotName;
    @Bind(R.id.tv_lot_num)
    TextView mTvLotNum;
    @Bind(R.id.tv_lot_desc)
    TextView mTvLotDesc;
    @Bind(R.id.ll_lot_desc)
    LinearLayout mLlLotDesc;
    @Bind(R.id.tv_rmb)
    TextView mTvRmb;
    @Bind(R.id.tv_luochui)
    TextView mTvLuochui;
    @Bind(R.id.tv_syn_product_gijia)
    TextView mTvSynProductGijia;
    @Bind(R.id.ll_rmb)
    LinearLayout mLlRmb;
    @Bind(R.id.tv_bili)
    TextView mTvBili;
    @Bind(R.id.bili_num)
    TextView mBiliNum;
    @Bind(R.id.tv_enter_paimaiting)
    TextView mTvEnterPaimaiting;
    @Bind(R.id.rl_syn_room_bottom)
    RelativeLayout mRlSynRoomBottom;
    @Bind(R.id.refresh_root)
    RelativeLayout mRefreshRoot;
    @Bind(R.id.tv_product_desc)
    TextView mTvProductDesc;
    @Bind(R.id.rl_middle_tit)
    RelativeLayout mRlMiddleTit;
    @Bind(R.id.tv_lot_desc_info)
    TextView mTvLotDescInfo;
    @Bind(R.id.tv_lot_info)
    TextView mTvLotInfo;
    @Bind(R.id.tv_lot_back)
    TextView mTvLotBack;
    @Bind(R.id.rl_content_info)
    RelativeLayout mRlContentInfo;
    @Bind(R.id.rl_content_list)
    RelativeLayout mRlContentList;
    @Bind(R.id.tv_yuzhan_desc)
    TextView mTvYuzhanDesc;
    @Bind(R.id.tv_kaipai_time)
    TextView mTvKaipaiTime;
    @Bind(R.id.rl_yuzhan)
    RelativeLayout mRlYuzhan;
    private int status = 0;
    private SynRoomData.DataBean roomData;
    /**
     * Auction-wide settings (margin type, enrollment flag, sta); read by bindProduct, bindStatus,
     * setMessages, onEnrollClick and submitEnroll, and set only by bindProduct(product, data) or
     * setAuction.
     */
    private SynRoomData.DataBean.AuctionBean auction;
    /**
     * Lot being displayed; replaced by every bindProduct call and changed in place by setMessages
     * (next price) and submitEnroll (enrollment flag).
     */
    private SynRoomData.DataBean.ProductBean product;
    private SynRoomMessageAdapter adapter;
    @Bind(R.id.rv_room_list_message)
    RecyclerView mRvRoomListMessage;
    /**
     * Held so the inner click listeners can dismiss the window that showPayWindow or
     * showEnrollWindow created; each show call replaces the reference with a new Dialog.
     */
    Dialog payDialog;
    Dialog enrollDialog;
    private RoomCallback callback;
    private String productId;
    /**
     * String form of the next allowed bid, refreshed from the newest message or from the product;
     * submitBid overwrites it from the product before posting and hands it to onBidSuccess.
     */
    private String nextPrice;
    /**
     * Bid messages in arrival order, newest last; setMessages replaces this reference with the
     * caller's list, and the newest-last order is what the getStat checks rely on.
     */
    private List<SynIMKitData> bidList = new ArrayList<>();
    private PrefsStore storage;
    private String token;
    /**
     * Lot text from setAuctionLot, inserted into the info line for lot statuses 2 and 3; empty
     * until set.
     */
    private String lotNo = "";
    @Bind(R.id.tv_gujia)
    TextView mTvGujia;
    @Bind(R.id.iv_gs)
    ImageView mIvGs;

    @Override
    public void initContext() {
        mActivity = getActivity();
    }

    @Override
    public void initView() {
        mRvRoomListMessage.setHasFixedSize(true);
        mRvRoomListMessage.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initAdapter also loads the token, so enrollment and bidding requests depend on initView
        // having run.
        initAdapter();
    }

    /**
     * Does nothing until initAdapter has created the adapter.
     */
    public void refreshAdapter(){
        if(adapter != null){
            adapter.refresh();
        }
    }

    private void initAdapter() {
        storage = new PrefsStore();
        // Token read once from preferences and sent with every enroll and bid form.
        token = (String) storage.get(mActivity, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        adapter = new SynRoomMessageAdapter(getActivity(), bidList);
        mRvRoomListMessage.setAdapter(adapter);
    }

    @Override
    public void initLayout() {
        // Banner is given a 4:3 box matching screen width; 1080 px gives 1080*3/4 = 810, and
        // because the multiply comes first, 1081 gives 3243/4 = 810 in integer math.
        int mPicHeight = ScreenUtils.getScreenWidth() * 3 / 4;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mPicHeight);
        mRlBanner.setLayoutParams(lp);
    }

    /**
     * Returns 0 when there is no product or its lot is empty; a non-numeric lot makes parseInt
     * throw NumberFormatException.
     */
    public int getProductLot() {
        if (product != null && !TextUtils.isEmpty(product.getLot())) {
            return Integer.parseInt(product.getLot());
        }
        return 0;
    }

    /**
     * The view block runs only when views are bound and the list is non-empty; the adapter update
     * and callback below run in every case, even for a null list, where the copy at the end
     * throws.
     */
    public void setMessages(List<SynIMKitData> imkit) {
        this.bidList = imkit;
        if (mTvSynProductGijia != null && bidList != null && bidList.size() > 0) {
            // A stat of 1 on the newest message switches the bar to the already-highest label and
            // shows that message's amount.
            if (bidList.get(bidList.size() - 1).getStat() == 1) {
                mTvEnterPaimaiting.setText("您已是最高价");
                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                mBiliNum.setText("");
                mTvSynProductGijia.setText(Validator.formatPrice(Double.valueOf(bidList.get(bidList.size() - 1).getCurrent_amount())));
            } else {
                // Margin type "1" takes the enrollment flag from the product, any other type from
                // the auction; the same split is used in bindStatus and onEnrollClick.
                if (auction.getMargin_type().equals("1")) {
                    if (product.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                    } else {
                        mTvEnterPaimaiting.setText("我要出价");
                    }
                } else {
                    if (auction.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                    } else {
                        mTvEnterPaimaiting.setText("我要出价");
                    }
                }
                mRlYuzhan.setVisibility(View.GONE);
                mRlContentInfo.setVisibility(View.GONE);
                mRlContentList.setVisibility(View.VISIBLE);
                // The next price is shown and stored only when positive, but the next line copies
                // it into product regardless, so a zero from the newest message makes submitBid
                // refuse to bid.
                if(bidList.get(bidList.size() - 1).getNext_current()>0){
                    nextPrice = bidList.get(bidList.size() - 1).getNext_current() + "";
                    mBiliNum.setText("" + Validator.formatPrice(bidList.get(bidList.size() - 1).getNext_current()));
                }
                product.setNext_current_price(bidList.get(bidList.size() - 1).getNext_current());
                // Current amount is shown only when present and above zero, so a message without
                // an amount leaves the previous price on screen.
                if (bidList.get(bidList.size() - 1).getCurrent_amount() != null && Double.valueOf(bidList.get(bidList.size() - 1).getCurrent_amount()) > 0) {
                    mTvSynProductGijia.setText(Validator.formatPrice(Double.valueOf(bidList.get(bidList.size() - 1).getCurrent_amount().trim())));
                }
            }
        }
        // A reversed copy goes to the adapter so it lists newest first while bidList keeps newest
        // last; for example [a, b, c] is shown as [c, b, a].
        List<SynIMKitData> shown = new ArrayList<>(bidList);
        Collections.reverse(shown);
        if (adapter != null) {
            adapter.setData(shown);
        }
        if (callback != null) {
            // Always reports update type 0.
            callback.onListUpdated(0);
        }
    }

    public void onEvent(EventRefreshUser refreshUser) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.daka_activity_syn_room_page_desc, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; a layout missing any bound id
        // makes this call throw.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView the Bind fields are null.
        ButterKnife.unbind(this);
    }

    /**
     * Rebinds a new lot using the auction already held; the lot number is reduced by one when
     * isLotMinus is true.
     */
    public void updateProduct(SynRoomData.DataBean.ProductBean product, boolean isLotMinus) {
        this.product = product;
        bindProduct(product, isLotMinus);
    }

    /**
     * Fills the image, name, artist, description, lot number and estimate, then branches on
     * auction.getSta(): 3 renders the pre-auction state here, 4 delegates to bindStatus, and 5
     * renders the finished state; any other sta value leaves the status views as they were.
     */
    private void bindProduct(SynRoomData.DataBean.ProductBean product, boolean isLotMinus) {
        this.product = product;
        double width = 0;
        double height = 0;
        // Width and height must be numeric strings; parseDouble trims them and throws on anything
        // else.
        if (product != null) {
            width = Double.parseDouble(product.getWidth().trim());
            height = Double.parseDouble(product.getHeight().trim());
        }
        // Returns without touching views when any of these five is unbound, such as after
        // onDestroyView.
        if (mIvSynProductIcon != null && mProductName != null && mTvSynArtistName != null && mTvProductDesc != null && mLlLotDesc != null) {
            // The small image view gets the product image path with a fixed suffix appended, and
            // the main icon gets the bare path.
            ImageLoader.display(mIvGs, "http://pic.artbid.example/" + product.getImage() + "@1e_240w_180h_1c_0i_1o_90Q_1x.jpg");
            // Every branch here loads the same URL, so the parsed size does not change what is
            // shown.
            if (width == 0 && height == 0) {
                if (width < height) {
                    ImageLoader.display(mIvSynProductIcon, "http://pic.artbid.example/" + product.getImage());
                } else {
                    ImageLoader.display(mIvSynProductIcon, "http://pic.artbid.example/" + product.getImage());
                }
            } else {
                ImageLoader.display(mIvSynProductIcon, "http://pic.artbid.example/" + product.getImage());
            }
            mProductName.setText(product.getProduct_name());
            mTvSynArtistName.setText(product.getArtist_name());
            // Builds material.HxWcm. followed by the creation time; for example material "Oil",
            // height "60", width "80" gives "Oil.60*80cm." plus that time.
            mTvProductDesc.setText(product.getMaterial() + "." + product.getHeight() + "*" + product.getWidth() + "cm." + product.getCreation_time());
            // With isLotMinus a lot of "12" is shown as 11; the lot must then parse as an int.
            if (isLotMinus) {
                int lotNum = Integer.parseInt(product.getLot()) - 1;
                mTvLotNum.setText(lotNum + "");
            } else {
                mTvLotNum.setText(product.getLot());
            }
            // An empty lower bound, or both bounds exactly "0.00", shows the no-estimate text;
            // otherwise both bounds are parsed and formatted as a range, so the upper bound must
            // also be numeric.
            if (!TextUtils.isEmpty(product.getValuation_from())) {
                if (product.getValuation_from().equals("0.00") && product.getValuation_to().equals("0.00")) {
                    mTvGujia.setText("估 价:" + "无估价");
                } else {
                    double ff = Double.parseDouble(product.getValuation_from());
                    double tt = Double.parseDouble(product.getValuation_to());
                    mTvGujia.setText("估 价:" + Validator.formatPrice(ff) + " - " + Validator.formatPrice(tt));
                }
            } else {
                mTvGujia.setText("估 价:无估价");
            }
            // auction.getSta() must hold an integer string, otherwise parseInt throws before any
            // status is drawn.
            switch (Integer.parseInt(auction.getSta())) {
                case 3://待
                    mLlLotDesc.setBackgroundColor(Color.parseColor("#40C4FF"));
                    mTvLotDesc.setText("待拍中");
                    mRlContentList.setVisibility(View.GONE);
                    mRlYuzhan.setVisibility(View.VISIBLE);
                    mRlContentInfo.setVisibility(View.GONE);
                    mTvKaipaiTime.setText("开拍时间：" + product.getStart_at());
                    // Unenrolled users see the fixed margin amount under margin type "1", or the
                    // rate as "1 : rate" otherwise; enrolled users get the waiting label with both
                    // texts cleared.
                    if (product.getMargin_type().equals("1")) {
                        if (product.getIs_enroll() == 0) {
                            mTvEnterPaimaiting.setText("我要报名");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvBili.setText("交保证金:");
                            mBiliNum.setText("¥:" + product.getMargin());
                        } else {
                            mTvEnterPaimaiting.setText("等待拍卖开始");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                        }
                    } else {
                        if (auction.getIs_enroll() == 0) {
                            mTvEnterPaimaiting.setText("我要报名");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvBili.setText("保证金比例:");
                            mBiliNum.setText("1 : " + product.getMargin_rate());
                        } else {
                            mTvEnterPaimaiting.setText("等待拍卖开始");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                        }
                    }
                    // A current price of zero or below shows "0" with a label that has no colon;
                    // otherwise the formatted price follows the label with a colon.
                    double ff = Double.parseDouble(product.getCurrent_price());
                    if (ff <= 0) {
                        mTvLuochui.setText("起拍价");
                        mTvSynProductGijia.setText("0");
                    } else {
                        mTvLuochui.setText("起拍价:");
                        mTvSynProductGijia.setText(Validator.formatPrice(ff));
                    }
                    break;
                // During sta 4 each lot carries its own status, so the bar depends on the lot
                // rather than the auction.
                case 4:
                    bindStatus(product);
                    break;
                case 5://结束
                    mLlLotDesc.setBackgroundColor(Color.parseColor("#868686"));
                    mTvLotDesc.setText("已成交");
                    mRlContentList.setVisibility(View.GONE);
                    mRlYuzhan.setVisibility(View.GONE);
                    mRlContentInfo.setVisibility(View.VISIBLE);
                    mTvEnterPaimaiting.setText("拍卖已结束");
                    // Result 1 shows the final price from the product's current price; 2 to 4 show
                    // only a label with an empty price, and any other value leaves both views
                    // unchanged.
                    switch (Integer.parseInt(product.getResult())) {
                        case 1:
                            mTvLuochui.setText("落槌价:");
                            mTvSynProductGijia.setText(Validator.formatPrice(Double.valueOf(product.getCurrent_price())));
                            break;
                        case 2:
                            mTvLuochui.setText("撤拍");
                            mTvSynProductGijia.setText("");
                            break;
                        case 3:
                            mTvLuochui.setText("已生成订单");
                            mTvSynProductGijia.setText("");
                            break;
                        case 4:
                            mTvLuochui.setText("未成交");
                            mTvSynProductGijia.setText("");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Switches on the lot status 1, 2 or 3; other values leave the views untouched.
     */
    private void bindStatus(SynRoomData.DataBean.ProductBean product) {
        int sta = Integer.parseInt(product.getStatus());
        // Parsed before the switch, so a non-numeric current price throws for every status,
        // including those that reparse it.
        double ff = Double.valueOf(product.getCurrent_price());
        switch (sta) {
            case 1://正在拍卖
                mLlLotDesc.setBackgroundColor(Color.parseColor("#ff0000"));
                mTvLotDesc.setText("正在拍卖");
                mTvLuochui.setText("当前价:");
                mTvSynProductGijia.setText(Validator.formatPrice(ff));
                // This branch reads the margin type from the product, while status 2 below reads
                // it from the auction.
                if (product.getMargin_type().equals("1")) {
                    if (product.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                        mTvBili.setText("交保证金:");
                        mBiliNum.setText("¥:" + product.getMargin());
                    } else {
                        // Without bid messages the bar falls back to the product's own next price.
                        if(bidList != null && bidList.size()>0){
                            if (bidList.get(bidList.size() - 1).getStat() == 1) {
                                mTvEnterPaimaiting.setText("您已经是最高价了");
                                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                                mBiliNum.setText("");
                                mTvSynProductGijia.setText(Validator.formatPrice(Double.valueOf(bidList.get(bidList.size() - 1).getCurrent_amount())));
                            } else {
                                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                                mTvEnterPaimaiting.setText("我要出价");
                                mTvBili.setText("最低出价");
                                if(product.getNext_current_price()>0){
                                    nextPrice = product.getNext_current_price() + "";
                                    mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                                }
                            }
                        }else {
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvEnterPaimaiting.setText("我要出价");
                            mTvBili.setText("最低出价");
                            if(product.getNext_current_price()>0){
                                nextPrice = product.getNext_current_price() + "";
                                mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                            }
                        }

                    }
                } else {
                    if (auction.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                        mTvBili.setText("保证金比例:");
                        mBiliNum.setText("1 : " + product.getMargin_rate());
                    } else {
                        if(bidList != null && bidList.size()>0){
                            if (bidList.get(bidList.size() - 1).getStat() == 1) {
                                mTvEnterPaimaiting.setText("您已经是最高价了");
                                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                                mBiliNum.setText("");
                                mTvSynProductGijia.setText(Validator.formatPrice(Double.valueOf(bidList.get(bidList.size() - 1).getCurrent_amount())));
                            } else {
                                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                                mTvEnterPaimaiting.setText("我要出价");
                                mTvBili.setText("最低出价");
                                if(product.getNext_current_price()>0){
                                    nextPrice = product.getNext_current_price() + "";
                                    mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                                }
                            }
                        }else {
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvEnterPaimaiting.setText("我要出价");
                            mTvBili.setText("最低出价");
                            if(product.getNext_current_price()>0){
                                nextPrice = product.getNext_current_price() + "";
                                mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                            }
                        }
                    }
                }
                mRlYuzhan.setVisibility(View.GONE);
                mRlContentInfo.setVisibility(View.GONE);
                mRlContentList.setVisibility(View.VISIBLE);
                // The product's embedded messages then go through setMessages, which may overwrite
                // the labels just set with the newest message's values and replaces bidList; an
                // empty list keeps the previous bidList.
                if (product.getImkit() != null && product.getImkit().size() > 0) {
                    setMessages(product.getImkit());
                }
                break;
            // Unlike status 1, the info panel is shown instead of the message list.
            case 2://等待拍卖
                mLlLotDesc.setBackgroundColor(Color.parseColor("#40C4FF"));
                mTvLotDesc.setText("等待拍卖中");
                mTvLotDescInfo.setText("本件拍品等待拍卖中");
                mTvLotInfo.setText("Lot." + lotNo + "正在拍卖中");
                mRlContentList.setVisibility(View.GONE);
                mRlYuzhan.setVisibility(View.GONE);
                mRlContentInfo.setVisibility(View.VISIBLE);
                mTvKaipaiTime.setText("开拍时间：" + product.getStart_at());
                // The margin texts are set first and cleared again when the user has already
                // enrolled.
                if (auction.getMargin_type().equals("1")) {
                    mTvBili.setText("交保证金:");
                    mBiliNum.setText("¥:" + product.getMargin());
                    if (product.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                    } else {
                        mTvEnterPaimaiting.setText("已报名,即将拍卖");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                        mTvBili.setText("");
                        mBiliNum.setText("");
                    }
                } else {
                    mTvBili.setText("保证金比例:");
                    mBiliNum.setText("1 : " + product.getMargin_rate());
                    if (auction.getIs_enroll() == 0) {
                        mTvEnterPaimaiting.setText("我要报名");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                    } else {
                        mTvEnterPaimaiting.setText("已报名,即将拍卖");
                        mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                        mTvBili.setText("");
                        mBiliNum.setText("");
                    }
                }
                double gg = Double.parseDouble(product.getCurrent_price());
                if (gg <= 0) {
                    mTvLuochui.setText("起拍价");
                    mTvSynProductGijia.setText("0");
                } else {
                    mTvLuochui.setText("起拍价:");
                    mTvSynProductGijia.setText(Validator.formatPrice(gg));
                }
                break;
            case 3://已成交
                mLlLotDesc.setBackgroundColor(Color.parseColor("#868686"));
                mTvLotDesc.setText("已成交");
                mTvLotDescInfo.setText("本件拍品已成交");
                // Uses the lotNo set by setAuctionLot.
                mTvLotInfo.setText("Lot." + lotNo + "正在拍卖中");
                mRlContentList.setVisibility(View.GONE);
                mRlYuzhan.setVisibility(View.GONE);
                mRlContentInfo.setVisibility(View.VISIBLE);
                mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                mTvEnterPaimaiting.setText("已经结束");
                mTvBili.setText("");
                mBiliNum.setText("");
                // Reuses the ff parsed at the start of the method as the final price for result 1.
                switch (Integer.parseInt(product.getResult())) {
                    case 1:
                        mTvLuochui.setText("落槌价:");
                        mTvSynProductGijia.setText(Validator.formatPrice(ff));
                        break;
                    case 2:
                        mTvLuochui.setText("撤拍");
                        mTvSynProductGijia.setText("");
                        break;
                    case 3:
                        mTvLuochui.setText("已生成订单");
                        mTvSynProductGijia.setText("");
                        break;
                    case 4:
                        mTvLuochui.setText("未成交");
                        mTvSynProductGijia.setText("");
                        break;
                }
                break;
        }
    }

    @Override
    protected void initPresenter() {
    }

    public void setStatusBarHeight(int status) {
        this.status = status;
    }

    /**
     * Full room load: keeps the room data, takes the auction from it, then binds without reducing
     * the lot; product must be non-null because its id is read first.
     */
    public void bindProduct(SynRoomData.DataBean.ProductBean product, SynRoomData.DataBean data) {
        this.roomData = data;
        productId = product.getProduct_id();
        auction = data.getAuction();
        bindProduct(product, false);
    }

    /**
     * Same as the full load but with an explicit auction and lot shift, leaving roomData as it
     * was.
     */
    public void setAuction(SynRoomData.DataBean.ProductBean product, SynRoomData.DataBean.AuctionBean auction, boolean isLotMinus) {
        productId = product.getProduct_id();
        this.auction = auction;
        bindProduct(product, isLotMinus);
    }

    /**
     * The callback may stay null; every use below checks for it.
     */
    public void setRoomCallback(RoomCallback callback) {
        this.callback = callback;
    }

    @OnClick({R.id.rl_banner, R.id.rl_syn_room_bottom, R.id.tv_lot_back})
    @Override
    public void onClick(View v) {
        // Receives taps from the three listeners the generated binder installs, identified by view
        // id.
        switch (v.getId()) {
            case R.id.rl_banner:
                if (callback != null) {
                    callback.onProductClick(productId);
                }
                break;
            case R.id.rl_syn_room_bottom:
                // The action is chosen by the exact label text, so the waiting, ended and
                // highest-bid labels do nothing, and changing a label string elsewhere changes
                // what the button does.
                if (mTvEnterPaimaiting.getText().toString().trim().equals("我要出价")) {
                    showBidDialog();
                } else if (mTvEnterPaimaiting.getText().toString().trim().equals("我要报名")) {
                    onEnrollClick();
                }
                break;
            case R.id.tv_lot_back:
                if (callback != null) {
                    callback.onBack();
                }
                break;
        }
    }

    /**
     * Margin type "1" posts directly with mode 1 and the product margin; any other type first
     * shows the agreement window with mode 2 and amount "1".
     */
    private void onEnrollClick() {
        if (auction.getMargin_type().equals("1")) {
            submitEnroll(1, product.getMargin());
        } else {
            showEnrollDialog(2, "1");
        }
    }

    /**
     * mdoe and amount are only carried through to submitEnroll when the agree text is tapped.
     */
    private void showEnrollDialog(final int mdoe, final String amount) {
        Spanned text6 = null;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.daka_syn_list_baoming_session, null);
        TextView btn_cancel = (TextView) view.findViewById(R.id.tv_session_baozhengjin);
        TextView btn_buy = (TextView) view.findViewById(R.id.tv_session_credit);
        WebView btn_yes = (WebView) view.findViewById(R.id.wv_syn_session_agreement);
        TextView btn_no = (TextView) view.findViewById(R.id.tv_agree_enroll);
        ImageView btn_no1 = (ImageView) view.findViewById(R.id.iv_desc_close);

        Spanned text = null;
        // Without an auction both texts stay null and the views are given null text.
        if (auction != null) {
            if(auction.getMargin_type().equals("1")){
                text = Html.fromHtml("本场固定保证金 " + "<font color=#ec2222><b> " + "固定保证金" + " </b></font>");
            }else{
                text = Html.fromHtml("本场浮动保证金 " + "<font color=#ec2222><b>" + "  1:"+auction.getAuction_margin_rate() + " </b></font>");
            }
            text6 = Html.fromHtml("您当前信用额度:" + "<font color=#ec2222><b>" + "¥" + auction.getAvailable() + "</b></font>");
        }
        btn_cancel.setText(text);
        btn_buy.setText(text6);
        // The agreement page is loaded from the app's bundled assets.
        btn_yes.loadUrl("file:///android_asset/html/agreement.html");
        btn_no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enrollDialog != null) {
                    enrollDialog.dismiss();
                }
            }
        });
        // Dismisses before submitting so the loading indicator from submitEnroll is not shown
        // behind the window.
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enrollDialog != null) {
                    enrollDialog.dismiss();
                }
                submitEnroll(mdoe, amount);
            }
        });
        showEnrollWindow(mActivity, view);
    }

    /**
     * Sizes the content to the full default display and passes the params to setContentView as the
     * view's layout params.
     */
    private void showEnrollWindow(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.END;
        params.alpha = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        // setBackgroundColor installs a color drawable, which is why getBackground() on the next
        // line is non-null.
        view.setBackgroundColor(0);
        view.getBackground().setAlpha(0);
        // A new Dialog is built on every call, and the field points at the newest one.
        enrollDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        enrollDialog.setCancelable(true);
        enrollDialog.setContentView(view, params);
        enrollDialog.show();
    }

    /**
     * Sends token, product id and auction id; amount is not posted and is only used to open the
     * pay hint on failure code 1003.
     */
    private void submitEnroll(final int mdoe, final String amount) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", product.getProduct_id());
        builder.add("auction_id", auction.getAuction_id());
        // The loading indicator shown in onStart is dismissed in both onSuccess and onFailure.
        ApiClient3.post(builder, "https://api.artbid.example/v1/auction/add_enroll", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoading();
                showToast("报名成功");
                // Mode 1 marks the product as enrolled and redraws by lot status; mode 2 marks the
                // auction and redraws by sta; status values not listed leave the bar unchanged.
                if (mdoe == 1) {
                    product.setIs_enroll(1);
                    switch (Integer.parseInt(product.getStatus())) {
                        case 1:
                            mTvEnterPaimaiting.setText("我要出价");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvBili.setText("最低出价");
                            if(product.getNext_current_price()>0){
                                mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                                nextPrice = product.getNext_current_price() + "";
                            }
                            break;
                        case 2:
                            mTvEnterPaimaiting.setText("等待拍卖开始");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                            break;
                        case 3:
                            mTvEnterPaimaiting.setText("拍卖已结束");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                            break;
                    }
                } else if (mdoe == 2) {
                    auction.setIs_enroll(1);
                    switch (Integer.parseInt(auction.getSta())) {
                        case 3:
                            mTvEnterPaimaiting.setText("等待拍卖开始");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                            break;
                        case 4:
                            mTvEnterPaimaiting.setText("我要出价");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b_contes_b);
                            mTvBili.setText("最低出价");
                            if(product.getNext_current_price()>0){
                                mBiliNum.setText(Validator.formatPrice(product.getNext_current_price()));
                                nextPrice=product.getNext_current_price()+"";
                            }
                            break;
                        case 5:
                            mTvEnterPaimaiting.setText("拍卖已结束");
                            mRlSynRoomBottom.setBackgroundResource(R.drawable.daka_line_b2_contes_b2);
                            mTvBili.setText("");
                            mBiliNum.setText("");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoading();
                // Code 1003 opens the pay hint; code 1004 switches the label to "我要出价", so the
                // next bottom tap opens the bid dialog; every other code only shows the server
                // message.
                switch (code) {
                    case 1002:
                        showToast(msg);
                        break;
                    case 1003:
                        // Mode 3 makes the pay screen receive both the price and the product id.
                        showPayHint(3, amount);
                        break;
                    case 1004:
                        mTvEnterPaimaiting.setText("我要出价");
                        showToast(msg);
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }
        });
    }

    /**
     * Within this class it is only called with mode 3, from the 1003 enrollment failure.
     */
    private void showPayHint(final int mode, final String price) {
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.daka_syn_list_item_enroll, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView btn_cancel = (TextView) view.findViewById(R.id.tv_know);
        TextView btn_buy = (TextView) view.findViewById(R.id.tv_go_pay);
        ImageView btn_no = (ImageView) view.findViewById(R.id.iv_desc_close);
        tv_content.setText(Html.fromHtml("提示:您的艺拍钱包可用余额需要不少于" + "<font color=#ec2222><b>¥" + price + "</b></font>才能参与参拍"));
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
            }
        });
        // Extras depend on mode: 1 sends the product id, 2 the auction id, 3 the price and product
        // id; the tag extra always carries the mode.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, DakaPayChangeActivity.class);
                if (mode == 1) {
                    intent.putExtra("product_id", productId);
                } else if (mode == 2) {
                    intent.putExtra("auction_id", auction.getAuction_id());
                } else if (mode == 3) {
                    intent.putExtra("price", price);
                    intent.putExtra("product_id", productId);
                }
                intent.putExtra("tag", mode);
                startActivity(intent);
                // The hint is closed after the pay screen is started.
                payDialog.dismiss();
            }
        });
        showPayWindow(getActivity(), view);
    }

    /**
     * Same construction as showEnrollWindow, but centered and with a different dialog style; the
     * new Dialog replaces payDialog.
     */
    private void showPayWindow(Context context, View view) {
        WindowManager wm = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.CENTER;
        params.alpha = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.RGB_565;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;

        view.setBackgroundColor(0);
        view.getBackground().setAlpha(0);
        payDialog = new Dialog(context, R.style.ActionSheetDialogStyle_baoming);
        payDialog.setCancelable(true);
        payDialog.setContentView(view, params);
        payDialog.show();
    }

    public void loadData() {
    }

    /**
     * Shows what mBiliNum displays, but confirming posts the product's next price from submitBid,
     * not this text.
     */
    public void showBidDialog() {
        final ColorDialog dialog = new ColorDialog(getActivity());
        dialog.setTitle("您将出价");
        dialog.setAnimationEnable(true);
        dialog.setContentText(mBiliNum.getText().toString());
        dialog.setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialog.dismiss();
            }
        }).setPositiveListener("确定", new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(final ColorDialog dialog) {
                // submitBid posts on its own thread, and the dialog is closed right after the
                // request is started, without waiting for the result.
                submitBid();
                dialog.dismiss();
            }
        }).show();
    }

    private void submitBid() {
        // A next price of zero or below, such as after a newest message without a next price,
        // shows a toast and posts nothing.
        if (product.getNext_current_price() <= 0) {
            showToast("暂无可出价格");
            return;
        }
        // Built from the double, so 1500.0 is sent as "1500.0".
        nextPrice = product.getNext_current_price() + "";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("product_id", product.getProduct_id());
        builder.add("price", nextPrice);
        builder.add("token", token);
        // The bid goes through postBid rather than the post used for enrollment.
        ApiClient3.postBid(builder, "https://api.artbid.example/v1/product/live_product_bid_price", new ResponseCallback<SaveFeedData>() {
            @Override
            public void onStart() {
                showLoading(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(SaveFeedData data) {
                dismissLoading();
                showToast("成功");
                // Views are not updated on success; the host learns the price and product through
                // onBidSuccess.
                if (callback != null) {
                    callback.onBidSuccess(nextPrice, product);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    /**
     * Call before the lot is drawn with status 2 or 3, otherwise the info line shows an empty lot.
     */
    public void setAuctionLot(String lotNo) {
        this.lotNo = lotNo;
    }

    /**
     * onProductClick comes from the banner, onBidSuccess from submitBid, onListUpdated(0) from
     * setMessages and onBack from the back text.
     */
    public interface RoomCallback {
        void onProductClick(String productId);

        void onBidSuccess(String bidPrice, SynRoomData.DataBean.ProductBean current);

        void onListUpdated(int updateType);

        void onBack();

        /**
         * This class never calls onClose.
         */
        void onClose();
    }
}
