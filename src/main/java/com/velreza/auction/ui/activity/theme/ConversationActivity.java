/*
 * Shows a chat screen for the single conversation named by the launching Intent's data URI,
 * hosting a DakaConversationFragment whose URI is rebuilt from the conversation type and target
 * id. onCreate first fills the optional product card, then finds the navigation views, then reads
 * the URI, then connects to the messaging service when needed. The card is driven by a
 * RongyunMesgBean held in the application object; tapping the send-link button sends it as a
 * DkPackageMessage to the product's manager and clears the application's copy on success.
 * conversationType and targetId are set once by handleIntent and reused by each later
 * loadConversation call, including the one in the connect callback.
 */
package com.velreza.auction.ui.activity.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.RongyunMesgBean;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.dakamessage.DakaConversationFragment;
import com.velreza.auction.ui.activity.dakauser.dakamessage.DkPackageMessage;

import prefs.AppPrefs;

import log.Logger;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.Locale;

public class ConversationActivity extends FragmentActivity {
    /**
     * Set by handleIntent from the URI and read again by connectIfNeeded and the connect callback,
     * which reload the fragment for the same conversation.
     */
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String targetIds;
    private String title;
    /**
     * Taken once from the application object in initProductViews; when it is null the card is
     * hidden and the send button does nothing.
     */
    private RongyunMesgBean product ;
    private RelativeLayout productCard ;
    private ImageView chatIcon ;
    private TextView productNameView ;
    private TextView artistNameView ;
    private TextView productPriceView ;
    private TextView sendLinkButton ;
    private TextView chatTitleView;
    private RelativeLayout titleLayout;
    private TextView toolbarTitleView;
    private ImageView navigationIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conversation);
        initProductViews();
        Intent intent = getIntent();
        // Must run before handleIntent, whose setToolbarTitle writes to the toolbar title view
        // found here; with the order reversed that call would throw a NullPointerException.
        initNavigation();
        handleIntent(intent);
        // May load the fragment a second time after handleIntent has already loaded it.
        connectIfNeeded(intent);
    }

    private void initProductViews() {
        productCard = (RelativeLayout) findViewById(R.id.rl_tit_chat);
        chatIcon = (ImageView) findViewById(R.id.iv_chat_icon);
        productNameView = (TextView) findViewById(R.id.tv_chat_product_name);
        artistNameView = (TextView) findViewById(R.id.tv_chat_arist_name);
        productPriceView = (TextView) findViewById(R.id.tv_chat_product_price);
        sendLinkButton = (TextView) findViewById(R.id.tv_bt_send_link);

        product = IkanApplication.getInstance().getRongyunMessage();
        if (product != null) {
            productCard.setVisibility(View.VISIBLE);
            ImageLoader.display(chatIcon,product.getImgURL());
            productNameView.setText(product.getArtworkName());
            // Artist and category are joined by a slash, so artist A with category Oil shows as
            // A/Oil.
            artistNameView.setText(product.getArtist()+"/"+product.getCategory());
            // The price gets a yuan sign in front, so a price of 1200 shows as ¥1200.
            productPriceView.setText("¥"+product.getPrice());
        }else {
            productCard.setVisibility(View.GONE);
        }
        sendLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(product != null){
                    DkPackageMessage content = new DkPackageMessage(product.getImgURL(),product.getArtworkName(),product.getArtist(),
                            product.getCategory(),product.getPrice(),product.getProductId(),"1");
                    // The custom message goes as a private message to the product's manager id,
                    // which need not be this conversation's target id.
                    Message myMessage = Message.obtain(product.getManager_id(),
                            Conversation.ConversationType.PRIVATE, content);
                    RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                            // Only success clears the application's pending product, so after an
                            // error the card appears again the next time this screen opens; the
                            // product field here keeps its reference either way.
                            IkanApplication.getInstance().setRongyunMessage(null);
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        });
    }

    private void setToolbarTitle(String titleName){
        toolbarTitleView.setText(titleName);
    }
    private void initNavigation() {
        navigationIcon = (ImageView) findViewById(R.id.iv_navigation);
        toolbarTitleView = (TextView) findViewById(R.id.tv_toolbar_title);
        navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void handleIntent(Intent intent) {
        // The intent must carry a data URI here; the null check in connectIfNeeded runs only after
        // these reads.
        targetId = intent.getData().getQueryParameter("targetId");
        targetIds = intent.getData().getQueryParameter("targetIds");
        // The last path segment names the type: a URI ending in /private upper-cases to PRIVATE
        // with Locale.US whatever the device locale, and a name with no matching constant makes
        // valueOf throw IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));

        loadConversation(conversationType, targetId);
        title = intent.getData().getQueryParameter("title");
        setToolbarTitle(title);
        Logger.debug("=======newView========88888");
    }

    /**
     * 加载会话页面 ConversationFragment
     */
    private void loadConversation(Conversation.ConversationType mConversationType, String mTargetId) {
        // The fragment has to be declared in the conversation layout under this id, since the
        // result is cast and used with no null check.
        DakaConversationFragment fragment = (DakaConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();
        fragment.setUri(uri);

    }

    /**
     * 判断消息是否是 push 消息
     */
    private void connectIfNeeded(Intent intent) {
        String RongyunToken = (String) new AppPrefs().getSetting(this, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN);

        // Without a data URI no connection is attempted.
        if (intent == null || intent.getData() == null)
            return;
        if (intent.getData().getScheme().equals("rong")) {
            // A launch marked push=true connects again with the stored token even if a client
            // already exists.
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                connectRongIM(RongyunToken);
            } else {
                // Otherwise a connection is made only when no client is available; when one is,
                // the fragment is simply reloaded.
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    connectRongIM(RongyunToken);
                }else {
                    loadConversation(conversationType,targetId);
                }
            }
        }
    }

    private void connectRongIM( String mToken) {

        // Connecting happens only in the process named after the package; in any other process
        // this method does nothing.
        if (getApplicationInfo().packageName.equals(IkanApplication.getProcessName(getApplicationContext()))) {

            // The token-incorrect and error callbacks are empty, so on failure the fragment keeps
            // the URI that handleIntent set.
            RongIM.connect(mToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String userid) {

                    onConnected(userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }

                // Reloads with whatever conversationType and targetId hold when the connection
                // completes.
                public void onConnected(String userid) {
                    loadConversation(conversationType,targetId);
                }
            });

        }
    }
}
