/*
 * A multi-step region picker that reuses itself as each step, chaining new instances of this
 * screen through Intent extras. Each instance reads its step, parent id and the names and ids
 * chosen so far in loadData, then fetches the child list for that parent into the adapter. Tapping
 * an item starts the next step with the accumulated selection. At the district step, or on saving
 * a typed name for a non-China country, it posts an UploadAgentImg event on EventBus and closes
 * the chain of pickers.
 */
package com.velreza.auction.ui.activity.dakaaddress;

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

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.AgentCountryAdapter;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.ApplyAgentCountryData;
import com.velreza.auction.bean.dakabean.ApplyAgentCountryData.DataBean;
import com.velreza.auction.bean.event.dakaevent.UploadAgentImg;
import com.velreza.auction.view.ClearEditText;

import de.greenrobot.event.EventBus;

import http.UserApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * initTitle uses mAdapter, so initTopBar must already have run.
 */
public class AddCountryActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_all_title)
    TextView mTvAllTitle;
    @BindView(R.id.rv_list_country)
    RecyclerView mRvListCountry;
    @BindView(R.id.ll_select_province)
    LinearLayout mLlSelectProvince;
    private Context mContext;
    private ArrayList<DataBean> mDataList = new ArrayList<>();
    private AgentCountryAdapter mAdapter;
    /**
     * Parent id sent as parent_id when loading the list; 0 selects the top-level list and triggers
     * the reordering in loadAddressList.
     */
    int mParentId;
    /**
     * Current depth from the "number" extra: 0 when absent (top level), then 1, 2 and 3 for each
     * later level, with 3 being the last before the result is posted.
     */
    int mStep;
    @BindView(R.id.cet_province)
    ClearEditText mCetProvince;
    @BindView(R.id.ll_inpout_province)
    LinearLayout mLlInpoutProvince;
    int mCountryId;
    int mProvinceId;
    int mCityId;
    /**
     * Equals 9 only when a non-China country was picked; the screen then takes a typed province
     * name instead of showing a list.
     */
    int mTag;
    String mProvince;
    String mCityName;
    String mCountryName;

    @Override
    protected void initViews() {
        setContentView(R.layout.country_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("所在地区");
        mContext = this;
        mRvListCountry.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AgentCountryAdapter(mDataList, mContext);
        mRvListCountry.setAdapter(mAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // Every extra defaults to 0 or null, so the first screen, started without them, is step 0
        // with parent 0.
        mTag = getIntent().getIntExtra("tagcountry", 0);
        mParentId = getIntent().getIntExtra("countryId", 0);
        mStep = getIntent().getIntExtra("number", 0);
        mCountryId = getIntent().getIntExtra("country_id", 0);
        mProvinceId = getIntent().getIntExtra("province_id", 0);
        mCityId = getIntent().getIntExtra("city_id", 0);
        mCityName = getIntent().getStringExtra("cityname");
        mProvince = getIntent().getStringExtra("province");
        mCountryName = getIntent().getStringExtra("countryname");

        // Text-input mode skips the network load entirely and turns the toolbar menu text into the
        // save action handled in initTitle.
        if (mTag == 9) {
            mLlSelectProvince.setVisibility(View.GONE);
            mLlInpoutProvince.setVisibility(View.VISIBLE);
            menuTextView.setText("保存");
            menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        }else {
            mLlSelectProvince.setVisibility(View.VISIBLE);
            mLlInpoutProvince.setVisibility(View.GONE);
            menuTextView.setText("");
            loadAddressList(mParentId + "");
        }


    }

    /**
     * 获取国家,省,市,区列表
     *
     * @param paremId
     */
    private void loadAddressList(String paremId) {
        Map<String, String> params = new HashMap<>();
        params.put("parent_id", paremId);
        UserApi.fetchApplyAgentCountry(mContext, params, "https://api2.app.example/AgentExtend/getAddressInfo", new HttpCallback<ApplyAgentCountryData>() {
            @Override
            public void onSuccess(ApplyAgentCountryData applyAgentCountryData) {
                // A null body or an adapter not yet created leaves the current list untouched.
                if (applyAgentCountryData.getData() != null && mAdapter != null) {
                    mDataList.clear();
                    mDataList.addAll(applyAgentCountryData.getData());
                    // Example: data [A, B, C] becomes [C, A, B, C] after the insert, then
                    // remove(3) (the original size, used as an index) drops the trailing C, giving
                    // [C, A, B].
                    if (mParentId == 0) {
                        // Move the last entry of the top-level list to the front
                        mDataList.add(0, applyAgentCountryData.getData().get(applyAgentCountryData.getData().size() - 1));
                        mDataList.remove(applyAgentCountryData.getData().size());
                    }
                    mAdapter.setData(mDataList);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                showLongToast((CharSequence) msg);
            }
        });
    }

    @Override
    public void initTitle() {

        // Each item's getProvince_id serves as its id at every level and is passed as "countryId",
        // so it becomes the parent id of the next screen's list.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                DataBean dataBean = mAdapter.getItem(position);
                Intent intent = new Intent(AddCountryActivity.this, AddCountryActivity.class);
                intent.putExtra("countryId", dataBean.getProvince_id());
                // Step 1 carries the chosen country forward and adds the picked province; step 2
                // adds the picked city; the names and ids are re-sent on every hop because each
                // instance only knows its own extras.
                if (mStep == 1) {
                    intent.putExtra("number", 2);
                    intent.putExtra("country_id", mCountryId);
                    intent.putExtra("province_id", dataBean.getProvince_id());
                    intent.putExtra("province", dataBean.getName());
                    intent.putExtra("countryname", mCountryName);
                    startActivity(intent);
                } else if (mStep == 2) {
                    intent.putExtra("number", 3);
                    intent.putExtra("country_id", mCountryId);
                    intent.putExtra("countryname", mCountryName);
                    intent.putExtra("province_id", mProvinceId);
                    intent.putExtra("province", mProvince);
                    intent.putExtra("city_id", dataBean.getProvince_id());
                    intent.putExtra("cityname", dataBean.getName());
                    startActivity(intent);
                } else if (mStep == 3) {
                    UploadAgentImg uploadAgentImg = new UploadAgentImg();
                    uploadAgentImg.setCountry(mCountryName);
                    uploadAgentImg.setCountry_id(mCountryId);
                    uploadAgentImg.setProvince_id(mProvinceId);
                    uploadAgentImg.setProvince(mProvince);
                    uploadAgentImg.setCity_id(mCityId);
                    uploadAgentImg.setCity(mCityName);
                    uploadAgentImg.setDistrict_id(dataBean.getProvince_id());
                    uploadAgentImg.setDistrict(dataBean.getName());
                    uploadAgentImg.setCode(2);
                    EventBus.getDefault().post(uploadAgentImg);
                    // Every earlier picker in the chain is an instance of this same class, so they
                    // are closed by class through ActivityStack before this instance finishes
                    // itself.
                    ActivityStack.getInstance().finishActivityOfClass(AddCountryActivity.class);
                    ActivityStack.getInstance().finishActivityOfClass(AddCountryActivity.class);
                    ActivityStack.getInstance().finishActivityOfClass(AddCountryActivity.class);
                    AddCountryActivity.this.finish();
                } else {
                    // Only an item named exactly "中国" continues to the province list; any other
                    // country goes to a new instance in text-input mode (tagcountry 9) without a
                    // "number" extra.
                    if (dataBean.getName().equals("中国")) {
                        intent.putExtra("number", 1);
                        intent.putExtra("country_id", dataBean.getProvince_id());
                        intent.putExtra("countryname", dataBean.getName());
                    } else {
                        intent.putExtra("country_id", dataBean.getProvince_id());
                        intent.putExtra("countryname", dataBean.getName());
                        intent.putExtra("tagcountry", 9);
                    }
                    startActivity(intent);
                }

            }
        });

        // Acts only in text-input mode; in list mode the menu text is empty and a tap with an
        // empty field still just shows the toast.
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = mCetProvince.getText().toString().trim();
                  if (TextUtils.isEmpty(province)) {
                    showLongToast((CharSequence) "您还未输入所在城市名!");
                }else if (mTag == 9){
                    // Only country and the typed name (as province) are set here; no province,
                    // city or district ids are filled in.
                    UploadAgentImg uploadAgentImg =new UploadAgentImg();
                    uploadAgentImg.setCountry_id(mCountryId);
                    uploadAgentImg.setCountry(mCountryName);
                    uploadAgentImg.setProvince(province);
                    uploadAgentImg.setCode(2);
                    EventBus.getDefault().post(uploadAgentImg);
                    ActivityStack.getInstance().finishActivityOfClass(AddCountryActivity.class);
                    AddCountryActivity.this.finish();
                 }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
