/*
 * Screen for writing a new comment on a product or a reply to an existing message. initData reads
 * the saved token and the Intent extras and prefills the text box with the nickname extra, while a
 * TextWatcher shows a live "length/200" counter. Tapping the toolbar's send text requires a login
 * and non-empty trimmed text. replyMode 0 posts a new comment, and any other value posts a reply
 * that carries message_id. On success either request posts a ThemeComment with code 1 on EventBus
 * and closes the screen.
 */
package com.velreza.auction.ui.activity.themeauction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.ThemeComment;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.ui.activity.user.dakauser.DakaLoginActivity;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.ApiClient4;

import callback.ResponseCallback;

import util.LoginChecker;

import prefs.PrefsStore;

//回复评论--回复留言
public class DakaReplyCommentsActivity extends IkanToolBarActivity {
    /**
     * These come from Intent extras; messageId is sent only by replyComment.
     */
    String productId,nickname;
    String messageId;
    /**
     * Taken from the "State" extra, which defaults to 0, meaning a new comment.
     */
    int replyMode;
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_content_number)
    TextView mTvContentNumber;
    @Bind(R.id.ll_feedback_content)
    LinearLayout mLlFeedbackContent;
    /**
     * The token may be empty here and is read again before each request.
     */
    private String token;
    private PrefsStore tokenHelper;


    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_theme_reply_comments);
    }

    @Override
    public void initViews() {
        // The @Bind fields stay null until this call.
        ButterKnife.bind(this);
        // menuTextView and titleView are inherited toolbar fields; the menu text is used as the
        // send button.
        menuTextView = (TextView) findViewById(R.id.menu_text);
        menuTextView.setText("发送");
        titleView.setText("评论");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        tokenHelper = new PrefsStore();
        token = (String)tokenHelper.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        productId = getIntent().getStringExtra("product_id");
        nickname = getIntent().getStringExtra("nickname");
        messageId = getIntent().getStringExtra("message_id");
        replyMode = getIntent().getIntExtra("State",0);

        // The prefilled nickname counts toward the 200-character counter and the non-empty check.
        mEtContent.setText(nickname);
    }
    @Override
    public void initListeners() {

        menuTextView.setOnClickListener(this);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                int length = s.length();
                // The watcher only shows the count, e.g. "12/200"; nothing here stops longer
                // input.
                mTvContentNumber.setText(length + "/200");
            }
        });
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_text:
                // Trimming makes whitespace-only input count as empty. Login is checked first, so
                // a logged-out user goes to the login screen even with empty text.
                String feedBackContent = mEtContent.getText().toString().trim();

                // 弹出登录注册页面
                if (LoginChecker.isLoggedIn(this)) {
                    if (TextUtils.isEmpty(feedBackContent)) {
                        showToast((CharSequence) "评论不能为空！");
                    } else {
                        // 发送按钮
                        if (replyMode == 0) {
                            // Mode 0 creates a new comment; any other mode is treated as a reply.
                            addComment(feedBackContent);
                        }else{
                            replyComment(feedBackContent);
                        }


                    }
                } else {
                    Intent intent = new Intent(DakaReplyCommentsActivity.this, DakaLoginActivity.class);
                    intent.putExtra("TagState", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    private void addComment(String message) {
        // An empty token is read again from preferences, for example after the user logged in from
        // this screen.
        if(TextUtils.isEmpty(token)){
            if(tokenHelper != null){
                token = (String)tokenHelper.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }else{
                token = (String)new PrefsStore().getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productId);
        builder.add("content", message);
        ApiClient4.postForm(builder, "https://api.auction.example/v2/product/add_comment", new ResponseCallback<SaveFeedData>(){

            @Override
            public void onStart() {
                // Both onSuccess and onFailure hide this dialog.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(SaveFeedData saveFeedData) {
                hideLoading();
                showToast((CharSequence) "提交成功");
                // Subscribers registered for ThemeComment, such as AuctioneerDescFragment, get
                // this post.
                ThemeComment comment = new ThemeComment();
                comment.setCode(1);
                EventBus.getDefault().post(comment);
                // The screen closes only on success; on failure it stays open with the text kept
                // for another try.
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                // The failure message is shown to the user as given.
                showToast((CharSequence) message);
            }
        });
    }

    /**
     * Works like addComment but also sends message_id, posts to the reply endpoint and shows a
     * different success toast.
     */
    private void replyComment(String message){

        if(TextUtils.isEmpty(token)){
            if(tokenHelper != null){
                token = (String)tokenHelper.getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }else{
                token = (String)new PrefsStore().getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("product_id", productId);
        // messageId comes from the "message_id" extra read in initData.
        builder.add("message_id", messageId);
        builder.add("content", message);
        ApiClient4.postForm(builder, "https://api.auction.example/v2/product/reply_comment", new ResponseCallback<SaveFeedData>(){

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }


            @Override
            public void onSuccess(SaveFeedData saveFeedData) {
                hideLoading();
                showToast((CharSequence) "回复成功");
                ThemeComment comment = new ThemeComment();
                comment.setCode(1);
                EventBus.getDefault().post(comment);
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
                showToast((CharSequence) message);
            }
        });
    }

}
