/*
 * Shows the bank cards fetched from the card list endpoint, with an empty-state view when there
 * are none and an add-card row attached as the list's footer. Tapping a card returns it to the
 * caller with result code 1071 when started with status 2, and otherwise opens UnbindBankCard for
 * it. The footer row and tv_add_bank both open WalletPayPassWord with tag 1. The list reloads when
 * an AddBankEvent with code 1 arrives, which AddBankCard posts after a successful add.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.BankCardApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.BankCardAdapter;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.BankCardListData;
import com.velreza.auction.bean.event.dakaevent.AddBankEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recycler.BaseRecyclerAdapter;

/**
 * Description:
 * 钱包银行卡列表
 */

public class BankCardList extends IkanToolBarActivity {
    @BindView(R.id.rv_bank_card)
    RecyclerView mRvBankCard;
    @BindView(R.id.tv_add_bank)
    TextView mTvAddBank;
    @BindView(R.id.ll_not_bank)
    LinearLayout mLlNotBank;
    /**
     * Single list instance shared with bankCardAdapter; loadBankCardList clears and refills it in
     * place on each successful load.
     */
    private List<BankCardListData.DataBean.CardInfoBean> cardInfoList = new ArrayList<>();
    private BankCardAdapter bankCardAdapter;
    /**
     * headView is the inflated layout attached as the adapter's footer; footView is the add-card
     * row inside it, which gets its click listener in initTitle.
     */
    private View headView;
    private RelativeLayout footView;
    /**
     * 为2时点击银行卡返回所选银行卡
     */
    private int status;

    @Override
    protected void initViews() {
        setContentView(R.layout.bank_card_list);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        titleView.setText("我的银行卡");
    }

    @Override
    public void initTitle() {
        // Uses footView and bankCardAdapter, which are created in loadData, so loadData must have
        // run before this.
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankCardList.this, WalletPayPassWord.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
            }
        });
        bankCardAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                BankCardListData.DataBean.CardInfoBean itemdata = bankCardAdapter.getItem(position);
                // With status 2 the tapped card goes into the result as itemdata with code 1071
                // and the screen closes; with the default 0 the unbind screen opens for that card
                // instead.
                if (status == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("itemdata", itemdata);
                    setResult(1071, intent);
                    finish();
                } else {
                    Intent intent = new Intent(BankCardList.this, UnbindBankCard.class);
                    intent.putExtra("bank_item", itemdata);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Registered here and unregistered in onDestroy, so AddBankEvent reloads reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        status = getIntent().getIntExtra("status", 0);
        mRvBankCard.setLayoutManager(new LinearLayoutManager(this));
        bankCardAdapter = new BankCardAdapter(cardInfoList, this);
        bankCardAdapter.openLoadAnimation(BaseRecyclerAdapter.SLIDEIN_BOTTOM);
        mRvBankCard.setAdapter(bankCardAdapter);
        // The footer layout must be inflated before the first load, because the success callback
        // adds headView to the adapter.
        inflateAddCardHeader();
        loadBankCardList();
    }

    private void inflateAddCardHeader() {
        headView = View.inflate(BankCardList.this, R.layout.add_bank_list_head, null);
        footView = (RelativeLayout) headView.findViewById(R.id.rl_add_bank_foot);
    }

    /**
     * 加载银行卡列表
     */
    public void loadBankCardList() {
        HashMap<String, String> map = new HashMap<>();
        BankCardApi.fetchBankCardList(this, map, "https://api2.service.example/BankCard/bankCardList"
                , new HttpCallback<BankCardListData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(BankCardListData obj) {
                        dismissLoadingDialog();
                        // Assumes obj.getData() is non-null; a null or empty card_info, such as a
                        // response with zero cards, takes the else branch and shows the empty
                        // view.
                        if (obj.getData().getCard_info() != null && obj.getData().getCard_info().size() > 0
                                && bankCardAdapter != null) {
                            mRvBankCard.setVisibility(View.VISIBLE);
                            mLlNotBank.setVisibility(View.GONE);
                            // When a footer already exists, headView is removed and then added
                            // again, so a reload re-attaches it rather than adding it on top of
                            // the existing footer.
                            if (bankCardAdapter.getFooterLayout() == null) {
                                bankCardAdapter.addFooterView(headView);
                            } else {
                                bankCardAdapter.removeFooterView(headView);
                                bankCardAdapter.addFooterView(headView);
                            }
                            // Clearing before addAll replaces the old cards rather than appending,
                            // so two reloads that return the same two cards still show two rows.
                            cardInfoList.clear();
                            cardInfoList.addAll(obj.getData().getCard_info());
                            bankCardAdapter.setNewData(cardInfoList);
                        } else {
                            // When no cards come back the add row is detached, because the
                            // empty-state layout is shown in place of the list.
                            bankCardAdapter.removeFooterView(headView);
                            mRvBankCard.setVisibility(View.GONE);
                            mLlNotBank.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        showLongToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //添加银行卡界面事件
    public void onEventMainThread(AddBankEvent event) {
        // Only code 1 triggers a reload, and that is the value AddBankCard posts after a
        // successful add.
        if (event.getCode() == 1) {
            loadBankCardList();
        }
    }


    @OnClick(R.id.tv_add_bank)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank:
                // Same target and tag as the footer row, so both add-card entry points start the
                // flow the same way.
                Intent intent = new Intent(this, WalletPayPassWord.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                break;
        }
    }
}
