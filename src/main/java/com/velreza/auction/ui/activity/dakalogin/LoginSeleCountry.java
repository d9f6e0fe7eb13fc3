/*
 * Shows a list of countries fetched from the server and returns the one the user taps to the
 * calling activity. The RecyclerView and its adapter are set up first over an empty list, and a
 * header row is added to the adapter. loadCountryCodes then fills that list from the network
 * response. A tap puts the chosen CountData.DataBean into the result Intent under "country", sets
 * result code 1073 and closes the screen.
 */
package com.velreza.auction.ui.activity.dakalogin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.UserRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.CountrySelectAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.CountData;
import com.velreza.auction.view.dakaview.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * 选择国家
 */

public class LoginSeleCountry extends IkanToolBarActivity {
    @BindView(R.id.rv_sele_country)
    RecyclerView mRvSeleCountry;

    private Activity activity;
    private View headerView;
    private CountrySelectAdapter adapter;
    /**
     * The adapter shares this list, and showCountries refills it in place, so the screen shows no
     * rows until a request succeeds.
     */
    private List<CountData.DataBean> countries = new ArrayList<>();

    @Override
    protected void initViews() {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_sele_country);
    }

    @Override
    public void initTopBar() {
        // Must be set before initCountryAdapter, which passes activity to the adapter.
        activity = this;
        ButterKnife.bind(this);
        mRvSeleCountry.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before addCountryHeader adds the header to it, so these two calls
        // must keep this order.
        initCountryAdapter();
        addCountryHeader();
    }

    /**
     * 给列表添加头部布局
     */
    private void addCountryHeader() {
        headerView = View.inflate(this, R.layout.daka_select_country_header, null);
        adapter.addHeaderView(headerView);
    }

    /**
     * 初始化国家列表的适配器
     */
    private void initCountryAdapter() {
        //默认给一个空的数据
        adapter = new CountrySelectAdapter(countries, activity);
        adapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        adapter.setLoadMoreView(new LoadMoreView());
        mRvSeleCountry.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadCountryCodes();
    }

    /**
     * 用于获取地区编号和地区名称的网络访问
     */
    private void loadCountryCodes() {
        HashMap<String, String> maps = new HashMap<>();
        // The params map is sent empty, and the loading dialog opened in onStart is closed in both
        // onSuccess and onError.
        UserRequests.getCount(activity, maps, "https://api.example/Login/getCountryCode", new HttpCallback<CountData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(CountData data) {

                dismissLoadingDialog();
                // A null response or a null data list leaves the current list untouched, so on the
                // first load the screen simply stays empty.
                if (data != null && data.getData() != null) {
                    showCountries(data.getData());
                }
            }

            @Override
            public void onError(int code, String msg) {
                dismissLoadingDialog();
                // The cast makes the call use the CharSequence overload of showToast.
                showToast((CharSequence) msg);
            }
        });
    }

    /**
     * 刷新地区的数据
     */
    private void showCountries(List<CountData.DataBean> list) {
        // Clearing before copying replaces every entry, so a repeated load does not add
        // duplicates; the adapter then gets the same list object it already holds.
        countries.clear();
        countries.addAll(list);
        if (adapter != null) {
            adapter.setNewData(countries);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTitle() {
        // This uses adapter, so it has to run after initCountryAdapter has created it, or it
        // throws NullPointerException.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter ada, View view, int position) {

                CountData.DataBean bean = adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("country", bean);
                // NoteLoginActivity checks for 1073 as the result of its 1074 request before it
                // reads the "country" extra.
                setResult(1073, intent);
                finish();
            }
        });

    }

}
