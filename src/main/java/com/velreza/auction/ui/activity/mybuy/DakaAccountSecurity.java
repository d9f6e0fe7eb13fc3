/*
 * Shows the account and security screen, where two rows open the mobile-number update screen and
 * the password update screen. The base-class hooks split the setup between them: initViews sets
 * the layout, initTopBar binds the views with ButterKnife (which needs that layout in place) and
 * sets the title and context, and loadData registers with EventBus and creates prefs. onDestroy
 * undoes the registration, and logout relies on the context and prefs that those hooks set.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.DakaLoginEvent;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class DakaAccountSecurity extends IkanToolBarActivity {

    @BindView(R.id.tv_account_moblie_name)
    TextView mTvAccountMoblieName;
    @BindView(R.id.tv_account_moblie_number)
    TextView mTvAccountMoblieNumber;
    @BindView(R.id.tv_account_moblie_next)
    ImageView mTvAccountMoblieNext;
    @BindView(R.id.rl_account_mobile)
    RelativeLayout mRlAccountMobile;
    @BindView(R.id.rl_account_paw_update)
    RelativeLayout mRlAccountPawUpdate;
    private Context context;
    private AppPrefs prefs;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_mybuy_account_security);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTopBar() {
        // This must run after setContentView in initViews, because it looks up the bound views in
        // the activity's window.
        ButterKnife.bind(this);
        titleView.setText("账号和安全");
        context = DakaAccountSecurity.this;
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);
        prefs = new AppPrefs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in loadData, so that
        // EventBus stops holding this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This is the activity's only onEvent method, so EventBus 2 finds a handler when loadData
     * registers it. MoneyEvent posts arrive on the main thread and are ignored.
     */
    public void onEventMainThread(MoneyEvent event) {

    }

    private void logout() {
        Map<String, String> params = new HashMap<String, String>();
        String url = "https://api.app.example/Login/logout";
        UserRequests.getUserOutA(context, params, url, new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut responseInfo) {
                // After a successful logout, the stored session is wiped first: the login flag is
                // set to 0, the token and photo are set to empty, and the user_id extra is set to
                // empty. Only then do the two events go out, so any subscriber that reads the
                // prefs sees the logged-out state. The screen then closes.
                dismissLoadingDialog();
                showLongToast("已注销");
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(),0);
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                prefs.putSettingValue(context, AppPrefs.SettingKey.USER_PHOTO.getKey(),"");
                IkanApplication.getInstance().putExtra("user_id","");
                EventBus.getDefault().post(new MyUserInfo(100));
                EventBus.getDefault().post(new DakaLoginEvent(2));
                finish();
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                // On failure nothing stored changes; the dialog is closed and the server's message
                // is shown.
                dismissLoadingDialog();
                showLongToast(strMsg);
            }

        });

    }

    @OnClick({R.id.rl_account_mobile, R.id.rl_account_paw_update})
    public void onViewClicked(View view) {
        // Each bound row starts its own screen; ids not listed here do nothing in this method.
        switch (view.getId()) {
            case R.id.rl_account_mobile:
                startActivity(new Intent(this,DakaSecurityUpdateMobile.class));
                break;
            case R.id.rl_account_paw_update:
                startActivity(new Intent(this,SetUpdatePassword.class));
                break;
        }
    }
}
