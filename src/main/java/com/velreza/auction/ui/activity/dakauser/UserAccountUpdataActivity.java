/*
 * Shows the account screen: country code, phone number and whether WeChat and Weibo are linked,
 * loaded from the user-tel endpoint and redrawn after each binding. Tapping change-mobile or
 * change-password asks for confirmation, requests an SMS code with type 9 or 11, and opens
 * UpdateMsgCodeActivity with that type. WeChat binding runs through two UMeng callbacks:
 * authorize, then profile. Weibo binding runs through the SSO handler, a background HTTP fetch of
 * the Weibo profile, and an EventBus event back to the main thread. Both bindings post through
 * submitBinding, which reloads the account so a linked row becomes disabled.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.UserTelData;
import com.velreza.auction.bean.dakabean.VerficationCodeData;
import com.velreza.auction.bean.event.dakaevent.UpdataMobileEvent;
import com.velreza.auction.view.dakaview.TipDialog;
import com.velreza.auction.view.dakaview.ConfirmPopup;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import log.Logger;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 *账号  手机号码
 */
public class UserAccountUpdataActivity extends IkanToolBarActivity{

    @BindView(R.id.tv_contry_num)
    TextView mTvContryNum;
    @BindView(R.id.tv_mobile_n)
    TextView mTvMobileN;
    @BindView(R.id.rl_update_mobile)
    RelativeLayout mRlUpdateMobile;
    @BindView(R.id.rl_update_pwd)
    RelativeLayout mRlUpdatePwd;
    @BindView(R.id.tv_weixin_bind_info)
    TextView mTvWeixinBindInfo;
    @BindView(R.id.rl_bind_weixin)
    RelativeLayout mRlBindWeixin;
    @BindView(R.id.tv_weibo_bind_info)
    TextView mTvWeiboBindInfo;
    @BindView(R.id.rl_weibo_bind_)
    RelativeLayout mRlWeiboBind;

    /**
     * Created in loadData; used both to start Weibo authorization and to receive its activity
     * result.
     */
    private SsoHandler ssoHandler;
    /**
     * Last account payload. It is null until the first load succeeds, which the confirm callbacks
     * check before sending a code.
     */
    private UserTelData.DataBean userData;
    private UMShareAPI shareApi;
    private String profileImageUrl;
    private String location;
    private String gender;
    private String weiboIdStr;
    private String screenName;
    /**
     * Weibo profile in fixed slots read by onEventMainThread: 0 image URL, 1 location, 2 gender, 3
     * screen name, 4 id string.
     */
    private ArrayList<String> weiboInfoList=new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.user_account_updata);
    }

    @Override
    public void initTopBar() {
        // Binding looks views up from the window, so the content view set in initViews must
        // already be in place.
        ButterKnife.bind(this);
        titleView.setText("账号");
    }

    @Override
    public void loadData() {
        // Registered here and unregistered in onDestroy, so events posted from the Weibo worker
        // thread reach onEventMainThread only while the activity lives.
        EventBus.getDefault().register(this);
        ssoHandler=new SsoHandler(this);
        shareApi= UMShareAPI.get(this);
        loadAccountInfo();
    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on the main thread for each UpdataMobileEvent. Code 1 only reloads the account. Code
     * 2 is posted by requestWeiboUserInfo after it fills weiboInfoList, and turns those slots into
     * the Weibo binding request.
     */
    public void onEventMainThread(UpdataMobileEvent event){
        if(event.getCode()==1){
            loadAccountInfo();
        }else if(event.getCode()==2){
            HashMap<String,String >map=new HashMap<>();
            map.put("wb_uid",weiboInfoList.get(4));
            map.put("nick_name",weiboInfoList.get(3));
            // Weibo gender "m" maps to sex "1"; any other value maps to "0".
            if(weiboInfoList.get(2).equals("m")){
                map.put("sex", "1");
            }else{
                map.put("sex", "0");
            }
            map.put("photo",weiboInfoList.get(0));
            map.put("address",weiboInfoList.get(1));
            submitBinding(map, "https://api.service.example/User/weiboBindingTel");
        }
    }

    /**
     *
     *条件
     * 0未绑定，1已绑定
     int is_binding_wechat
     * 0未绑定，1已绑定
     int is_binding_weibo

     */
    private void loadAccountInfo() {
        // Sends an empty parameter map. The loading dialog shown in onStart is dismissed on both
        // success and failure.
        UserApi.fetchUserTel(this, new HashMap<String, String>(), "https://api.service.example/User/userTel", new HttpCallback<UserTelData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(UserTelData data) {
                dismissLoadingDialog();
                // A reply without a data object leaves the screen and userData unchanged.
                if(data.getData()!=null){
                    showUserInfo(data.getData());
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    private void showUserInfo(UserTelData.DataBean data) {
        userData=data;
        // The country code gets a leading plus sign, e.g. 86 becomes "+86".
        mTvContryNum.setText("+"+data.getCountry_code());
        mTvMobileN.setText(data.getTel());
        // 0 means not linked, so the row stays tappable. Any other value shows linked and disables
        // the row, which stops its clicks from reaching onViewClicked.
        if(data.getIs_binding_wechat()==0){
            mTvWeixinBindInfo.setText("未绑定");
            mRlBindWeixin.setEnabled(true);
        }else{
            mTvWeixinBindInfo.setText("已绑定");
            mRlBindWeixin.setEnabled(false);
        }
        if(data.getIs_binding_weibo()==0){
            mTvWeiboBindInfo.setText("未绑定");
            mRlWeiboBind.setEnabled(true);
        }else{
            mTvWeiboBindInfo.setText("已绑定");
            mRlWeiboBind.setEnabled(false);
        }

    }

    @OnClick({R.id.rl_update_mobile, R.id.rl_update_pwd, R.id.rl_bind_weixin,R.id.rl_weibo_bind_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_mobile:
                // The first argument selects the popup variant. The SMS request is sent only after
                // the user confirms and only once account data has loaded.
                ConfirmPopup confirmPopup2=new ConfirmPopup(1,this, new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(userData!=null){
                            // Type 9 is sent for the mobile change and 11 for the password change.
                            // The same number reaches the next screen as code_type.
                            sendVerificationCode(userData.getCountry_code()+"",userData.getTel(),9);
                        }
                    }
                });
                confirmPopup2.show(this);
                break;
            case R.id.rl_update_pwd:
                ConfirmPopup confirmPopup3=new ConfirmPopup(2,this, new ConfirmPopup.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(userData!=null){
                            sendVerificationCode(userData.getCountry_code()+"",userData.getTel(),11);
                        }
                    }
                });
                confirmPopup3.show(this);
                break;
            case R.id.rl_bind_weixin:
                // Authorization starts only for an unlinked account and only when the WeChat
                // client is installed.
                if(userData.getIs_binding_wechat()==0) {
                    if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN;
                        // weiboLoginListener receives the authorize result and, for WeChat, goes
                        // on to request the profile through wechatInfoListener.
                        shareApi.doOauthVerify(this, share_media, weiboLoginListener);
                    } else {
                        showLongToast("您还没安装微信客户端呢！");
                    }
                }
                break;
            case R.id.rl_weibo_bind_:
                if(userData.getIs_binding_weibo()==0) {
                    // Starts Weibo authorization. The outcome reaches WeiboAuthListener, with
                    // onActivityResult passing the returned intent to ssoHandler.
                    ssoHandler.authorize(new WeiboAuthListener());
                }
                break;
        }
    }

    /**
     *短信验证码
     */
    private void sendVerificationCode(String countryCode, String tel,int type){
        // All values go as strings, e.g. country_code "86", the stored tel, and type "9".
        HashMap<String,String >map=new HashMap<>();
        map.put("country_code",countryCode);
        map.put("tel",tel);
        map.put("type",""+type);
        UserRequests.getVerificationCode(this, map, "https://api.service.example/Login/getVerificationCode", new HttpCallback<VerficationCodeData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(VerficationCodeData data) {
                dismissLoadingDialog();
                showLongToast("发送成功");
                // The extras are read from userData, not from the arguments. type is captured from
                // the enclosing call, so the next screen knows which flow it is verifying.
                Intent intent=new Intent(UserAccountUpdataActivity.this, UpdateMsgCodeActivity.class);
                if(userData!=null){
                    intent.putExtra("country_code",userData.getCountry_code()+"");
                    intent.putExtra("tel",userData.getTel());
                    intent.putExtra("code_type",type);
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                showLongToast("网络不可用");
            }
        });
    }

    /**
     * First UMeng step: a null result map counts as failure. For WeChat it chains to
     * getPlatformInfo; other platforms fall through with nothing done.
     */
    private UMAuthListener weiboLoginListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> s) {
            if (s == null) {
                showToast("授权失败");
                hideLoading();
            } else {
                switch (share_media){
                    case WEIXIN:
                        shareApi.getPlatformInfo(UserAccountUpdataActivity.this,share_media,wechatInfoListener);
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消授权");
        }
    };

    /**
     * Second UMeng step: receives the WeChat profile map and hands it to submitWechatBinding.
     */
    private UMAuthListener wechatInfoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> s) {
            if (s == null) {
                showToast("授权失败");
                hideLoading();
            } else {
                switch (share_media){
                    case WEIXIN:
                        submitWechatBinding(s);
                        break;
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            showToast("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            showToast("取消授权");
        }
    };


    /**
     *提交微信获取的资料
     */

    private void submitWechatBinding(Map<String,String >s) {
        HashMap<String,String> map=new HashMap<>();
        // Renames UMeng profile keys to the server's names: openid becomes wechat_id, nickname
        // becomes nick_name and headimgurl becomes photo. An absent key stores a null value.
        map.put("unionid",s.get("unionid"));
        map.put("wechat_id",s.get("openid"));
        map.put("nick_name",s.get("nickname"));
        map.put("sex",s.get("sex"));
        map.put("photo",s.get("headimgurl"));
        submitBinding(map,"https://api.service.example/User/wechatBindingTel");
    }

    /**
     *获取微博信息
     */

    private class WeiboAuthListener implements WbAuthListener{
        /**
         * On success, the token's bundle supplies the access_token and uid that fetchWeiboUser
         * reads for the profile request.
         */
        @Override
        public void onSuccess(Oauth2AccessToken token) {
            showLongToast("授权成功");
            handleWeiboToken(token);
        }

        @Override
        public void cancel() {
            showLongToast("取消授权");
        }

        @Override
        public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
            showLongToast("授权失败");
        }
    }

    private void handleWeiboToken(Oauth2AccessToken token){
        final Bundle bundle=token.getBundle();
        fetchWeiboUser(bundle);
    }

    private void fetchWeiboUser(final Bundle bundle) {
        // The profile request uses a blocking HttpURLConnection, so it runs on a new thread.
        // Results return to the UI only through the EventBus event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String accessToken=bundle.getString("access_token");
                String uid=bundle.getString("uid");
                requestWeiboUserInfo(accessToken,uid);
            }
        }).start();
    }

    private void requestWeiboUserInfo(String accessToken, String uid){
        HttpURLConnection conn=null;
        try {
            // Builds the users/show query from the token and uid, passes it through
            // OkHttpManager.route and opens it with a 5000 ms connect timeout.
            URL url=new URL(app.http.OkHttpManager.route("https://api.weibo.com/2/users/show.json?access_token="+accessToken+"&uid="+uid));
            conn= (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            int code=conn.getResponseCode();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            // Only a 200 response body is read. Otherwise the buffer stays empty, JSON parsing
            // throws, and the catch logs it without posting an event.
            if(code==200){
                InputStream is=conn.getInputStream();
                try {
                    while ((len = is.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                } finally {
                    is.close();
                }
            }
            // Decodes the bytes with the platform default charset.
            String jsonString = new String(bos.toByteArray());
            JSONObject json = new JSONObject(jsonString);
            profileImageUrl = json.optString("profile_image_url");
            location = json.optString("location");
            gender = json.optString("gender");
            screenName = json.optString("screen_name");
            weiboIdStr=json.optString("idstr");
            // Inserting at fixed indexes puts the newest values in slots 0 to 4. Entries from an
            // earlier fetch shift to higher indexes and are not read.
            weiboInfoList.add(0,profileImageUrl);
            weiboInfoList.add(1,location);
            weiboInfoList.add(2,gender);
            weiboInfoList.add(3,screenName);
            weiboInfoList.add(4,weiboIdStr);
            // Code 2 tells onEventMainThread to submit the Weibo binding on the main thread.
            EventBus.getDefault().post(new UpdataMobileEvent(2));
        } catch (Exception e) {
            // Connection, read and JSON errors all end here and are only logged, so the user sees
            // no message and no binding is sent.
            Logger.log("devlog1"+e.getMessage());
        } finally {
            if(conn!=null){
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ssoHandler != null) {
            // Forwards each result to the Weibo SSO handler once loadData has created it, letting
            // the authorization started in onViewClicked report back.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     *微信与微博都提交的绑定请求
     */
    private void submitBinding(HashMap<String, String> map, String url) {
        // Shared by WeChat and Weibo with different URLs. Success reloads the account so
        // showUserInfo marks the row linked and disables it. Failures show a TipDialog rather than
        // a toast.
        UserApi.fetchDakaOut16(this, map,url, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();
                loadAccountInfo();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                TipDialog.build(UserAccountUpdataActivity.this,strMsg, true).show(UserAccountUpdataActivity.this);
            }

            @Override
            public void onNetworkError() {
                dismissLoadingDialog();
                TipDialog.build(UserAccountUpdataActivity.this,"网络不开用", true).show(UserAccountUpdataActivity.this);
            }
        });

    }


}
