/*
 * Hosts the main screen, which swaps up to nine tab fragments in one container: slots 0–3 for the
 * buyer menu and 4–8 for the seller menu. loadData registers with EventBus, shows tab 0, steps
 * through the storage and phone-state permission prompts that lead to the preload request, and
 * starts a background task that loads user info and starts the push service. showTab creates each
 * fragment lazily, hides the others and records the current index. Tabs 2 and 3 send a logged-out
 * user to the login screen and remember which tab to return to. DakaLoginEvent codes received in
 * onEvent drive tab changes, the unread badge and switching between the buyer and seller menus.
 */
package com.velreza.auction.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseFragment;
import app.base.BaseWebFragment;

import callback.AsyncCallback;
import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.SwipeBackActivity;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.LoadingData;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.bean.event.DakaLoginEvent;
import com.velreza.auction.business.push.PushMsgNotificationService;
import com.velreza.auction.ui.activity.SplashDakaActivity;
import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mysell.MySellAddStoreActivity;
import com.velreza.auction.ui.fragment.mainpage.HomeFragment;
import com.velreza.auction.ui.fragment.mainpage.MessageListFragment;
import com.velreza.auction.ui.fragment.mainpage.MyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeMyFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeOrderFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerHomeProductFragment;
import com.velreza.auction.ui.fragment.mainpage.SellerReleaseFragment;
import com.velreza.auction.ui.fragment.mainpage.ThemeFragment;
import com.velreza.auction.ui.fragment.mainpage.ThemeFragment2;
import com.velreza.auction.utils.ContextHolder;
import com.velreza.auction.view.dakaview.TipPopupBuilder;

import app.util.ConfirmDialogs;
import app.util.StartImageStore;
import app.util.ScreenUtils;

import prefs.AppPrefs;

import cache.CacheDirUtils;

import dialog.DialogConfig;

import de.greenrobot.event.EventBus;

import http.HomeRequests;
import http.UserRequests;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class IkanMainActivity extends SwipeBackActivity {
    int pendingCounter;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Created in loadData. Every method that reads or writes settings depends on loadData having
     * run first.
     */
    private AppPrefs preferenceStore;

    private HomeFragment homeFragment;

    private ThemeFragment2 albumFragment;

    private ThemeFragment toyFragment;
    private MyFragment myFragment;

    private SellerHomeProductFragment sellerProductFragment;
    private SellerReleaseFragment sellerReleaseFragment;
    private MessageListFragment sellerMessageFragment;
    private SellerHomeMyFragment sellerMyFragment;
    private SellerHomeOrderFragment sellerOrderFragment;

    /**
     * Indexed by tab number 0–8. A slot stays null until showTab first creates that tab's
     * fragment. hideOtherFragments, currentFragment and notifyCurrentTabShown all read it by
     * index.
     */
    private BaseFragment[] tabFragments = new BaseFragment[9];
    /**
     * -1 until the first showTab call, and currentFragment returns null while it is negative.
     * showTab updates it only while allowTabSwitch is true.
     */
    private int currentTab = -1;

    private RadioButton recommendRadio,albumRadio,toyRadio,knowledgeRadio;

    /**
     * Cached copy of the DAKA_LOGIN setting. showTab re-reads the setting before using it, and
     * treats 0 as logged out.
     */
    int loginState=0;
    private Bitmap startImage;
    private Bitmap downloadedStartImage;
    /**
     * The same name is used when the cached start image is deleted before a new download and when
     * the downloaded image is saved, so the new file replaces the old one.
     */
    private String startImageFileName = "daka.jpg";

    private AsyncTask startImageTask;
    private File tempFile;
    boolean storageDeleted;
    private TextView messageBadge;

    /**
     * The tab to restore when the login screen returns. showTab cases 2 and 3 set it from
     * whichever fragment is visible at that moment.
     */
    int returnTab=0;
    private FrameLayout menuLayout;


    private RelativeLayout loadingLayout;
    private TextView switchModeText;

    private RelativeLayout sellerMenuLayout;
    private RelativeLayout sellerProductLayout;
    private RelativeLayout sellerOrderLayout;
    private RelativeLayout sellerReleaseLayout;
    private RelativeLayout sellerMessageLayout;
    private RelativeLayout sellerMyLayout;

    private ImageView sellerIcon1,sellerIcon2,sellerIcon4,sellerIcon5;
    private TextView sellerLabel1,sellerLabel2,sellerLabel4,sellerLabel5;


    /**
     * The two request codes must differ, because handlePermissionResult tells the storage and
     * phone-state prompts apart by them alone.
     */
    private static int PERMISSION_PHONE_REQUEST=1000;
    private static int PERMISSION_STORAGE_REQUEST=1001;

    /**
     * Kept, like startImageTask, so that onDestroy can cancel the task if it is still running.
     */
    private AsyncTask userInfoTask;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the bundle after super has filled it drops everything super saved, including
        // view and fragment state. A recreated activity then restores no saved fragments and
        // rebuilds its tabs from null fields through showTab.
        outState.clear();
    }

    @Override
    protected void initViews() {
        // bindViews, called from initTopBar, fills the view fields that bindClickListeners (called
        // from initTitle) and onEvent use. Those hooks must run before any click or event arrives.
        setContentView(R.layout.activity_ikan_main);
    }

    @Override
    public void initTopBar() {
        bindViews();
    }


    private void bindViews() {
        loadingLayout= (RelativeLayout) findViewById(R.id.rl_home_loading);
        recommendRadio = (RadioButton) findViewById(R.id.rb_recommend);
        albumRadio = (RadioButton) findViewById(R.id.rb_album);
        toyRadio = (RadioButton) findViewById(R.id.rb_toy);
        knowledgeRadio = (RadioButton) findViewById(R.id.rb_knowledge);
        messageBadge= (TextView) findViewById(R.id.text_dian);

        sellerProductLayout = (RelativeLayout) findViewById(R.id.rl_seller_product);
        sellerOrderLayout = (RelativeLayout) findViewById(R.id.rl_seller_order);
        sellerReleaseLayout = (RelativeLayout) findViewById(R.id.rl_seller_release);
        sellerMessageLayout = (RelativeLayout) findViewById(R.id.rl_seller_message);
        sellerMyLayout = (RelativeLayout) findViewById(R.id.rl_seller_my);
        sellerIcon1= (ImageView) findViewById(R.id.iv_seller_1);
        sellerIcon2= (ImageView) findViewById(R.id.iv_seller_2);
        sellerIcon4= (ImageView) findViewById(R.id.iv_seller_4);
        sellerIcon5= (ImageView) findViewById(R.id.iv_seller_5);
        sellerLabel1= (TextView) findViewById(R.id.tv_seller_1);
        sellerLabel2= (TextView) findViewById(R.id.tv_seller_2);
        sellerLabel4= (TextView) findViewById(R.id.tv_seller_4);
        sellerLabel5= (TextView) findViewById(R.id.tv_seller_5);
        switchModeText= (TextView) findViewById(R.id.tv_switchover_mode);

        menuLayout= (FrameLayout) findViewById(R.id.menu);
        sellerMenuLayout= (RelativeLayout) findViewById(R.id.menu_seller);

        // The activity starts in buyer mode. Event states 20 and 21 in onEvent swap which of these
        // two menus is visible.
        sellerMenuLayout.setVisibility(View.GONE);
        menuLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData() {
        // Paired with unregister in onDestroy. While registered, onEvent receives every
        // DakaLoginEvent that is posted.
        EventBus.getDefault().register(this);
        //碎片管理类
        fragmentManager = getSupportFragmentManager();
        preferenceStore = new AppPrefs();
        enableSwipeBack(false);
        // showTab begins a transaction on fragmentManager, so it must be assigned above before
        // this call.
        showHomeTab();
        checkPermissionsAndLoad();


    }

    protected void showToast(@StringRes int message) {
        Toast.makeText(IkanMainActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    private void showHomeTab(){
        showTab(0);
    }

    /**
     * The user-info task at the end is started in the same call, whatever the permission state. It
     * therefore runs while any permission dialog is still open and does not depend on the grant.
     */
    private void checkPermissionsAndLoad() {

        // Permissions are requested one at a time: storage first, then phone state. requestPreloadData needs
        // the device id, so it only runs once both are granted. Here and in
        // handlePermissionResult, a denial of either one exits the app.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_REQUEST);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_PHONE_REQUEST);
            } else {
                requestPreloadData();
            }
        }

        // The callback runs loadUserInfo, service initialisation and the push-service start off
        // the main thread. onPostExecute has nothing to do because the results are written
        // straight into settings and the badge.
        userInfoTask=executeTask(new AsyncCallback<String>() {
            @Override
            public String runInBackground() {
                loadUserInfo();
                ScreenUtils.initServices();
                //启动消息推送服务
                startService(new Intent(getApplicationContext(), PushMsgNotificationService.class));

                return null;
            }

            @Override
            public void onPostExecute(String aVoid) {

            }
        });
    }

    /**
     * 加载用户信息
     * 接口失败且错误码不是1006时清除登录信息
     */
    private void loadUserInfo() {
        // When there is no network, nothing is requested and the stored login and the badge are
        // left unchanged.
        if(ScreenUtils.isNetworkConnected(this)){
            HashMap<String, String> requestMap = new HashMap<>();
            UserRequests.getUserCentre(this, requestMap, "https://api.market.example/User/userInfo", new HttpCallback<UserCentreData>() {
                @Override
                public void onSuccess(UserCentreData userCentreData) {
                    if (userCentreData.getData() != null) {
                        // Stores the user id from base_info whenever data is present. This step
                        // assumes getBase_info is non-null in that case.
                        preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.DAKA_MY_USERID.getKey(), userCentreData.getData().getBase_info().getId());
                    }
                    if (userCentreData.getData() != null && userCentreData.getData().getMessage_info() != null && userCentreData.getData().getMessage_info().getNot_read_message_num() > 0) {
                        // Concatenating with "" passes a String. TextView.setText(int) would treat
                        // the count as a resource id. For example, 3 unread messages shows "3",
                        // while 0 or a missing message_info hides the badge.
                        messageBadge.setText(userCentreData.getData().getMessage_info().getNot_read_message_num() + "");
                        messageBadge.setVisibility(View.VISIBLE);
                    } else {
                        messageBadge.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    // Any failure code other than 1006 wipes the login flag, token and photo.
                    // After that, tabs 2 and 3 route to the login screen, because showTab reads
                    // DAKA_LOGIN as 0.
                    if (errorCode != 1006) {
                        preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.DAKA_LOGIN.getKey(), 0);
                        preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.DAKA_MY_TOKEN.getKey(), "");
                        preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.USER_PHOTO.getKey(), "");
                    }
                }

            });
        }
    }



    private void downloadStartImage(final String url){
        // The bitmap is decoded into the startImage field and written to the cache, then handed to
        // onPostExecute, which keeps it in downloadedStartImage.
        startImageTask=executeTask(new AsyncCallback<Bitmap>() {
            @Override
            public Bitmap runInBackground() {
                InputStream in = ScreenUtils.openUrlStream(url);
                try {
                    startImage = BitmapFactory.decodeStream(in);
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A failed save is printed and swallowed, so the decoded bitmap is still returned.
                // If decoding produced null, the compress call inside saveBitmap throws and the
                // exception lands here.
                try {
                    saveBitmap(startImage, startImageFileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return startImage;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                downloadedStartImage=bitmap;
            }
        });
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to cacheDir/downloadedName, overwriting any file
     * with that name. An IOException from opening or writing the file propagates to the caller.
     */
    public void saveBitmap(Bitmap startImage, String downloadedName) throws IOException {
        File dir = new File(CacheDirUtils.getCacheDirPath(this));//创建相应的文件夹
        if (!dir.exists()) {
            // mkdir creates only the last path segment, so its parent directory must already
            // exist.
            dir.mkdir();
        }
        File file = new File(CacheDirUtils.getCacheDirPath(this) + "/" + downloadedName);//将要保存图片的路径
        // The stream is opened outside the try block. If it cannot be opened, the exception leaves
        // before there is anything to close.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        try {
            startImage.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }


    /**
     * Called only after both permissions are granted, from checkPermissionsAndLoad or
     * handlePermissionResult. getDeviceId requires READ_PHONE_STATE, and its value is sent as the
     * "uuid" parameter.
     */
    public void requestPreloadData() {
        TelephonyManager tm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("uuid",imei);
        HomeRequests.getLoadingData(this, requestMap, "https://api.market.example/Preload/index", new HttpCallback<LoadingData>() {
            @Override
            public void onSuccess(LoadingData loadingData) {
                // Every step below depends on getData being non-null. A successful response
                // without data changes nothing.
                if(loadingData.getData() != null){
                    preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.DAKA_RONGYUN_TOKEN.getKey(),
                            loadingData.getData().getRongyunToken());
                    preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.CUSTOMER_SERVICE_ID.getKey(),
                            loadingData.getData().getCustomer_service_id());
                    preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.CUSTOMER_SERVICE_NAME.getKey(),
                            loadingData.getData().getCustomer_service_name());
                    preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.CUSTOMER_SERVICE_PHOTO.getKey(),
                            loadingData.getData().getCustomer_service_photo());

                    StartImageStore.save(IkanMainActivity.this,loadingData);
                    // The old cached start image is removed before the download check. If the new
                    // response has no image3, no stale image stays in the cache.
                    deleteFile(CacheDirUtils.getCacheDirPath(IkanMainActivity.this) + "/" +startImageFileName);
                    if(loadingData.getData().getStart_image() != null && loadingData.getData().getStart_image().getImage3() != null){
                        // image3 holds a relative path, which is appended to the picture host to
                        // form the full download URL.
                        downloadStartImage("http://pic.market.example/" + loadingData.getData().getStart_image().getImage3());
                    }

                    // The same token just stored in DAKA_RONGYUN_TOKEN is used to open the
                    // application's connection.
                    IkanApplication.getInstance().connectRongyun(loadingData.getData().getRongyunToken());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                showLongToast(message);
            }
        });
    }


    /**
     * Overrides Context.deleteFile with a full path rather than a private file name. It removes
     * only a regular file and returns true when such a file existed. The result of delete itself
     * is not used.
     */
    @Override
    public boolean deleteFile(String path) {
        storageDeleted=false;
        tempFile=new File(path);
        if(tempFile.isFile()&&tempFile.exists()){
            tempFile.delete();
            storageDeleted=true;
        }
        return storageDeleted;
    }



    @Override
    public void initTitle() {
        bindClickListeners();
    }

    /**
     * 设置点击事件监听
     */
    private void bindClickListeners() {
        // The activity is the listener for every tab control, and onClick dispatches by view id.
        recommendRadio.setOnClickListener(this);
        albumRadio.setOnClickListener(this);
        toyRadio.setOnClickListener(this);
        knowledgeRadio.setOnClickListener(this);

        sellerProductLayout.setOnClickListener(this);
        sellerOrderLayout.setOnClickListener(this);
        sellerReleaseLayout.setOnClickListener(this);
        sellerMessageLayout.setOnClickListener(this);
        sellerMyLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_recommend:
                showTab(0);
                break;
            case R.id.rb_album:
                showTab(1);
                break;
            case R.id.rb_toy:
                showTab(2);
                break;
            case R.id.rb_knowledge:
                showTab(3);
                break;

            case R.id.rl_seller_product:
                // Seller entries update the icon highlight before switching, because a
                // RelativeLayout has no checked state like the buyer RadioButtons.
                updateSellerTabIcons(4);
                showTab(4);
                break;
            case R.id.rl_seller_order:
                updateSellerTabIcons(5);
                showTab(5);
                break;
            case R.id.rl_seller_release:
                // The release entry opens an activity instead of showing tab 6, so the seller
                // highlight and the current tab stay as they were.
                startActivity(new Intent(this, MySellAddStoreActivity.class));
                break;
            case R.id.rl_seller_message:
                updateSellerTabIcons(7);
                showTab(7);
                break;
            case R.id.rl_seller_my:
                updateSellerTabIcons(8);
                showTab(8);
                break;

            default:
                break;
        }
    }

    /**
     * Only 4, 5, 7 and 8 change anything. The chosen tab gets colour daka_color_2 and its
     * trailing-underscore icon, and the other labels get daka_color_8. For example, 5 sets
     * seller_home_order_ and colours sellerLabel2. The fourth icon uses home_my_icon_unselected
     * only in case 8 and home_my_icon_selected otherwise.
     */
    private void updateSellerTabIcons(int tabPosition){
        switch (tabPosition){
            case 4:
                sellerIcon1.setImageResource(R.mipmap.seller_home_product_);
                sellerIcon2.setImageResource(R.mipmap.seller_home_order);
                sellerIcon4.setImageResource(R.mipmap.seller_home_message);
                sellerIcon5.setImageResource(R.mipmap.home_my_icon_selected);
                sellerLabel1.setTextColor(this.getResources().getColor(R.color.daka_color_2));
                sellerLabel2.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel4.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel5.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                break;
            case 5:
                sellerIcon1.setImageResource(R.mipmap.seller_home_product);
                sellerIcon2.setImageResource(R.mipmap.seller_home_order_);
                sellerIcon4.setImageResource(R.mipmap.seller_home_message);
                sellerIcon5.setImageResource(R.mipmap.home_my_icon_selected);
                sellerLabel1.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel2.setTextColor(this.getResources().getColor(R.color.daka_color_2));
                sellerLabel4.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel5.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                break;
            case 7:
                sellerIcon1.setImageResource(R.mipmap.seller_home_product);
                sellerIcon2.setImageResource(R.mipmap.seller_home_order);
                sellerIcon4.setImageResource(R.mipmap.seller_home_message_);
                sellerIcon5.setImageResource(R.mipmap.home_my_icon_selected);
                sellerLabel1.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel2.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel4.setTextColor(this.getResources().getColor(R.color.daka_color_2));
                sellerLabel5.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                break;
            case 8:
                sellerIcon1.setImageResource(R.mipmap.seller_home_product);
                sellerIcon2.setImageResource(R.mipmap.seller_home_order);
                sellerIcon4.setImageResource(R.mipmap.seller_home_message);
                sellerIcon5.setImageResource(R.mipmap.home_my_icon_unselected);
                sellerLabel1.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel2.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel4.setTextColor(this.getResources().getColor(R.color.daka_color_8));
                sellerLabel5.setTextColor(this.getResources().getColor(R.color.daka_color_2));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops onEvent from touching views or starting transactions while the
        // activity is being torn down.
        EventBus.getDefault().unregister(this);

        if(userInfoTask!=null){
            // cancel(true) allows the running background work to be interrupted. Nulling the field
            // keeps a second teardown from cancelling again.
            userInfoTask.cancel(true);
            userInfoTask=null;
        }

        if(startImageTask!=null){
            startImageTask.cancel(true);
            startImageTask=null;
        }

        // Also closes any SplashDakaActivity still on the application's activity stack.
        ActivityStack.getInstance().finishActivityOfClass(SplashDakaActivity.class);
        super.onDestroy();
    }

    /**
     * Becomes false when tab 2 or 3 redirects to login, and true again when either opens while
     * logged in. While it is false, showTab neither skips a repeated index nor updates currentTab,
     * so showTab(returnTab) after login always runs.
     */
    boolean allowTabSwitch=true;
    /**
     * 切换tab
     *
     * @param index 0 首页,1 专辑页,2,玩具页面，3我的
     */
    private void showTab(int index) {

        if(allowTabSwitch){//过滤掉因为没有登录拦截掉的首页选择
            if (currentTab == index) {
                return;
            }
            currentTab = index;
        }

        // Hiding is committed in its own transaction before the new one is built. The selected
        // index is skipped so that the switch below can show or add it.
        hideOtherFragments(index);
        transaction = fragmentManager.beginTransaction();

        switch (index) {
            case 0:
                // Each tab follows the same pattern: the first visit creates the fragment, adds it
                // to R.id.container and records it in tabFragments, and later visits only show it.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.container, homeFragment);
                    tabFragments[0] = homeFragment;
                } else {
                    transaction.show(homeFragment);
                    homeFragment.loadData();
                }
                // The home tab reloads its data every time it is shown, not only when first
                // created (then its base loads it once the fragment is attached).
                break;
            case 1:
                if (albumFragment == null) {
                    albumFragment = new ThemeFragment2();
                    // Tabs 1 and 4–8 get onTaskStart before being added. Tabs 0, 2 and 3 do not.
                    albumFragment.onTaskStart();
                    transaction.add(R.id.container, albumFragment);
                    tabFragments[1] = albumFragment;
                } else {
                    transaction.show(albumFragment);
                }
                break;
            case 2:
                // The stored setting is cast to int, so DAKA_LOGIN must hold an Integer.
                // loadUserInfo writes 0 there on failure.
                loginState= (int) preferenceStore.getSetting(this, AppPrefs.SettingKey.DAKA_LOGIN);
                if(loginState==0){
                    allowTabSwitch=false;
                    // Visible home gives 0, album 1 and toy 2. Anything else, including no visible
                    // fragment, gives 3.
                    Fragment fragment=findVisibleFragment();
                    if (fragment == homeFragment) {
                        returnTab=0;
                    } else if(fragment == albumFragment) {
                        returnTab=1;
                    }else if(fragment == toyFragment) {
                        returnTab=2;
                    }else{
                        returnTab=3;
                    }
                    // The login screen is started with request code 208. onActivityResult acts
                    // only when the result code is also 208.
                    startActivityForResult(new Intent(this, DakaLoginActivity.class), 208);
                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }else{
                    allowTabSwitch=true;
                    if (toyFragment == null) {
                        toyFragment = new ThemeFragment();
                        transaction.add(R.id.container, toyFragment);
                        tabFragments[2] = toyFragment;
                    } else {
                        transaction.show(toyFragment);
                    }
                }
                break;
            case 3:
                loginState= (int) preferenceStore.getSetting(this, AppPrefs.SettingKey.DAKA_LOGIN);
                if(loginState==0){
                    allowTabSwitch=false;
                    Fragment fragment=findVisibleFragment();
                    if (fragment == homeFragment) {
                        returnTab=0;
                    } else if(fragment == albumFragment) {
                        returnTab=1;
                    }else if(fragment == toyFragment) {
                        returnTab=2;
                    }else{
                        returnTab=3;
                    }

                    startActivityForResult(new Intent(this, DakaLoginActivity.class), 208);

                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                }else{
                    allowTabSwitch=true;
                    if (myFragment == null) {
                        myFragment = new MyFragment();
                        transaction.add(R.id.container, myFragment);
                        tabFragments[3] = myFragment;
                    } else {
                        // An existing MyFragment is refreshed with argument 1 on every later
                        // visit, before it is shown.
                        myFragment.refreshAfterLogin(1);
                        transaction.show(myFragment);
                    }
                }
                break;
            case 4:
                if (sellerProductFragment == null) {
                    sellerProductFragment = new SellerHomeProductFragment();
                    sellerProductFragment.onTaskStart();
                    transaction.add(R.id.container, sellerProductFragment);
                    tabFragments[4] = sellerProductFragment;
                } else {
                    transaction.show(sellerProductFragment);
                }
                break;

            case 5:
                if (sellerOrderFragment == null) {
                    sellerOrderFragment = new SellerHomeOrderFragment();
                    sellerOrderFragment.onTaskStart();
                    transaction.add(R.id.container, sellerOrderFragment);
                    tabFragments[5] = sellerOrderFragment;
                } else {
                    // Seller tabs 5, 7 and 8 reload their data each time they are re-shown.
                    sellerOrderFragment.reloadOrderCounts();
                    transaction.show(sellerOrderFragment);
                }
                break;
            case 6:
                if (sellerReleaseFragment == null) {
                    sellerReleaseFragment = new SellerReleaseFragment();
                    sellerReleaseFragment.onTaskStart();
                    transaction.add(R.id.container, sellerReleaseFragment);
                    tabFragments[6] = sellerReleaseFragment;
                } else {
                    transaction.show(sellerReleaseFragment);
                }
                break;
            case 7:
                if (sellerMessageFragment == null) {
                    sellerMessageFragment = new MessageListFragment();
                    sellerMessageFragment.onTaskStart();
                    transaction.add(R.id.container, sellerMessageFragment);
                    tabFragments[7] = sellerMessageFragment;
                } else {
                    sellerMessageFragment.reloadMessageList();
                    transaction.show(sellerMessageFragment);
                }
                break;
            case 8:
                if (sellerMyFragment == null) {
                    sellerMyFragment = new SellerHomeMyFragment();
                    sellerMyFragment.onTaskStart();
                    transaction.add(R.id.container, sellerMyFragment);
                    tabFragments[8] = sellerMyFragment;
                } else {
                    sellerMyFragment.reloadAgentCenterInfo();
                    transaction.show(sellerMyFragment);
                }
                break;

        }
        // commitAllowingStateLoss does not throw if state has already been saved. This matters
        // because showTab is also reached from events and activity results.
        transaction.commitAllowingStateLoss();
        notifyCurrentTabShown();

    }

    /**
     * Only a result code of 208 on request 208 is handled. returnTab is shown and its radio
     * checked for 0–2. For returnTab 3, no radio is set here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 208) {
            switch (requestCode) {
                case 208:

                    showTab(returnTab);
                    switch (returnTab) {
                        case 0:
                            recommendRadio.setChecked(true);
                            break;
                        case 1:
                            albumRadio.setChecked(true);
                            break;
                        case 2:
                            toyRadio.setChecked(true);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * The first showTab call sets currentTab before reaching here, so the index is never -1. The
     * shown fragment gets onTaskResult(null) on every switch, including a fragment created in the
     * same call.
     */
    private void notifyCurrentTabShown() {
        if (tabFragments != null) {
            BaseFragment fragment = tabFragments[currentTab];
            if (fragment != null) {
                fragment.onTaskResult(null);
            }
        }
    }

    /**
     * 隐藏其他的Fragment
     */
    private void hideOtherFragments(int index) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        // All nine slots are scanned, and null slots are tabs not yet created.
        for (int i = 0, length = tabFragments.length; i < length; i++) {
            BaseFragment fragment = tabFragments[i];
            if (i != index && fragment != null) transaction.hide(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {

        // When the current tab is a web fragment with history, back navigates inside the page
        // instead of asking to exit.
        if (handleBackInFragment()) {
            Fragment fragment = currentFragment();
            if (fragment instanceof BaseWebFragment) {
                ((BaseWebFragment) fragment).goBackIfPossible();
            }
        } else {
            showExitDialog();
        }
    }

    private Fragment currentFragment() {
        if (currentTab >= 0) {
            return tabFragments[currentTab];
        }
        return null;
    }
    /**
     * Returns false when there is no current tab or it is not a BaseWebFragment, so any other tab
     * goes straight to the exit dialog.
     */
    private boolean handleBackInFragment() {
        if (tabFragments == null) {
            return false;
        }
        Fragment fragment = currentFragment();
        if (fragment instanceof BaseWebFragment) {
            return ((BaseWebFragment) fragment).canGoBackWeb();
        }
        return false;
    }

    private void showExitDialog() {
        // The application exits from onCancel, while onConfirm closes the dialog and does nothing
        // else.
        showDialog(DialogConfig.of(getApplicationContext(), getString(R.string.ios_dialog_exit_app)), new ConfirmDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
                IkanApplication.getInstance().exitApplication();
            }
        });
    }

    /**
     * 返回当前可见的Fragment，没有则返回null
     */
    public Fragment findVisibleFragment(){
        // Returns the first non-null visible fragment in the manager's list order. Null entries
        // are skipped, and null is returned when none is visible.
        List<Fragment> fragments =  getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments){
            if (fragment!=null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * EventBus delivers DakaLoginEvent here by the onEvent method name. Each state code selects a
     * tab and radio, a reload, or a menu-mode switch. Unknown codes are ignored.
     */
    public void onEvent(DakaLoginEvent event){
        switch (event.getState()) {
            case 1:
                // showTab re-reads DAKA_LOGIN itself, so setting loginState here does not bypass
                // the login check.
                loginState=1;
                showTab(3);
                break;
            case 6:
                toyRadio.setChecked(true);
                showTab(2);
                break;
            case 5:
                albumRadio.setChecked(true);
                showTab(1);
                break;
            case 10:
                albumRadio.setChecked(true);
                showTab(1);
                break;
            case 12:
                recommendRadio.setChecked(true);

                showTab(0);
                break;
            case 2:
                // States 2 and 23 both return to the buyer menu on tab 0. State 2 also reloads
                // every part of the home fragment.
                recommendRadio.setChecked(true);
                sellerMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                showTab(0);
                if (homeFragment != null) {
                    homeFragment.reloadAll();
                }
                break;
            case 208:
                // Mirrors onActivityResult's handling of 208 and also reloads the home fragment.
                showTab(returnTab);
                switch(returnTab){
                    case 0:
                        recommendRadio.setChecked(true);
                        break;
                    case 1:
                        albumRadio.setChecked(true);
                        break;
                    case 2:
                        toyRadio.setChecked(true);
                        break;
                }
                if (homeFragment != null) {
                    homeFragment.reloadAll();
                }
                break;
            case 13:
                // The user-info reload runs only when the home fragment exists, and it runs on
                // whatever thread posted the event.
                if (homeFragment != null) {
                    homeFragment.reloadAll();
                    loadUserInfo();
                }
                break;
            case 23:
                recommendRadio.setChecked(true);
                sellerMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                showTab(0);
                break;
            case 24:
                // The badge shows the event's count, and a count of 0 hides it. For example, 5
                // shows "5".
                if (messageBadge != null) {
                    messageBadge.setVisibility(View.VISIBLE);
                    messageBadge.setText(event.getNumber()+"");
                }else{
                    messageBadge.setVisibility(View.GONE);
                }

                if(event.getNumber()==0){
                    messageBadge.setVisibility(View.GONE);
                }
                break;
            case 25:
                // MyUserInfo(102) is posted only while the "my" tab is the visible fragment.
                if(findVisibleFragment() == myFragment){
                    EventBus.getDefault().post(new MyUserInfo(102));
                }
                break;
            case 20:
                // Switches to the seller menu behind a loading overlay. performClick runs onClick
                // for the product entry, which highlights it and calls showTab(4).
                loadingLayout.setVisibility(View.VISIBLE);
                sellerMenuLayout.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.GONE);
                switchModeText.setText("正在切换至销售模式");
                if(sellerProductFragment != null){
                    sellerProductFragment.reloadProductCounts();
                }
                sellerProductLayout.performClick();
                // After 2000 ms, the overlay is hidden. The agent tip appears only when
                // ONE_AGENT_TIP_ONE is 1 and the product tab is still visible, and
                // showSellerAgentTip then writes 2 so the tip does not repeat.
                ContextHolder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                        int hasShowAgent= (int) preferenceStore.getSetting(IkanMainActivity.this, AppPrefs.SettingKey.ONE_AGENT_TIP_ONE);
                        Fragment fragment=findVisibleFragment();
                        if(hasShowAgent==1&&fragment==sellerProductFragment){
                            showSellerAgentTip();
                        }
                    }
                }, 2000L);
                break;
            case 21:
                loadingLayout.setVisibility(View.VISIBLE);
                sellerMenuLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                switchModeText.setText("正在切换至收藏模式");
                // Returns to the buyer menu by clicking the knowledge radio, which calls
                // showTab(3). That still opens the login screen if DAKA_LOGIN is 0.
                knowledgeRadio.performClick();
                ContextHolder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }, 2000L);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The superclass is called first, and handlePermissionResult then continues the permission
        // chain.
        handlePermissionResult(requestCode, grantResults);
    }

    private void handlePermissionResult(int requestCode, int[] grantResults) {
        // An empty result array, which the framework gives when a request is interrupted, is
        // ignored. No further request is made and requestPreloadData is not called.
        if (grantResults != null && grantResults.length > 0) {
            // Phone state is the last permission in the chain, so granting it starts the preload
            // request directly.
            if (requestCode == PERMISSION_PHONE_REQUEST) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestPreloadData();
                } else {
                    Toast.makeText(this, "您已拒绝读取设备权限", Toast.LENGTH_SHORT).show();
                    IkanApplication.getInstance().exitApplication();
                }
            } else if (requestCode == PERMISSION_STORAGE_REQUEST) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After storage is granted, the check repeats the second half of
                    // checkPermissionsAndLoad. It prompts for phone state if needed, otherwise it
                    // preloads.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_PHONE_REQUEST);
                    } else {
                        requestPreloadData();
                    }
                } else {
                    Toast.makeText(this, "您已拒绝读取设备权限", Toast.LENGTH_SHORT).show();
                    IkanApplication.getInstance().exitApplication();
                }
            }
        }
    }

    /**
     * The tip is anchored to the release entry, fades in and out over 600 ms each, and is
     * dismissed by back but not by outside touches. Setting ONE_AGENT_TIP_ONE to 2 afterwards
     * stops the state-20 handler from showing it again.
     */
    public void showSellerAgentTip() {
        if(sellerReleaseLayout != null){
            new TipPopupBuilder(IkanMainActivity.this)
                    .setLayout(R.layout.daka_my_agent_tip_sell)
                    .setGravity(0)
                    .init()
                    .setBackgroundColor(IkanMainActivity.this.getResources().getColor(R.color.daka_color_35))
                    .setTarget(sellerReleaseLayout)
                    .setFadeIn(600, 0f, 1f)
                    .setFadeOut(600, 1f, 0f)
                    .setCancelable(true)
                    .setOutsideTouchable(false)
                    .setTextColor(IkanMainActivity.this.getResources().getColor(R.color.daka_color_31))
                    .show();

            preferenceStore.putSetting(IkanMainActivity.this, AppPrefs.SettingKey.ONE_AGENT_TIP_ONE.getKey(), 2);
        }
    }
}
