/*
 * Guides the user through picking a location as a chain of CountryActivity screens, one per level,
 * each configured by its launch Intent. The top level lists entries from the address service for
 * parent id 0. Picking the name tested in the click handler opens a province list (mode 1), and
 * picking a province opens a city list (mode 2). Picking a city posts an UploadAgentImg event on
 * EventBus with code 88 and closes the chain. Any other top-level pick opens a screen with
 * tagcountry 9, which shows a text field instead of a list and posts code 99 with the typed name
 * when the menu button is pressed.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AgentCountryAdapter;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.ApplyAgentCountryData;
import com.velreza.auction.bean.event.dakaevent.UploadAgentImg;
import com.velreza.auction.view.ClearEditText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_all_title)
    TextView mTvAllTitle;
    @BindView(R.id.rv_list_country)
    RecyclerView mRvListCountry;
    @BindView(R.id.ll_select_province)
    LinearLayout mLlSelectProvince;
    @BindView(R.id.cet_province)
    ClearEditText mCetProvince;
    @BindView(R.id.ll_inpout_province)
    LinearLayout mLlInpoutProvince;
    private Context context;
    private AgentCountryAdapter adapter;
    /**
     * This is the backing list handed to the adapter in initTopBar. loadCountries replaces its
     * contents in place, so the adapter and this field keep sharing one list.
     */
    private ArrayList<ApplyAgentCountryData.DataBean> provinces = new ArrayList<>();
    /**
     * These values are read once from the Intent in loadData. parentId is the id whose children
     * are listed. Mode 1 and 2 select province and city handling, and any other value selects the
     * top-level handling. tagCountry 9 switches the screen to typed input.
     */
    int parentId;
    int mode;
    int tagCountry;
    int countryId;
    int provinceId;
    String provinceName;
    String countryName;

    @Override
    protected void initViews() {
        setContentView(R.layout.country_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("所在地区");
        context = CountryActivity.this;

        mRvListCountry.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here and initTitle registers its click listener on it, so this
        // method has to run before initTitle.
        adapter = new AgentCountryAdapter(provinces, context);
        mRvListCountry.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // This reads from the activity's adapter field, not from the callback parameter of
                // the same name.
                ApplyAgentCountryData.DataBean data = CountryActivity.this.adapter.getItem(position);

                Intent i = new Intent(CountryActivity.this, CountryActivity.class);
                // This extra becomes the next screen's parentId in loadData, so that screen lists
                // the children of the clicked entry.
                i.putExtra("countryId", data.getProvince_id());
                if (mode == 1) {
                    // a province was picked, continue with its cities
                    i.putExtra("number", 2);
                    // The country id and name are carried forward so that the city level can
                    // report the whole path.
                    i.putExtra("country_id", countryId);
                    i.putExtra("province_id", data.getProvince_id());
                    i.putExtra("province", data.getName());
                    i.putExtra("countryname", countryName);
                    startActivity(i);
                } else if (mode == 2) {
                    // a city was picked, report the whole selection
                    UploadAgentImg img = new UploadAgentImg();
                    img.setCountry_id(countryId);
                    img.setProvince_id(provinceId);
                    // At city level the clicked entry's province_id field holds the city id.
                    img.setCity_id(data.getProvince_id());
                    img.setCity(data.getName());
                    img.setCountry(countryName);
                    img.setCode(88);
                    img.setProvince(provinceName);
                    EventBus.getDefault().post(img);

                    // Each level is its own CountryActivity, so the earlier screens of the chain
                    // are closed through ActivityStack before this one finishes.
                    ActivityStack.getInstance().finishActivityOfClass(CountryActivity.class);
                    ActivityStack.getInstance().finishActivityOfClass(CountryActivity.class);
                    finish();
                } else {
                    // Only an entry whose name equals this literal continues into the province
                    // list. Any other entry launches with tagcountry 9 and no number, so it gets
                    // the typed-input screen.
                    if (data.getName().equals("中国")) {
                        i.putExtra("number", 1);
                        i.putExtra("country_id", data.getProvince_id());
                        i.putExtra("countryname", data.getName());
                    } else {
                        i.putExtra("country_id", data.getProvince_id());
                        i.putExtra("countryname", data.getName());
                        i.putExtra("tagcountry", 9);
                    }
                    startActivity(i);
                }
            }
        });

        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty, which triggers the
                // toast.
                String city = mCetProvince.getText().toString().trim();
                if (TextUtils.isEmpty(city)) {
                    showLongToast("您还未输入所在城市名!");
                } else {
                    // Only the typed-input screen posts anything. On list screens, non-empty input
                    // is ignored.
                    if (tagCountry == 9) {
                        UploadAgentImg img = new UploadAgentImg();
                        img.setCountry_id(countryId);
                        img.setCountry(countryName);
                        img.setProvince(city);
                        img.setCode(99);
                        EventBus.getDefault().post(img);

                        // This screen sits one level below the top-level list, so only one earlier
                        // screen is asked to close.
                        ActivityStack.getInstance().finishActivityOfClass(CountryActivity.class);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Missing extras read as 0 for ints and null for strings, and that is what the first,
        // top-level screen receives.
        tagCountry = getIntent().getIntExtra("tagcountry", 0);
        parentId = getIntent().getIntExtra("countryId", 0);
        mode = getIntent().getIntExtra("number", 0);
        countryId = getIntent().getIntExtra("country_id", 0);
        provinceId = getIntent().getIntExtra("province_id", 0);
        provinceName = getIntent().getStringExtra("province");
        countryName = getIntent().getStringExtra("countryname");
        // Screens with tagcountry 9 never call loadCountries, so their list stays empty.
        if (tagCountry == 9) {
            mLlSelectProvince.setVisibility(View.GONE);
            mLlInpoutProvince.setVisibility(View.VISIBLE);
            menuTextView.setText("保存");
            menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        } else {
            mLlSelectProvince.setVisibility(View.VISIBLE);
            mLlInpoutProvince.setVisibility(View.GONE);
            menuTextView.setText("");
            // parentId is sent as a decimal string, and 0 requests the top level.
            loadCountries(parentId + "");
        }
    }

    private void loadCountries(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("parent_id", id);
        UserApi.fetchApplyAgentCountry(context, params,
                "https://api.shop.example/AgentExtend/getAddressInfo", new HttpCallback<ApplyAgentCountryData>() {
                    @Override
                    public void onSuccess(ApplyAgentCountryData data) {
                        if (data.getData() != null && adapter != null) {
                            provinces.clear();
                            provinces.addAll(data.getData());
                            // At the top level, the last entry returned is moved to the front. For
                            // example, [A, B, C] becomes [C, A, B, C] after add(0, C), and
                            // remove(3) drops the old tail, leaving [C, A, B]. The int argument
                            // makes remove work by position.
                            if (parentId == 0) {
                                // top level: move the last entry to the front
                                provinces.add(0, data.getData().get(data.getData().size() - 1));
                                provinces.remove(data.getData().size());
                            }
                            // setNewData receives the same list object the adapter was built with.
                            adapter.setNewData(provinces);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the server message is shown and the list keeps its previous
                        // contents.
                        showLongToast(message);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
