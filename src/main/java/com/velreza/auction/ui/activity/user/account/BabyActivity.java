/*
 * Lists the user's babies in a grid and opens AddBabyActivity to add or edit one. loadBabies
 * fetches the list through BabyService and hands it to the adapter. The click listener maps a
 * tapped position back into babyList to pass that baby along. When the edit screen returns
 * RESULT_OK for requestCode, the list is fetched again, so changes made there show up here.
 */
package com.velreza.auction.ui.activity.user.account;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.norlatia.bean.v5.BabyQueryVO;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspBabyQueryBean;

import adapter.BabyAdapter;

import layout.GridLayoutFactory;

import service.BabyService;

import callback.ItemClickListener;
import callback.ResponseCallback;

import dialog.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 宝宝管理
 */
public class BabyActivity extends IkanToolBarActivity {

    /**
     * Given to the adapter at creation and replaced by each successful query; the click listener
     * indexes it by adapter position.
     */
    private List<BabyQueryVO> babyList = new ArrayList<BabyQueryVO>();

    private RecyclerView recyclerView;
    private BabyAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_baby);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
    }


    @Override
    public void initData() {
        setTitle(getString(R.string.my_baby));
        recyclerView.setLayoutManager(GridLayoutFactory.create(getApplicationContext()));
        adapter = new BabyAdapter(getApplicationContext(), babyList);
        recyclerView.setAdapter(adapter);
        loadBabies();
    }

    private void loadBabies() {
        BabyService.query(new ResponseCallback<RspBabyQueryBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(RspBabyQueryBean rspBabyQueryBean) {
                hideLoading();
                // A null list keeps the previous contents, and a failure only hides the loading
                // state.
                if (rspBabyQueryBean.babys != null) {
                    babyList = rspBabyQueryBean.babys;
                    adapter.setData(rspBabyQueryBean.babys);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                hideLoading();
            }
        });
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, String value, int position) {
                Intent intent = new Intent(getApplicationContext(), AddBabyActivity.class);
                // The add item is capped at three babies: with babyList holding 3, only the tip is
                // shown. Any other item passes the baby at that position as the extra, which puts
                // AddBabyActivity in update mode.
                if (adapter.getItemType(position) == adapter.getAddItemType()) {
                    if (babyList.size() >= 3) {
                        showMaxBabyTip();
                        return;
                    }
                } else {
                    intent.putExtra("baby", babyList.get(position));
                }
                startActivityForResult(intent, requestCode);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Declared final with a constant value so that it can serve as a case label in
     * onActivityResult.
     */
    private final int requestCode = 1234;

    @Override
    protected void onActivityResult(int actRequestCode, int resultCode, Intent data) {
        super.onActivityResult(actRequestCode, resultCode, data);
        // Reloads only when the child screen reported RESULT_OK after a save or delete; any other
        // result leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (actRequestCode) {
                case requestCode:
                    loadBabies();
                    break;
            }
        }
    }

    @Override
    protected void onReload() {
        loadBabies();
    }

    private void showMaxBabyTip() {
        showDialog(DialogUtil.tipMessage(getApplicationContext(), "最多可以添加三个宝宝"), null);
    }
}
