/*
 * Shows the same search layout as the agent screen with an artist hint, but runs no search. It
 * binds the views, reads the stored token into a field, and handles only the back and cancel
 * buttons. It registers with the default EventBus in initData and unregisters in onDestroy. It
 * receives MyUserInfo events on the main thread through a handler that does nothing.
 */
package com.velreza.auction.ui.activity.dakahome;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.MyUserInfo;

import de.greenrobot.event.EventBus;

import prefs.AppPrefs;

public class DakaSearchArtistActivity extends LoadingActivity{
    @BindView(R.id.tv_syn_tit_line)
    TextView mTvSynTitLine;
    @BindView(R.id.ll_home_search_emptyview)
    LinearLayout mLlHomeSearchEmptyview;
    @BindView(R.id.iv_home_search_back)
    ImageView mIvHomeSearchBack;
    @BindView(R.id.iv_home_search_cancel)
    TextView mIvHomeSearchCancel;
    @BindView(R.id.ed_home_serach)
    EditText mEdHomeSerach;
    @BindView(R.id.rl_seach_tit)
    RelativeLayout mRlSeachTit;
    @BindView(R.id.rl_syn_tit)
    RelativeLayout mRlSynTit;
    @BindView(R.id.rv_home_product_search)
    RecyclerView mRvHomeProductSearch;
    @BindView(R.id.product_search_swipe)
    SwipeRefreshLayout mProductSearchSwipe;
    @BindView(R.id.rl_auction_parent)
    RelativeLayout mRlAuctionParent;
    private AppPrefs prefs;
    /**
     * Read once in initData from the stored DAKA_MY_TOKEN setting.
     */
    private String token;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_home_search_product);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; registering twice or leaving the screen without
        // unregistering would break that pairing.
        EventBus.getDefault().register(this);
        prefs = new AppPrefs();
        token = (String) prefs.getSetting(this, AppPrefs.SettingKey.DAKA_MY_TOKEN);
        mEdHomeSerach.setHint("搜索艺术家");
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        //取消Eventbus的注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The greenrobot EventBus of this package refuses to register an object that has no onEvent
     * method, so this handler is what lets the register in initData succeed. The MainThread suffix
     * makes delivery run on the UI thread.
     */
    public void onEventMainThread(MyUserInfo event) {
    }

    //隐藏软键盘
    private void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, and then there is nothing
        // to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    @OnClick({R.id.iv_home_search_back, R.id.iv_home_search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_search_back:
                finish();
                break;
            // Cancel finishes the DakaHomeSearchActivity instances through ActivityStack and then
            // this screen, while back closes only this screen.
            case R.id.iv_home_search_cancel:
                ActivityStack.getInstance().finishActivityOfClass(DakaHomeSearchActivity.class);
                finish();
                break;
        }
    }
}
