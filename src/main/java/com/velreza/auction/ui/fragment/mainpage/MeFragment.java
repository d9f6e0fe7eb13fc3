/*
 * Fragment for the user's own page. It inflates its layout and registers with the default EventBus
 * when data is initialised. It unregisters in onDestroy, so it hears events only while alive.
 * MyUserInfo events with code 100 take the same path as a swipe refresh, which is
 * initNetErrorView.
 */
package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseLoadingFragment;

import com.velreza.auction.R;
import com.velreza.auction.bean.MyUserInfo;
import com.velreza.auction.bean.dakabean.UserCentreData;
import com.velreza.auction.ui.fragment.usercenter.MyBuyFragment;
import com.velreza.auction.ui.fragment.usercenter.MySellFragment;

import de.greenrobot.event.EventBus;

import app.util.ConfigManager;

/**
 * 我的页面
 */
public class MeFragment extends BaseLoadingFragment
        implements SwipeRefreshLayout.OnRefreshListener{

    /* 数据 */
    private UserCentreData userData;
    private String[] titles = new String[]{"我买","我卖"};

    /*我买Fragment*/
    private MyBuyFragment buyFragment;
    private MySellFragment sellFragment;

    /**
     * Stays null until initUserCache is called with a Context.
     */
    private ConfigManager userCache; // 缓存用户信息

    /**
     * 重写创建视图
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the layout takes its params from container without being added
        // to it; the fragment host attaches the returned view.
        return inflater.inflate(R.layout.daka_fragment_me, container, false);
    }

    @Override
    public void initContext() {
    }

    @Override
    public void initView() {
        // context is the inherited field, set here to the hosting activity once the view exists.
        context = getActivity(); // 上下文
    }

    private void initLoadingView() {
    }

    @Override
    public void initData(){
        //注册订阅者
        EventBus.getDefault().register(this);
        initNetErrorView();
    }


    private void initNetErrorView() {
    }

    /**
     * 初始化用户信息缓存
     *
     * @param context
     */
    public void initUserCache(Context context) {
        userCache = ConfigManager.getInstance(context);
    }

    private void removeNetErrorView(){
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onRefresh() {
        initNetErrorView();
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
    }


    @Override
    public void onDestroy() {
        // Unregistering drops EventBus's reference to this fragment, so no events reach it after
        // destruction.
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法
     * @param event
     */
    public void onEventMainThread(MyUserInfo event){
        // Only code 100 has an effect; every other code falls through to default and is ignored.
        switch (event.getCode()) {
            case 100:
                initNetErrorView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
