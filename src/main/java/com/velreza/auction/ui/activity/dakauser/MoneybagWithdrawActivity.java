/*
 * Runs a wallet withdrawal screen: the maximum withdrawable amount arrives as the "price" intent
 * extra, and the submit click checks the entered amount against it and requires a payee account
 * before sending both to UserApi. The request's callback shows a loading dialog, hides it again,
 * and on success sets withdrawState to 1 and opens a full-screen success popup. From then on, each
 * way out (the success popup's buttons, its back key, goBack and onKeyDown) posts a MoneyEvent
 * with code 1 on the default EventBus before finishing. The contact popup and the success popup
 * share the popupWindow field. ButterKnife.bind in initTopBar needs the layout that initViews
 * sets.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.view.ClearEditText;

import app.util.ScreenUtils;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 提现 - 钱包提现
 */

public class MoneybagWithdrawActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_withdraw_desc)
    TextView mTvWithdrawDesc;
    @BindView(R.id.ced_withdraw_num)
    ClearEditText mCedWithdrawNum;
    @BindView(R.id.tv_account_desc)
    TextView mTvAccountDesc;
    @BindView(R.id.tv_account_name)
    ClearEditText mTvAccountName;
    @BindView(R.id.ll_mobile_phone)
    LinearLayout mLlMobilePhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_set_paw)
    LinearLayout mLlSetPaw;
    /**
     * Set in initTopBar and passed to UserApi as the request context.
     */
    private Context context;
    /**
     * Holds whichever popup was created last; both dismiss listeners read this field, not a local,
     * so a newer popup replaces the reference.
     */
    PopupWindow popupWindow;
    /**
     * Maximum amount as text, read in loadData; it stays null if the extra is missing, and parsing
     * it on submit then fails into the format-error toast.
     */
    String price;
    /**
     * 0 until a withdrawal request succeeds, then 1; back handling posts the MoneyEvent only when
     * it is 1.
     */
    int withdrawState = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.daka_wallet_withdraw);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        price = getIntent().getStringExtra("price");
        mCedWithdrawNum.setHint("最大可提现¥" + price);
    }

    @Override
    protected void goBack() {
        super.goBack();
        // Both branches finish; only after a successful withdrawal are listeners told with code 1.
        if (withdrawState == 1) {
            MoneyEvent moneyEvent = new MoneyEvent();
            moneyEvent.setCode(1);
            EventBus.getDefault().post(moneyEvent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends the amount and account under the keys withdrawals_amount and wx_account; the loading
     * dialog opened in onStart is dismissed on both success and failure.
     */
    private void requestWithdraw(String withdrawals_amount, String wx_account) {

        HashMap<String, String> map = new HashMap<>();
        map.put("withdrawals_amount", withdrawals_amount);
        map.put("wx_account", wx_account);

        UserApi.fetchDakaOut12(context, map, "https://api2.auction.example/User/withdrawals", new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {

                dismissLoadingDialog();
                // Set before the popup opens, so that any later back press or goBack also posts
                // the MoneyEvent.
                withdrawState = 1;
                // The popup shows the amount the user typed, not a value returned by the server.
                showWithdrawSuccess(withdrawals_amount);
                showToast((CharSequence) dakaOut.message);

            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showToast((CharSequence) strMsg);
            }
        });
    }

    @Override
    @OnClick({R.id.ll_mobile_phone, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mobile_phone:
                showContactPopup();
                break;
            case R.id.tv_submit:
                String withdraw_price = mCedWithdrawNum.getText().toString().trim();
                String account_name = mTvAccountName.getText().toString().trim();
                // An empty or all-space amount is rejected before any parsing, because trim runs
                // first.
                if (TextUtils.isEmpty(withdraw_price)) {
                    showToast((CharSequence) "提现金额不能为空");
                    break;
                }
                int compare;
                // Both strings are parsed here: non-numeric text such as "abc" throws
                // NumberFormatException, and a null price throws NullPointerException; both are
                // RuntimeException, so one toast covers them and the click ends.
                try {
                    double big_num = Double.parseDouble(price);
                    double small_num = Double.parseDouble(withdraw_price);
                    // Compares maximum against entered: price "100" with input "100.5" gives 2
                    // (over the limit), while input "100" gives 3 and passes.
                    compare=compareAmount(new BigDecimal(big_num),new BigDecimal(small_num));
                } catch (RuntimeException e) {
                    showToast((CharSequence) "提现金额格式不正确");
                    break;
                }
                // The limit is checked before the account, so at most one toast appears per click.
                if(compare==2){
                    showToast((CharSequence) "提现金额超过最大额度");
                }else if (TextUtils.isEmpty(account_name)) {
                    showToast((CharSequence) "收款账户不能为空");
                } else {
                    requestWithdraw(withdraw_price, account_name);
                    // The keyboard is hidden right after the asynchronous request is started, not
                    // after it completes.
                    ScreenUtils.hideSoftKeyboard(this, mTvAccountName);
                }
                break;
        }
    }

    /**
     * Each call returns 1, 2 or 3, since compareTo is negative, zero or positive; compareTo
     * ignores scale, so 100 and 100.00 count as equal and give 3.
     */
    public  int compareAmount(BigDecimal big_num,BigDecimal small_num){
        int result = 0;
        // 使用 compareTo 方法对象比较数字，返回的值0表示 big_num 等于 small_num
        // 返回值小于0 则表示  big_num 小于 small_num
        if (big_num.compareTo(small_num)< 0) result=2;
        if (big_num.compareTo(small_num)==0) result=3;
        // 返回值大于0则 big_num 大于 small_num
        if (big_num.compareTo(small_num)> 0) result=1;
        return result;
    }

    /**
     * Opens a full-screen contact popup; the close icon, a tap on the background layout, or a back
     * key-down dismisses it. The key listener returns false, so the key event still propagates.
     */
    private void showContactPopup() {
        //自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.daka_theme_contact_us, null);
        ImageView close = (ImageView) view.findViewById(R.id.iv_us_close);
        RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.rl_login_select_bg);
        //创建一个充斥整个屏幕的弹窗
        popupWindow = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                    }
                }
                return false;
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Full-screen confirmation showing the submitted amount in its message. The confirm text, a
     * background tap and a back key-down each dismiss it, post MoneyEvent code 1 and finish the
     * activity.
     */
    private void showWithdrawSuccess(String submittedWithdrawPrice) {
        //自定义布局
        View view = LayoutInflater.from(this).inflate(R.layout.wallet_withdraw_success_pop, null);
        TextView tv_info_withdraw = (TextView) view.findViewById(R.id.tv_info_withdraw);
        TextView tv_define = (TextView) view.findViewById(R.id.tv_define);
        RelativeLayout rl_wtihdraw_success = (RelativeLayout) view.findViewById(R.id.rl_wtihdraw_success);
        //创建一个充斥整个屏幕的弹窗
        popupWindow = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        tv_info_withdraw.setText("您的提现申请已经提交，我们会在72小时之内将￥" + submittedWithdrawPrice + "元返回至您提交的账户中。谢谢您对优拍的信赖");
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        popupWindow.dismiss();
                        // Only a back press on down posts the event and closes the screen.
                        MoneyEvent moneyEvent = new MoneyEvent();
                        moneyEvent.setCode(1);
                        EventBus.getDefault().post(moneyEvent);
                        finish();
                        // Consumes the back key so the activity's own back handling does not run a
                        // second time.
                        return true;
                    }
                }
                return false;
            }
        });
        tv_define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
            }
        });
        rl_wtihdraw_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
            }
        });
    }

    /**
     * For back: after a successful withdrawal it posts the event, finishes and returns false;
     * otherwise it finishes and still falls through to super. Every other key goes straight to
     * super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (withdrawState == 1) {
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
                return false;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
