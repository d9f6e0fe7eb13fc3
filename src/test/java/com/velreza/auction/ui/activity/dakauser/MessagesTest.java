/*
 * Checks the message screens of a buyer and of a seller under Robolectric, with ApiStandIn serving
 * data and the in-process IM carrying chats. Buyer tests enter through a shared helper that signs
 * in, opens the "me" tab and waits for the contact list. The tests then tap lists and compare the
 * extras on the recorded intents: system notices, order messages, a chat and a lot link. The chat
 * test also connects the IM as the agent to read the history and confirm that the sent text
 * arrived. The last test sends a lot's link from its auction room and opens the lot again from the
 * chat.
 */
package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.row;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.tapRow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.SystemMessageInfo;
import com.velreza.auction.ui.activity.theme.ConversationActivity;
import com.velreza.auction.ui.activity.theme.ThemeAuctionRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 15: the buyer's messages (BuyMessageInfo from the "me" tab, SystemMessageInfo), the chat
 * with an agent (ConversationActivity on the in-process IM) and the seller's messages tab
 * (MessageListFragment). Buyer 13800000005 and agent 13800000003 are seeded with a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Starts the server once, before any test of the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The message centre as the "me" tab opens it. */
    private static BuyMessageInfo openMessageCentre() throws Exception {
        // Signs in buyer 13800000005. The wait for the nickname 藏家小李 shows that the "me" tab has
        // loaded this account.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rb_knowledge));
        ApiStandIn.awaitMain(() -> shows(main, "藏家小李"), 20);
        tap(main.findViewById(R.id.rl_my_buy_message));
        BuyMessageInfo centre = open(BuyMessageInfo.class);
        RecyclerView contacts = centre.findViewById(R.id.rv_theme_session_view);
        // Returns only once the seeded chat with 青瓷轩 is listed, since callers tap that row or read
        // the centre.
        ApiStandIn.awaitMain(() -> row(contacts, "青瓷轩") != null, 20);
        return centre;
    }

    @Test
    public void systemAndOrderMessagesOpenTheirListsAndTheOrder() throws Exception {
        BuyMessageInfo centre = openMessageCentre();
        assertTrue(shows(centre, "欢迎来到示例拍卖"));
        // Either order message is accepted, so the check holds whichever of the two texts the
        // order currently shows.
        assertTrue(shows(centre, "请在 3 天内付款") || shows(centre, "已发货"));

        tap(centre.findViewById(R.id.rl_system));
        Intent system = ScreenViews.awaitNext(SystemMessageInfo.class);
        // The system row passes SYSTEM; the seller's logistics row further down passes
        // SYSTEM_LOGISTICS to the same screen.
        assertEquals("SYSTEM", system.getStringExtra("systemStr"));
        SystemMessageInfo notices = open(system);
        ApiStandIn.awaitMain(() -> shows(notices, "欢迎来到示例拍卖，祝您竞拍愉快。"), 20);
        // where there are system notices, the screen does not also say there are none
        assertFalse(shows(notices, "暂无系统通知"));

        // The user comes back to the centre for the order messages.
        ScreenViews.userPause();
        tap(centre.findViewById(R.id.rl_logistics));
        SystemMessageInfo orders = open(SystemMessageInfo.class);
        RecyclerView list = orders.findViewById(R.id.rv_message);
        // The row for the won lot leads to order 800511's detail screen.
        tapRow(list, "恭喜您竞得「青花小碗」");
        Intent order = ScreenViews.awaitNext(MyBuyOrderDescActivity.class);
        assertEquals("800511", order.getStringExtra("order_Id"));
    }

    @Test
    public void chatWithTheAgentReachesTheAgent() throws Exception {
        BuyMessageInfo centre = openMessageCentre();
        RecyclerView contacts = centre.findViewById(R.id.rv_theme_session_view);
        tapRow(contacts, "青瓷轩");
        Intent chat = ScreenViews.awaitNext(ConversationActivity.class);
        // The chat is opened through a rong: URI whose targetId is the agent's IM id, 10003.
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("10003", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(shows(conversation, "青瓷轩"));

        // nanoTime % 1000 adds a suffix from 0 to 999, for example 请问…发货？437, so this message can
        // be told apart from earlier ones in the shared history.
        String text = "请问青花小碗什么时候发货？" + System.nanoTime() % 1000;
        // Takes the first EditText found, depth-first from the window's root view.
        EditText input = find(conversation.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        tap(conversation, "发送");
        // The text appearing in the chat while the input has been cleared means the send went
        // through.
        ApiStandIn.awaitMain(() -> shows(conversation, text) && input.getText().length() == 0, 10);

        // The agent, signed in on the IM as 10003, now holds the message from 10005.
        AtomicReference<String> agent = new AtomicReference<>();
        // Connects the IM as the agent; only onSuccess records anything, so a failed connect shows
        // up as the wait below timing out.
        RongIMClient.connect("10003:im", new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
                agent.set(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        ApiStandIn.awaitMain(() -> "10003".equals(agent.get()), 10);
        Message last = null;
        // Keeps the final element of the history; if the history is empty, last stays null and the
        // cast below throws.
        for (Message m : RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10005")) {
            last = m;
        }
        assertEquals(text, ((TextMessage) last.getContent()).getContent());
        // The sender must be the buyer's IM id, 10005.
        assertEquals("10005", last.getSenderUserId());
    }

    @Test
    public void sellersMessagesTabShowsNoticesAndChats() throws Exception {
        // Signs in the seller 13800000003, the agent on the other side of the seeded chat.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000003");
        IkanMainActivity main = ScreenViews.startMain();
        tap(main.findViewById(R.id.rl_seller_message));
        // The list view does not exist until the messages tab has loaded, so the test waits for it
        // before taking the reference.
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.rv_theme_session_view) != null, 10);
        RecyclerView chats = main.findViewById(R.id.rv_theme_session_view);
        ApiStandIn.awaitMain(() -> row(chats, "藏家小李") != null, 20);
        // Accepts either order notice, whichever the seeded order currently shows.
        assertTrue(shows(main, "已成交，等待买家付款") || shows(main, "买家已付款"));
        tap(main.findViewById(R.id.rl_logistics));
        Intent logistics = ScreenViews.awaitNext(SystemMessageInfo.class);
        assertEquals("SYSTEM_LOGISTICS", logistics.getStringExtra("systemStr"));
    }

    @Test
    public void aLotsLinkSentToItsAgentShowsInTheChatAndOpensTheLot() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
        ScreenViews.startMain();
        // Opens room 101 for the lot 江山万里图; the consult button sits on the room's page, not on the
        // activity.
        ThemeAuctionRoomActivity room = ScreenViews.openRoom("101", "江山万里图");
        tap(ScreenViews.roomPage(room).findViewById(R.id.tv_auctioneer_consult));
        ConversationActivity chat = open(ConversationActivity.class);
        // The lot's card above the chat; 发送链接 sends it, and the chat draws it as the lot's link.
        List<String> link = Arrays.asList("江山万里图", ((TextView) chat.findViewById(R.id.tv_chat_arist_name)).getText().toString(),
                ((TextView) chat.findViewById(R.id.tv_chat_product_price)).getText().toString());
        // The three texts read from the lot card beforehand are what the sent link must show.
        tap(chat.findViewById(R.id.tv_bt_send_link));
        // Searches the conversation fragment's view for the first ListView, which holds the
        // messages.
        ListView messages = find(chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView(), ListView.class);
        // Waits until the lot name, artist and price all appear somewhere among the message texts.
        ApiStandIn.awaitMain(() -> ScreenViews.texts(messages).containsAll(link), 10);
        tap(messages, "江山万里图");
        // Tapping the link must lead back to the same lot, id 101.
        assertEquals("101", ScreenViews.awaitNext(ThemeAuctionRoomActivity.class).getStringExtra("product_id"));
    }

    /**
     * Depth-first, pre-order search that returns the first view of the type, counting the start
     * view itself. It returns null when nothing matches or when the start view is null, since
     * isInstance and instanceof are both false for null.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
