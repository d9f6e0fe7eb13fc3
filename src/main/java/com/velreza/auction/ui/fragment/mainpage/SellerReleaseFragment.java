package com.velreza.auction.ui.fragment.mainpage;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseLoadingFragment;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import prefs.AppPrefs;

import com.velreza.auction.R;
import com.velreza.auction.bean.MyUserInfo;

/**
 * *类说明：卖家首页框架
 */
public class SellerReleaseFragment extends BaseLoadingFragment {

    private AppPrefs prefs;
    private Context context;


    private int count = 0;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.seller_home_release, container, false);
    }

    @Override
    public void initViews() {
        context = getActivity();


    }

    @Override
    public void initData() {

        EventBus.getDefault().register(this);
        prefs = new AppPrefs();

    }

    @Override
    public void onTaskStart() {
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MyUserInfo info) {


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void initListeners() {

    }


}
