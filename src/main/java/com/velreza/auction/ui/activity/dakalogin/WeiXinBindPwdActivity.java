/*
 * Screen where the user sets a password that ties a third-party account to the phone number and
 * country code it was started with, and is then logged in. loadData reads those values, the branch
 * flags and a positional account list from the launching Intent, shows that account's name and
 * avatar, and starts watching for the soft keyboard. Tapping the complete button validates the
 * password and calls submitWeiboBind when weiboTag is 1 and submitWechatBind otherwise. On success
 * both paths save the session to AppPrefs, call connectRongyun, close earlier login screens, post
 * login events and finish.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.LoginNewData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.view.ClearEditText;
import com.velreza.auction.view.RoundImageView;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import http.UserRequests;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class WeiXinBindPwdActivity extends IkanToolBarActivity {
  /**
   * When this is 1, success sets result code 1066 and does not post DakaLoginEvent(1). Any other
   * value, including the default 0 when the extra is missing, takes the event-only path.
   */
  private int tagState;
  private Activity hostActivity;
  private String countryCode;
  private String phone;
  private int status;
  /**
   * submitWechatBind reads indexes 0 to 7, so this list needs at least eight entries: 0 unionid, 1
   * wechat_id, 2 sex, 3 nick name, 4 province, 5 city, 6 country, 7 photo.
   */
  private ArrayList<String> wechatInfo;
  /**
   * Sent as a decimal string by both submit methods, for example 2 becomes "2". It goes out as
   * wechat_type in one request and as weibo_type in the other.
   */
  private int wechatType;
  private AppPrefs sessionStore;
  /**
   * Branch selector read both at display and at submit time. Exactly 1 uses weiboInfo and
   * submitWeiboBind; any other value uses wechatInfo and submitWechatBind.
   */
  private int weiboTag;
  /**
   * submitWeiboBind reads indexes 0 to 4, so this list needs at least five entries: 0 photo, 1
   * address, 2 sex, 3 nick name, 4 uid.
   */
  private ArrayList<String> weiboInfo;

  @Override
  protected void initViews() {
    // requestWindowFeature must run before setContentView; otherwise Android throws when the
    // feature is requested.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
    setContentView(R.layout.weixin_pwd_set_pwd);
  }

  @Override
  public void initTopBar() {
    // loadData and initTitle dereference the @BindView fields, so a bind must have run before
    // them.
    ButterKnife.bind(this);
    hostActivity = this;
  }

  @Override
  public void loadData() {
    // The account list for the chosen branch must be present. If the extra is absent the list is
    // null and showThirdPartyUser throws on get().
    Intent intent = getIntent();
    countryCode = intent.getStringExtra("code");
    phone = intent.getStringExtra("tel");
    status = intent.getIntExtra("statu", 0);
    tagState = intent.getIntExtra("TagState", 0);
    wechatType = intent.getIntExtra("wechat_type", 0);
    wechatInfo = intent.getStringArrayListExtra("wechat_dada");
    weiboInfo = intent.getStringArrayListExtra("weiboinfo");
    weiboTag = intent.getIntExtra("weibotag", 0);
    // The prefs helper is created here, and the success callbacks write the session through it, so
    // they rely on loadData having run.
    sessionStore = new AppPrefs();
    watchKeyboardLayout();
    showThirdPartyUser();
  }

  @BindView(R.id.tv_tit)
  TextView mTvTit;
  @BindView(R.id.tv_number_info)
  TextView mTvNumberInfo;
  @BindView(R.id.tv_user_name)
  TextView mTvUserName;
  @BindView(R.id.riv_user_icon)
  RoundImageView mRivUserIcon;
  @BindView(R.id.ced_set_pwd)
  ClearEditText mCedSetPwd;
  @BindView(R.id.note_set_pwd_eye)
  ImageView mNoteSetPwdEye;
  @BindView(R.id.tv_set_complete)
  TextView mTvSetComplete;
  @BindView(R.id.slv_weixin_bind)
  ScrollView mSlvWeixinBind;
  @BindView(R.id.rl_weixin_bind_root)
  RelativeLayout mRlWeixinBindRoot;

  /**
   * 监听软键盘弹出
   */
  private void watchKeyboardLayout() {
    // Registered once from loadData and called on every layout pass of the window, so the scroll
    // position is recomputed each time the keyboard opens or closes.
    mRlWeixinBindRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        Rect rect = new Rect();
        mRlWeixinBindRoot.getWindowVisibleDisplayFrame(rect);
        //获取屏幕的高度
        int screenHeight = mRlWeixinBindRoot.getRootView().getHeight();
        //计算软件盘高度
        int softHeight = screenHeight - (rect.bottom - rect.top);
        // The visible frame shrinks by the keyboard's height. For example, a root height of 1920
        // with a frame from 0 to 1000 gives 920, which is above 400, so the form scrolls to the
        // bottom. With no keyboard the frame covers the root, the difference is 0, and the form
        // scrolls back to the top.
        if (softHeight > 400) {
          // ScrollView clamps the target to its maximum scroll range, so passing the root height
          // lands exactly at the bottom.
          mSlvWeixinBind.scrollTo(0, screenHeight);
        } else {
          mSlvWeixinBind.scrollTo(0, 0);
        }
      }
    });
  }

  /**
   * The name is at index 3 in both lists. The avatar URL is at index 0 for the Weibo list and
   * index 7 for the WeChat list, the same values each submit method sends as photo.
   */
  private void showThirdPartyUser() {
    if (weiboTag == 1) {
      mTvUserName.setText(weiboInfo.get(3));
      ImageLoader.display(mRivUserIcon, weiboInfo.get(0));
    } else {
      mTvUserName.setText(wechatInfo.get(3));
      ImageLoader.display(mRivUserIcon, wechatInfo.get(7));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void initTitle() {
    mCedSetPwd.setTextChangeListener(new ClearEditText.TextChangeListener() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only recolours the complete button. Whitespace-only input counts as empty, and the
        // button stays clickable either way, since the real checks run in onViewClicked.
        if (!TextUtils.isEmpty(mCedSetPwd.getText().toString().trim())) {
          mTvSetComplete.setBackgroundColor(hostActivity.getResources().getColor(R.color.daka_color_2));
        } else {
          mTvSetComplete.setBackgroundColor(hostActivity.getResources().getColor(R.color.daka_color_16));
        }
      }
    });
  }

  /**
   * Sends the phone, country code, type and all eight account fields, with the password under both
   * password and re_password so they always match. The mapping is positional, so reordering
   * wechatInfo changes what the server receives.
   */
  private void submitWechatBind(String login_pwd) {
    HashMap<String, String> params = new HashMap<>();
    params.put("country_code", countryCode);
    params.put("tel", phone);
    params.put("wechat_type", wechatType + "");
    params.put("unionid", wechatInfo.get(0));
    params.put("wechat_id", wechatInfo.get(1));
    params.put("nick_name", wechatInfo.get(3));
    params.put("sex", wechatInfo.get(2));
    params.put("country", wechatInfo.get(6));
    params.put("province", wechatInfo.get(4));
    params.put("city", wechatInfo.get(5));
    params.put("photo", wechatInfo.get(7));
    params.put("password", login_pwd);
    params.put("re_password", login_pwd);
    UserRequests.loginNewAlt(hostActivity, params, "https://api.service.example/Login/wechatBindingTel", new HttpCallback<LoginNewData>() {
      @Override
      public void onStart() {
        // The loading dialog opened here is closed in onSuccess and onError.
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      @Override
      public void onSuccess(LoginNewData dakaLoginRegistEntity) {
        dismissLoadingDialog();
        showLongToast((CharSequence) "登录成功");
        // Stores the login flag 1, the token, the user id and the chat token. getData() must be
        // non-null, or these lines throw before finish is reached.
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), dakaLoginRegistEntity.getData().getToken());
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), dakaLoginRegistEntity.getData().getUser_id());
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), dakaLoginRegistEntity.getData().getRongyunToken());

        //连接融云
        IkanApplication.getInstance().connectRongyun(dakaLoginRegistEntity.getData().getRongyunToken());
        //销毁已开页面
        ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
        // Together with the call above, asks ActivityStack to finish the code-input, note-login
        // and login screens.
        ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
        ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);

        // With tagState 1, the launcher gets result code 1066 plus MyUserInfo(100) and
        // DakaLoginEvent(13). Otherwise the same two events are posted along with
        // DakaLoginEvent(1), and no result is set.
        if (tagState == 1) {
          EventBus.getDefault().post(new MyUserInfo(100));
          EventBus.getDefault().post(new DakaLoginEvent(13));
          setResult(1066);
        } else {
          EventBus.getDefault().post(new MyUserInfo(100));
          EventBus.getDefault().post(new DakaLoginEvent(13));
          EventBus.getDefault().post(new DakaLoginEvent(1));
        }
        // finish comes after setResult, so the result code set above reaches the caller.
        finish();
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        // The server's message is shown as-is and the screen stays open, so the user can correct
        // the input and tap again.
        TipDialog.makeText(hostActivity, errorMessage, true).show(hostActivity);
      }

      @Override
      public void onNetworkUnavailable() {
        TipDialog.makeText(hostActivity, "网络不开用", true).show(hostActivity);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }


  @OnClick({R.id.tv_set_complete, R.id.note_set_pwd_eye})
  public void onViewClicked(View view) {
    // Reached from the binding's listeners for these two ids only; any other id falls to default
    // and is ignored.
    switch (view.getId()) {
      case R.id.note_set_pwd_eye:
        // The comparison is exact, so only the text-plus-password type counts as hidden. A tap on
        // a hidden field shows the text with the daka_login_eye_ icon, and the next tap hides it
        // again.
        if (mCedSetPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
          mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye_);
          mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          mNoteSetPwdEye.setImageResource(R.mipmap.daka_login_eye);
          mCedSetPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        mCedSetPwd.setSelection(mCedSetPwd.getText().length());
        break;
      case R.id.tv_set_complete:
        // The text is trimmed before it is validated and sent, so surrounding spaces never become
        // part of the password. For example, " abc123 " is checked and sent as "abc123".
        String pwd = mCedSetPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
          TipDialog.makeText(hostActivity, "请设置密码", true).show(hostActivity);
        } else if (!AppUtils.isValidPassword(pwd)) {
          TipDialog.makeText(hostActivity, "密码6-16位数字、字母、符号组合，区分大小写", true).show(hostActivity);
        } else {
          // Both submit methods need the account list for their branch to be filled, as loadData
          // read it from the Intent.
          if (weiboTag == 1) {
            submitWeiboBind(pwd);
          } else {
            submitWechatBind(pwd);
          }

        }
        break;
      default:
        break;
    }
  }

  /**
   * Builds the same request shape as submitWechatBind, but from weiboInfo's five positions, and
   * sends the password twice as password and re_password.
   */
  private void submitWeiboBind(String pwd) {
    HashMap<String, String> maps = new HashMap<>();
    maps.put("country_code", countryCode);
    maps.put("tel", phone);
    maps.put("weibo_type", wechatType + "");
    maps.put("wb_uid", weiboInfo.get(4));
    maps.put("nick_name", weiboInfo.get(3));
    // Only the exact value "m" maps to "1"; any other value maps to "0". A null at index 2 throws
    // here.
    if (weiboInfo.get(2).equals("m")) {
      maps.put("sex", "1");
    } else {
      maps.put("sex", "0");
    }
    maps.put("address", weiboInfo.get(1));
    maps.put("photo", weiboInfo.get(0));
    maps.put("password", pwd);
    maps.put("re_password", pwd);
    UserRequests.loginNewAlt(hostActivity, maps, "https://api.service.example/Login/weiboBindingTel", new HttpCallback<LoginNewData>() {
      @Override
      public void onStart() {
        showLoadingDialog(getString(R.string.daka_loading_data));
      }

      // The success, error and network callbacks repeat submitWechatBind's step for step. A change
      // to the stored session keys, the closed screens or the posted events must be made in both
      // places.
      @Override
      public void onSuccess(LoginNewData dakaLoginRegistEntity) {
        dismissLoadingDialog();
        showLongToast((CharSequence) "登录成功");
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 1);
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), dakaLoginRegistEntity.getData().getToken());
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), dakaLoginRegistEntity.getData().getUser_id());
        sessionStore.putValue(hostActivity, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), dakaLoginRegistEntity.getData().getRongyunToken());

        //连接融云
        IkanApplication.getInstance().connectRongyun(dakaLoginRegistEntity.getData().getRongyunToken());
        //销毁已开页面
        ActivityStack.getInstance().finishActivityOfClass(InputMsgCodeActivity.class);
        ActivityStack.getInstance().finishActivityOfClass(NoteLoginActivity.class);
        ActivityStack.getInstance().finishActivityOfClass(DakaLoginActivity.class);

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
      public void onError(int errorCode, String errorMessage) {
        dismissLoadingDialog();
        TipDialog.makeText(hostActivity, errorMessage, true).show(hostActivity);
      }

      @Override
      public void onNetworkUnavailable() {
        TipDialog.makeText(hostActivity, "网络不开用", true).show(hostActivity);
      }
    });
  }
}
