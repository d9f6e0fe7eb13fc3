package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.BuyerScreens.next;
import static testsupport.BuyerScreens.open;
import static testsupport.BuyerScreens.row;
import static testsupport.BuyerScreens.shows;
import static testsupport.BuyerScreens.tap;
import static testsupport.BuyerScreens.tapRow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.ui.IkanMainActivity;
import com.velreza.auction.ui.activity.mybuy.MyBuyOrderDescActivity;
import com.velreza.auction.ui.activity.mybuy.SystemMessageInfo;
import com.velreza.auction.ui.activity.theme.ConversationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.BuyerScreens;
import testsupport.ScreenViews;

/**
 * Job 15: the buyer's messages (BuyMessageInfo from the "me" tab, SystemMessageInfo), the chat
 * with an agent (ConversationActivity on the in-process IM) and the seller's messages tab
 * (MessageListFragment). Buyer 13800000005 and agent 13800000003 are seeded with a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /** The message centre as the "me" tab opens it. */
    private static BuyMessageInfo openMessageCentre() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        tap(main.findViewById(R.id.rb_knowledge));
        ApiStandIn.awaitMain(() -> shows(main, "藏家小李"), 20);
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.rl_my_buy_message));
        BuyMessageInfo centre = open(next(main));
        RecyclerView contacts = centre.findViewById(R.id.rv_theme_session_view);
        ApiStandIn.awaitMain(() -> row(contacts, "青瓷轩") != null, 20);
        return centre;
    }

    @Test
    public void systemAndOrderMessagesOpenTheirListsAndTheOrder() throws Exception {
        BuyMessageInfo centre = openMessageCentre();
        assertTrue(shows(centre, "欢迎来到示例拍卖"));
        assertTrue(shows(centre, "请在 3 天内付款") || shows(centre, "已发货"));

        tap(centre.findViewById(R.id.rl_system));
        Intent system = next(centre);
        assertEquals("SYSTEM", system.getStringExtra("systemStr"));
        SystemMessageInfo notices = open(system);
        ApiStandIn.awaitMain(() -> shows(notices, "欢迎来到示例拍卖，祝您竞拍愉快。"), 20);

        // The screens take one start per 0.9 s: the user comes back to the centre first.
        ApiStandIn.idleFor(1);
        tap(centre.findViewById(R.id.rl_logistics));
        SystemMessageInfo orders = open(next(centre));
        RecyclerView list = orders.findViewById(R.id.rv_message);
        tapRow(list, "恭喜您竞得「青花小碗」");
        Intent order = next(orders);
        assertEquals(MyBuyOrderDescActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("800511", order.getStringExtra("order_Id"));
    }

    @Test
    public void chatWithTheAgentReachesTheAgent() throws Exception {
        BuyMessageInfo centre = openMessageCentre();
        RecyclerView contacts = centre.findViewById(R.id.rv_theme_session_view);
        tapRow(contacts, "青瓷轩");
        Intent chat = next(centre);
        assertEquals("rong", chat.getData().getScheme());
        assertEquals("10003", chat.getData().getQueryParameter("targetId"));
        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertTrue(shows(conversation, "青瓷轩"));

        String text = "请问青花小碗什么时候发货？" + System.nanoTime() % 1000;
        EditText input = find(conversation.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        tap(BuyerScreens.textView(conversation.getWindow().getDecorView(), "发送"));
        ApiStandIn.awaitMain(() -> shows(conversation, text) && input.getText().length() == 0, 10);

        // The agent, signed in on the IM as 10003, now holds the message from 10005.
        RongIMClient.connect("10003:im", null);
        ApiStandIn.idleFor(1);
        Message last = null;
        for (Message m : RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "10005")) {
            last = m;
        }
        assertEquals(text, ((TextMessage) last.getContent()).getContent());
        assertEquals("10005", last.getSenderUserId());
    }

    @Test
    public void sellersMessagesTabShowsNoticesAndChats() throws Exception {
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000003");
        IkanMainActivity main = Robolectric.buildActivity(IkanMainActivity.class).setup().get();
        tap(main.findViewById(R.id.rl_seller_message));
        ApiStandIn.awaitMain(() -> main.findViewById(R.id.rv_theme_session_view) != null, 10);
        RecyclerView chats = main.findViewById(R.id.rv_theme_session_view);
        ApiStandIn.awaitMain(() -> row(chats, "藏家小李") != null, 20);
        assertTrue(shows(main, "已成交，等待买家付款") || shows(main, "买家已付款"));
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.rl_logistics));
        Intent logistics = next(main);
        assertEquals(SystemMessageInfo.class.getName(), logistics.getComponent().getClassName());
        assertEquals("SYSTEM_LOGISTICS", logistics.getStringExtra("systemStr"));
    }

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

    /** Where there are system notices, the screen does not also say there are none. */
    @Test
    public void systemNoticesAreNotCalledNone() throws Exception {
        BuyMessageInfo centre = openMessageCentre();
        // Back at the top of the centre, where its system notices row is.
        ((RecyclerView) centre.findViewById(R.id.rv_theme_session_view)).scrollToPosition(0);
        ApiStandIn.awaitMain(() -> centre.findViewById(R.id.rl_system) != null && centre.findViewById(R.id.rl_system).isShown(), 20);
        centre.findViewById(R.id.rl_system).performClick();
        SystemMessageInfo notices = Robolectric.buildActivity(SystemMessageInfo.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ScreenViews.awaitText(notices, "欢迎来到示例拍卖，祝您竞拍愉快。", 20);
        assertFalse(ScreenViews.shows(notices, "暂无系统通知"));
    }
}
