/*
 * Shows the user's wallet balances fetched from a remote endpoint and opens the wallet's
 * sub-screens. initData registers for EventBus events, reads the stored token and calls
 * loadWalletInfo. A successful response is kept in moneyData and rendered by bindMoneyData, which
 * also opens a prompt when no security password is set. A MoneyEvent with code 1 triggers a fresh
 * load. onClick maps each tapped view to the next screen and passes the available change amount
 * once moneyData has loaded. onDestroy unregisters from EventBus and closes any open prompt.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakarsp.UserMoneyData;
import com.velreza.auction.ui.activity.themeauction.DakaPayChangeActivity;

import de.greenrobot.event.EventBus;

import http.ApiClient5;

import callback.ResponseCallback;

import prefs.PrefsStore;

public class DakaUserMoneybagActivity extends IkanToolBarActivity {

    @Bind(R.id.tv_total_name)
    TextView mTvTotalName;
    @Bind(R.id.tv_money_total)
    TextView mTvMoneyTotal;
    @Bind(R.id.tv_tit_linqian)
    TextView mTvTitLinqian;
    @Bind(R.id.tv_tit_jpb)
    TextView mTvTitJpb;
    @Bind(R.id.iv_my_canpai)
    ImageView mIvMyCanpai;
    @Bind(R.id.tv_available_change)
    TextView mTvAvailableChange;
    @Bind(R.id.img_my_help_credit_rules)
    ImageView mImgMyHelpCreditRules;
    @Bind(R.id.view_divider_line_15)
    View mViewDividerLine15;
    @Bind(R.id.rl_wallet_linqian)
    RelativeLayout mRlWalletLinqian;
    @Bind(R.id.iv_my_shoucang)
    ImageView mIvMyShoucang;
    @Bind(R.id.tv_linqian_dongjie)
    TextView mTvLinqianDongjie;
    @Bind(R.id.tv_jpb_dongjie)
    TextView mTvJpbDongjie;
    @Bind(R.id.tv_dongjiezhong)
    TextView mTvDongjiezhong;
    @Bind(R.id.rl_wallet_dongjie)
    RelativeLayout mRlWalletDongjie;
    @Bind(R.id.iv_my_za)
    ImageView mIvMyZa;
    @Bind(R.id.rl_wallet_zanzhu)
    RelativeLayout mRlWalletZanzhu;
    @Bind(R.id.iv_my_mingxi)
    ImageView mIvMyMingxi;
    @Bind(R.id.rl_wallet_mingxi)
    RelativeLayout mRlWalletMingxi;
    @Bind(R.id.view_divider_line_2)
    View mViewDividerLine2;
    @Bind(R.id.view_divider_line_12)
    View mViewDividerLine12;
    @Bind(R.id.view_divider_line_13)
    View mViewDividerLine13;
    @Bind(R.id.iv_my_safe_set)
    ImageView mIvMySafeSet;
    @Bind(R.id.img_my_help_about_ikan)
    ImageView mImgMyHelpAboutIkan;
    @Bind(R.id.rl_wallet_safe_set)
    RelativeLayout mRlWalletSafeSet;
    @Bind(R.id.tv_money_withdraw)
    TextView mTvMoneyWithdraw;
    @Bind(R.id.tv_money_recharge)
    TextView mTvMoneyRecharge;
    @Bind(R.id.id_ll_panle)
    LinearLayout mIdLlPanle;
    @Bind(R.id.my_scrollview)
    ScrollView mMyScrollview;
    /**
     * Holds at most one prompt at a time. showSetPasswordPopup replaces it and onDestroy dismisses
     * it.
     */
    PopupWindow popupWindow;
    private PrefsStore preferences;
    /**
     * Set in initView. initData and onClick use it as the Context, so initView must run before
     * them.
     */
    private Activity activity;
    /**
     * Read once in initData and appended to the request query on every load.
     */
    private String token;
    /**
     * Stays null until the first successful load. The intent-building cases in onClick check it
     * before reading any amount.
     */
    private UserMoneyData moneyData;

    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_user_moneybag);
    }

    @Override
    public void initView() {
        // Has to run after setContentView in initContentView, or the required-view lookups fail
        // because the views don't exist yet.
        ButterKnife.bind(this);
        activity = this;
        titleView.setText("大咖钱包");
    }

    @Override
    public void initData() {
        // Needed for onEventMainThread to receive MoneyEvent. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        preferences = new PrefsStore();
        token = (String) preferences.get(activity, PrefsStore.PrefKey.DAKA_MY_TOKEN);
        loadWalletInfo();
    }

    // 加载用户钱包信息
    private void loadWalletInfo() {
        // onStart shows the loading dialog, and both onSuccess and onFailure dismiss it, so
        // whichever result arrives closes the dialog.
        ApiClient5.get("https://api.shop.example/v1/wallet/jpb_info?token=" + token, new ResponseCallback<UserMoneyData>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(UserMoneyData response) {
                dismissLoadingDialog();
                bindMoneyData(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissLoadingDialog();
                // The cast selects the CharSequence overload of showToast for the server's
                // message.
                showToast((CharSequence) msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeRefresh();
    }

    private void releaseResources() {
    }

    @Override
    public void initListener() {

    }

    // 绑定用户资金数据
    private void bindMoneyData(UserMoneyData moneyData) {
        this.moneyData = moneyData;
        mTvMoneyTotal.setText("¥" + moneyData.getData().getWallet().getTotal_amount());
        mTvTitLinqian.setText("零钱:¥" + moneyData.getData().getChange().getTotal_amount());
        mTvTitJpb.setText("竞拍宝:¥" + moneyData.getData().getJpb().getTotal());
        mTvAvailableChange.setText("可用零钱:¥" + moneyData.getData().getChange().getAvailable());
        mTvLinqianDongjie.setText("零钱冻结中:¥" + moneyData.getData().getChange().getFrozen_total());
        mTvJpbDongjie.setText("竞拍宝冻结中:¥" + moneyData.getData().getJpb().getFrozen());
        // A flag of 0 opens the prompt on every load, including reloads caused by events, until
        // the server reports the password as set.
        if (moneyData.getData().getWallet().getIsset_security_password() == 0) {
            showSetPasswordPopup();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void resumeRefresh() {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down so that no event calls loadWalletInfo on a
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        // Dismisses the prompt here because a popup still attached to a finishing activity's
        // window would leak it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    // 接收资金数据变化消息
    public void onEventMainThread(MoneyEvent moneyEvent) {
        if (moneyEvent.getCode() == 1) {
            loadWalletInfo();
        }
    }

    @Override
    @OnClick({R.id.rl_wallet_linqian, R.id.rl_wallet_dongjie, R.id.rl_wallet_zanzhu, R.id.rl_wallet_mingxi,
            R.id.rl_wallet_safe_set, R.id.tv_money_withdraw, R.id.tv_money_recharge})
    public void onClick(View view) {
        // Picks the target screen from the clicked view's id. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.rl_wallet_linqian:
                Intent intent = new Intent(activity, DakaWalletAvailableMoneyActivity.class);
                // Before the first load, or when the change block is null, the extra is left out
                // and the opened screen receives no amount.
                if (moneyData!=null && moneyData.getData().getChange() != null) {
                    intent.putExtra("availableprice", moneyData.getData().getChange().getAvailable());
                }
                startActivity(intent);
                break;
            case R.id.rl_wallet_dongjie:
                startActivity(new Intent(activity, DakaWalletFreezeActivity.class));
                break;
            case R.id.rl_wallet_zanzhu:
                startActivity(new Intent(activity, DakaWalletSponsorActivity.class));
                break;
            case R.id.rl_wallet_mingxi:
                startActivity(new Intent(activity, DakaWithdrawDetailsActivity.class));
                break;
            case R.id.rl_wallet_safe_set:
                startActivity(new Intent(activity, DakaWalletSetPasswordActivity.class));
                break;
            case R.id.tv_money_withdraw:
                Intent walletIntent = new Intent(activity, DakaWalletWithdrawActivity.class);
                if (moneyData!=null && moneyData.getData().getChange() != null) {
                    walletIntent.putExtra("price", moneyData.getData().getChange().getAvailable());
                }
                startActivity(walletIntent);
                break;
            case R.id.tv_money_recharge:
                Intent rechargeIntent = new Intent(activity, DakaPayChangeActivity.class);
                // Recharge sends only fixed extras, so it works before moneyData has loaded.
                rechargeIntent.putExtra("tag", 3);
                rechargeIntent.putExtra("pay", 1);
                rechargeIntent.putExtra("price", "0");
                startActivity(rechargeIntent);
                break;
        }
    }

    // 显示设置支付密码弹窗
    private void showSetPasswordPopup() {
        // Inflating with a null parent ignores the layout root's own size, and the popup's
        // MATCH_PARENT sizes apply instead.
        View setPawView = LayoutInflater.from(activity).inflate(R.layout.daka_wallet_set_inpout_paw, null);
        TextView tvGoset = (TextView) setPawView.findViewById(R.id.tv_go_set);
        // Closes a prompt left over from an earlier load so that repeated loads don't stack
        // prompts.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(setPawView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        // Gives the focusable popup a non-null background, which older platform versions need
        // before it responds to outside touches and Back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(setPawView, Gravity.CENTER, 0, 0);
        // Dismisses the prompt on a Back key-down. It returns false, so the event is not consumed.
        setPawView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        // Opens the password screen, then closes the prompt behind it.
        tvGoset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DakaUserMoneybagActivity.this, WalletSetSafePasswordActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
