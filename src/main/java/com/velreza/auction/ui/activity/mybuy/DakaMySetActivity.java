/*
 * Runs the settings screen: it shows the cache size and lets the user clear it, opens account
 * security and the introduction screen, starts a customer service chat, refreshes startup data and
 * logs out. loadData registers with EventBus, creates prefs and computes the cache size into
 * cacheSize and mTvCacheNumber. The delete row reads cacheSize to decide whether to clear, and
 * clearCache resets it to "0B" when its work completes. The network actions share one pattern:
 * onStart shows a loading dialog, and both onSuccess and onError dismiss it.
 */
package com.velreza.auction.ui.activity.mybuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.HomeRequests;
import http.UserRequests;

import callback.AsyncCallback;
import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.dakabean.LoadingData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.ui.activity.dakauser.UserAccountUpdataActivity;

import app.util.AppUtils;
import app.util.FileSizeUtils;
import app.util.ScreenUtils;
import app.util.StartImageStore;

import prefs.AppPrefs;

import cache.CacheDirUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DakaMySetActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_set_account_security_name)
    TextView mTvSetAccountSecurityName;
    @BindView(R.id.tv_my_buy_money)
    TextView mTvMyBuyMoney;
    @BindView(R.id.iv_set_account_security_next)
    ImageView mIvSetAccountSecurityNext;
    @BindView(R.id.rl_account_security)
    RelativeLayout mRlAccountSecurity;
    @BindView(R.id.tv_set_message_reminding_name)
    TextView mTvSetMessageRemindingName;
    @BindView(R.id.tv_set_message_reminding_num)
    TextView mTvSetMessageRemindingNum;
    @BindView(R.id.tv_set_message_reminding_desc)
    TextView mTvSetMessageRemindingDesc;
    @BindView(R.id.iv_set_message_reminding_next)
    ImageView mIvSetMessageRemindingNext;
    @BindView(R.id.rl_set_back)
    RelativeLayout mRlSetBack;
    @BindView(R.id.rl_daka_desc)
    RelativeLayout mRlDakaDesc;
    @BindView(R.id.rl_app_updata)
    RelativeLayout mRlAppUpdata;
    @BindView(R.id.tv_cache_number)
    TextView mTvCacheNumber;
    @BindView(R.id.iv_cache)
    ImageView mIvCache;
    @BindView(R.id.rl_delete_data)
    RelativeLayout mRlDeleteData;
    @BindView(R.id.tv_out_daka)
    TextView mTvOutDaka;

    private Context context;
    private AppPrefs prefs;
    /**
     * Holds the formatted size last shown to the user. It is null until loadData runs
     * refreshCacheSize, and the value "0B" means there is nothing to clear.
     */
    String cacheSize;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_my_buy_set);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("设置");
        context = DakaMySetActivity.this;
    }

    @Override
    public void loadData() {
        EventBus.getDefault().register(this);
        prefs = new AppPrefs();
        // This must come after ButterKnife.bind, because refreshCacheSize writes to
        // mTvCacheNumber.
        refreshCacheSize();
    }

    private void refreshCacheSize() {
        File appCaches = new File(CacheDirUtils.getCacheDirectory(this.getApplicationContext()));
        // This is a relative path, resolved against the process working directory; if it does not
        // exist, listFiles returns null and it adds 0.
        File logCaches = new File("log");
        // The two byte totals are summed before formatting, so the label shows one combined
        // figure.
        cacheSize = FileSizeUtils.formatSize(calculateDirSize(appCaches) + calculateDirSize(logCaches));

        mTvCacheNumber.setText(cacheSize);
    }

    /**
     * Sums file lengths depth first, recursing into each subdirectory. For example, a directory
     * holding files of 100 and 50 bytes plus a subfolder with a 10-byte file gives 160. A plain
     * file, or a missing or unreadable directory, makes listFiles return null and so gives 0.
     * Directory entries themselves add nothing.
     */
    public static long calculateDirSize(File file) {
        long size = 0;
        File flist[] = file.listFiles();
        if (flist != null) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + calculateDirSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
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
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MoneyEvent event) {

    }

    @OnClick({R.id.rl_account_security, R.id.rl_daka_desc, R.id.rl_app_updata, R.id.rl_delete_data, R.id.rl_set_back, R.id.tv_out_daka})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_security:
                startActivity(new Intent(context, UserAccountUpdataActivity.class));
                break;
            case R.id.rl_daka_desc:
                startActivity(new Intent(context, IntroduceDakaActivity.class));
                break;
            case R.id.rl_app_updata:
                preloadData();
                break;
            case R.id.rl_delete_data:
                // Compares against the exact string that clearCache stores, so a second tap after
                // clearing shows the nothing-to-clear message instead of running again.
                if(cacheSize.equals("0B")) {
                    showLongToast(getString(R.string.no_available_cache_clean));
                } else {
                    showLoadingDialog("正在清理中...");
                    // The dialog shown here is dismissed in clearCache's onComplete.
                    clearCache();

                }
                break;
            case R.id.rl_set_back:
                // The chat target's id, name and photo come from stored settings. The photo name
                // is appended to the image host and followed by a size suffix from ScreenUtils.
                String custom_service = (String) prefs.getSetting(context,
                        AppPrefs.SettingKey.CUSTOMER_SERVICE_ID);
                String serviceName = (String) prefs.getSetting(context,
                        AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME);
                String servicePhoto = (String) prefs.getSetting(context,
                        AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO);
                AppUtils.startRongChat(prefs, context, custom_service,
                        serviceName,"http://img.app.example/"+servicePhoto+ ScreenUtils.getImageSizeSuffix());
                break;
            case R.id.tv_out_daka:
                logout();
                break;
        }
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
                dismissLoadingDialog();
                showLongToast("已注销");
                // Besides the login flag and token, this logout also clears the stored user id,
                // the DAKA_RONGYUN_TOKEN and the nickname, as well as the application's user_id
                // extra. It then posts DakaLoginEvent(2) and closes the screen.
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_LOGIN.getKey(),0);
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(),"");
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(), "");
                prefs.putSettingValue(context, AppPrefs.SettingKey.DAKA_NICKNAME.getKey(),"");
                IkanApplication.getInstance().putExtra("user_id","");
                EventBus.getDefault().post(new DakaLoginEvent(2));
                finish();
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }

        });

    }


    private void clearCache() {
        // The returned 0 is never read by onComplete; only the callback's completion matters.
        executeTask(new AsyncCallback<Integer>() {

            @Override
            public Integer runInBackground() {
                CacheDirUtils.clearCache(getApplicationContext());
                return 0;
            }

            @Override
            public void onComplete(Integer result) {
                // Reports the size measured before clearing. It then stores "0B" in both the label
                // and cacheSize, so the delete row's check sees an empty cache.
                showLongToast(String.format("已为您清除%s的空间", cacheSize));
                mTvCacheNumber.setText("0B");
                cacheSize="0B";
                dismissLoadingDialog();
            }
        });
    }

    public void preloadData() {
        // getDeviceId requires the READ_PHONE_STATE permission; the id is sent as the uuid
        // parameter.
        TelephonyManager mTm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String uuid = mTm.getDeviceId();
        Map<String, String> params = new HashMap<String, String>();
        params.put("uuid",uuid);

        String url = "https://api.app.example/Preload/index";
        HomeRequests.getLoadingData(this,params,url, new HttpCallback<LoadingData>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(LoadingData responseInfo) {
                dismissLoadingDialog();
                // A response whose data is null is not saved.
                if(responseInfo.getData()!=null){
                    StartImageStore.saveLoadingData(DakaMySetActivity.this,responseInfo);
                }

            }

            @Override
            public void onError(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }

        });

    }
}
