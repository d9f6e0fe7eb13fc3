/*
 * Shows the existing account tied to a phone number after a third-party sign-in, then lets the
 * user bind the third-party identity to that account. loadData reads the phone number, country
 * code, mode flags and third-party profile lists from the launching Intent, then fetches the
 * account's nickname, photo and creation time for display. The unbind button either binds at once
 * or first asks for confirmation in a dialog. Both paths reach bindAccount, which posts the
 * profile, stores the returned session values, closes the earlier login screens, posts login
 * events and finishes. The other button only closes this screen.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import app.util.AppUtils;
import app.util.ScreenUtils;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaRegistLoginData;
import com.velreza.auction.bean.dakabean.LoginNewData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.TipDialog;

import de.greenrobot.event.EventBus;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 第三方授权过后显示绑定过的手机号账号信息
 */


public class WeiXinUnbindActivity extends IkanToolBarActivity {
    /**
     * These views are assigned by WeiXinUnbindActivity_ViewBinding when ButterKnife.bind runs, and
     * they stay null until then.
     */
    @BindView(R.id.tv_message_info)
    TextView mTvMessageInfo;
    @BindView(R.id.riv_usericon)
    RoundImageView mRivUsericon;
    @BindView(R.id.tv_user_nickname)
    TextView mTvUserNickname;
    @BindView(R.id.tv_user_regist_time)
    TextView mTvUserRegistTime;
    @BindView(R.id.rl_bind_info)
    RelativeLayout mRlBindInfo;
    @BindView(R.id.tv_unbind)
    TextView mTvUnbind;
    @BindView(R.id.tv_bind_newnumber)
    TextView mTvBindNewnumber;
    @BindView(R.id.tv_company_info)
    TextView mTvCompanyInfo;

    /**
     * Set in initTopBar and used as the Context for every request, preference write and dialog
     * here, so it must be assigned before any of those calls.
     */
    private Activity activity;
    private String tel, countryCode;
    /**
     * Third-party profile values that bindAccount reads by fixed index; it reads only the list
     * that weiboTag selects.
     */
    private ArrayList<String> wechatData, weiboInfo;
    private AppPrefs prefsStore;
    /**
     * All three come from Intent extras and default to 0. A weiboTag of 1 selects weiboInfo and
     * its endpoint, wechatType picks the click path and is sent to the server, and tagState
     * chooses which events follow a successful bind.
     */
    private int tagState, wechatType, weiboTag;

    @Override
    protected void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_unbind_weixin);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        activity = WeiXinUnbindActivity.this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // If the string extras are missing, countryCode and tel stay null and are sent as they are
        // in the lookup below.
        countryCode = getIntent().getStringExtra("code");
        tel = getIntent().getStringExtra("tel");
        tagState = getIntent().getIntExtra("TagState", 0);
        wechatType = getIntent().getIntExtra("wechat_type", 0);
        weiboTag = getIntent().getIntExtra("weibotag", 0);
        //获取第三方提交过来的信息
        wechatData = getIntent().getStringArrayListExtra("wechat_dada");
        weiboInfo = getIntent().getStringArrayListExtra("weiboinfo");

        prefsStore = new AppPrefs();
        //获取绑定手机号用户信息
        loadUserInfo(countryCode, tel);
    }

    /**
     * Posts the country code and phone number to the nickname and photo lookup. The loading dialog
     * opened in onStart is dismissed on both success and failure, and a response with null data
     * leaves the views unchanged.
     */
    private void loadUserInfo(String code, String tel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", code);
        params.put("tel", tel);

        UserRequests.registerLogin(activity, params,
                "https://api2.auction.example/Login/getNicknamePhoto", new HttpCallback<DakaRegistLoginData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(DakaRegistLoginData entity) {
                        dismissLoadingDialog();
                        if (entity.getData() != null) {
                            DakaRegistLoginData.DataBean data = entity.getData();
                            showUserInfo(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String reason) {
                        dismissLoadingDialog();
                        showLongToast(reason);
                    }
                });
    }

    /**
     * Fills the account card. The creation time is converted by AppUtils with the full date-time
     * pattern and then formatted with the day-only pattern before the registration label is
     * appended. The avatar address joins a fixed base, the server's photo path and the suffix from
     * ScreenUtils.
     */
    private void showUserInfo(DakaRegistLoginData.DataBean data) {
        mTvUserNickname.setText(data.getNick_name());

        AppUtils.parseDateToSeconds(data.getCreate_at(), "yyyy-MM-dd HH:mm:ss");
        String timeString = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds
                (data.getCreate_at(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
        mTvUserRegistTime.setText(timeString + " 注册");
        ImageLoader.display(mRivUsericon, "http://pic.auction.example/" + data.getPhoto() + ScreenUtils.getImageSuffix());
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * With weiboTag 1, wechatType 3 opens the confirmation dialog and 4 binds at once, and the
     * inner weiboTag test then takes its first branch. With any other weiboTag, types 3 and 6 open
     * the dialog and 4 binds at once through the inner else branch. Any other wechatType does
     * nothing.
     */
    @OnClick({R.id.tv_unbind, R.id.tv_bind_newnumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unbind: //解绑,继续绑定
                if (weiboTag == 1) {
                    switch (wechatType) {
                        case 3:
                            showUnbindDialog(countryCode, tel);
                            break;
                        case 4:
                            if (weiboTag == 1) {
                                bindAccount("", "https://api2.auction.example/Login/weiboBindingTel");
                            } else {
                                bindAccount("", "https://api2.auction.example/Login/wechatBindingTel");
                            }
                            break;
                    }
                } else {
                    switch (wechatType) {
                        case 3:
                            showUnbindDialog(countryCode, tel);
                            break;
                        case 4:
                            if (weiboTag == 1) {
                                bindAccount("", "https://api2.auction.example/Login/weiboBindingTel");
                            } else {
                                bindAccount("", "https://api2.auction.example/Login/wechatBindingTel");
                            }
                            break;
                        case 6:
                            showUnbindDialog(countryCode, tel);
                            break;
                    }
                }
                break;
            case R.id.tv_bind_newnumber: //绑定新手机号
                // Only closes this screen; nothing is sent or stored.
                finish();
                break;
        }
    }

    private void showLoadingText(final String title) {
    }

    /**
     * 绑定账号
     */
    private void bindAccount(String verify_code, String url) {
        // Both password fields receive verify_code, and every caller in this class passes an empty
        // string.
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("tel", tel);
        params.put("password", verify_code);
        params.put("re_password", verify_code);

        // The fixed indexes need weiboInfo to hold at least five entries and wechatData at least
        // eight; a shorter list throws IndexOutOfBoundsException, and a null list throws
        // NullPointerException before any request goes out. Only weiboInfo's sex value is mapped:
        // "m" becomes "1" and anything else becomes "0". wechatData's value is sent unchanged.
        if (weiboTag == 1) {
            params.put("wb_uid", weiboInfo.get(4));
            params.put("nick_name", weiboInfo.get(3));
            if (weiboInfo.get(2).equals("m")) {
                params.put("sex", 1 + "");
            } else {
                params.put("sex", 0 + "");
            }
            params.put("weibo_type", wechatType + "");
            params.put("address", weiboInfo.get(1));
            params.put("photo", weiboInfo.get(0));
        } else {
            params.put("wechat_type", wechatType + "");
            params.put("unionid", wechatData.get(0));
            params.put("wechat_id", wechatData.get(1));
            params.put("nick_name", wechatData.get(3));
            params.put("sex", wechatData.get(2));
            params.put("country", wechatData.get(6));
            params.put("province", wechatData.get(4));
            params.put("city", wechatData.get(5));
            params.put("photo", wechatData.get(7));
        }

        // onSuccess reads the token, user id and messaging token from data.getData() without a
        // null check, so a successful response must carry that object.
        UserRequests.loginNewAlt(activity, params, url, new HttpCallback<LoginNewData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(LoginNewData data) {
                dismissLoadingDialog();
                showLongToast("登录成功");

                //获取融云token,缓存用户token,userid
                prefsStore.save(activity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
                // These values follow the login flag 1 saved just above, each stored under its
                // fixed AppPrefs key before the connection is opened with the same messaging
                // token.
                prefsStore.save(activity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), data.getData().getToken());
                prefsStore.save(activity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), data.getData().getUser_id());
                prefsStore.save(activity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), data.getData().getRongyunToken());
                // 连接融云
                IkanApplication.getInstance().connectRongyun(data.getData().getRongyunToken());
                // Finishes any open instances of the three earlier login screens through
                // ActivityStack, so going back after login does not return to them.
                ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);
                // With tagState 1, the result code 1066 is set before finish so the caller
                // receives it. Any other value posts DakaLoginEvent(1) as well as the two events
                // shared by both branches.
                if (tagState == 1) {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                    setResult(1066);
                } else {
                    EventBus.getDefault().post(new MyUserInfo(100));
                    EventBus.getDefault().post(new DakaLoginEvent(13));
                    EventBus.getDefault().post(new DakaLoginEvent(1));
                }
                finish();
            }

            @Override
            public void onFailure(int code, String reason) {
                dismissLoadingDialog();
                // Failures show the server's reason in a TipDialog, while network errors show a
                // fixed message; both first close the loading dialog.
                TipDialog.create(activity, reason, true).show(activity);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.create(activity, "网络不开用", true).show(activity);
            }
        });

    }

    /**
     * 提示授权后绑定手机号和当前账号不一致弹框
     */
    private void showUnbindDialog(final String code, String tel) {
        // The dialog views come from a separate layout and are looked up by id here, not through
        // ButterKnife.
        final View bindDialog = View.inflate(activity, R.layout.daka_loginbind_mobile_dialog, null);
        final TextView confirm_button = bindDialog.findViewById(R.id.tv_order_confirm);
        final TextView cancel_button = bindDialog.findViewById(R.id.tv_order_cancel);
        TextView number_tvinfo = bindDialog.findViewById(R.id.tv_number_info);
        TextView daka_info = bindDialog.findViewById(R.id.tv_info);

        // Only the wording differs between the two branches; both show the country code and number
        // passed in.
        if (weiboTag == 1) {
            //微博
            number_tvinfo.setText("主要提醒：" + "手机号码为" + " + " + code + " " + tel + "的云拍账号已绑定了其它微博号。");
            daka_info.setText("如继续绑定，将解绑原微博帐号并关联当前微博帐号作为联合登录账户。");
        } else {
            //微信
            number_tvinfo.setText("主要提醒：" + "手机号码为" + " + " + code + " " + tel + "的云拍账号已绑定了其它微信号。");
            daka_info.setText("如继续绑定，将解绑原微信帐号并关联当前微信帐号作为联合登录账户。");
        }

        final AlertDialog builder = new AlertDialog.Builder(activity).create();
        // Because the dialog is not cancelable, back presses and outside taps leave it open; only
        // the two buttons close it.
        builder.setCancelable(false);
        builder.show();
        // The content view is set after show(), so it replaces the default alert layout the dialog
        // builds when shown.
        builder.setContentView(bindDialog);

        // Division happens first on integers: a width of 1080 gives 1080 / 14 = 77, and 77 × 13 =
        // 1001 pixels, just under thirteen fourteenths of the screen.
        int width = ScreenUtils.getScreenWidth(activity) / 14 * 13;
        builder.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weiboTag == 1) {
                    // The request starts before this dialog closes; its own loading dialog and
                    // callbacks run separately from this one.
                    bindAccount("", "https://api2.auction.example/Login/weiboBindingTel");
                } else {
                    bindAccount("", "https://api2.auction.example/Login/wechatBindingTel");
                }
                builder.dismiss();
            }
        });

        // 取消按钮
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }
}
