/*
 * Runs a withdrawal. The maximum amount arrives as the "price" extra and is shown as the amount
 * field's hint. onClick checks the entered amount against that maximum and requires an account,
 * then submitWithdraw posts token, amount and account as a form. A successful reply sets
 * withdrawSuccess and opens a success popup. Every way out of that popup, and the toolbar or
 * hardware back after success, posts a MoneyEvent with code 1 before finishing. The contact row
 * opens a separate popup that only dismisses, and both popups share the popupWindow field.
 */
package com.velreza.auction.ui.activity.user.dakauser.DakaWallet;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.view.ClearEditText;
import com.squareup.okhttp.FormEncodingBuilder;

import de.greenrobot.event.EventBus;

import http.WithdrawRequests;

import callback.ResponseCallback;

import util.Validator;

import prefs.PrefsStore;

import java.math.BigDecimal;

public class DakaWalletWithdrawActivity extends IkanToolBarActivity {

    @Bind(R.id.tv_withdraw_desc)
    TextView mTvWithdrawDesc;
    @Bind(R.id.ced_withdraw_num)
    ClearEditText mCedWithdrawNum;
    @Bind(R.id.tv_account_desc)
    TextView mTvAccountDesc;
    @Bind(R.id.tv_account_name)
    ClearEditText mTvAccountName;
    @Bind(R.id.ll_mobile_phone)
    LinearLayout mLlMobilePhone;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    @Bind(R.id.ll_set_paw)
    LinearLayout mLlSetPaw;
    /**
     * Holds whichever popup was shown last. The listeners inside each popup dismiss through this
     * field, so opening one popup replaces the reference the other uses.
     */
    PopupWindow popupWindow;
    /**
     * Maximum withdrawable amount as text from the intent; it stays null if the extra is absent.
     */
    String price;
    private PrefsStore sharedPrefs;
    private String token;
    /**
     * Stays 0 until the withdrawal request succeeds, then becomes 1; goBack and onKeyDown use it
     * to decide whether to post the MoneyEvent.
     */
    int   withdrawSuccess=0;
    @Override
    protected void initContentView() {
        setContentView(R.layout.daka_wallet_withdraw);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        sharedPrefs = new PrefsStore();
        price = getIntent().getStringExtra("price");
        token = (String) sharedPrefs.get(this,
                PrefsStore.PrefKey.DAKA_MY_TOKEN);
        // The hint reads "max withdrawable ¥" followed by the price text.
        mCedWithdrawNum.setHint("最大可提现"+"¥"+price);
    }
    @Override
    protected void goBack() {
        // Posting happens after the base goBack, and only when a withdrawal succeeded during this
        // visit; both branches finish the screen.
        super.goBack();
        if (withdrawSuccess==1) {
            MoneyEvent moneyEvent = new MoneyEvent();
            moneyEvent.setCode(1);
            EventBus.getDefault().post(moneyEvent);
            finish();
        }else {
          finish();
        }
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
        private void submitWithdraw(String s, final String string) {
        // Same token fallback as the nickname screen: the token is reread from prefs when empty,
        // using a new PrefsStore if initData has not created one.
        if (TextUtils.isEmpty(token)) {
            if (sharedPrefs!=null) {
                token = (String) sharedPrefs.get(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }else {
                token = (String) new PrefsStore().get(this,
                        PrefsStore.PrefKey.DAKA_MY_TOKEN);
            }
        }
        // s is the amount text exactly as typed (trimmed) and string is the account; the parsed
        // double is not what gets sent.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", token);
        builder.add("withdrawals_amount", s);
        builder.add("wx_account", string);
        WithdrawRequests.postForm(builder, "https://api.bidhouse.example/v1/user/withdrawals",
                new ResponseCallback<SaveFeedData>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.daka_loading_data));
                    }

                    @Override
                    public void onSuccess(SaveFeedData registDataDaka) {
                        hideLoading();
                        // Set before the popup opens, so a back press from here already counts as
                        // a completed withdrawal.
                        withdrawSuccess=1;
                        showSuccessPopup();
                    }

                    @Override
                    public void onFailure(int code, String desc) {
                        hideLoading();
                        // On failure the flag keeps its value and the fields stay filled for
                        // another try.
                        showToast((CharSequence) desc);
                    }
                });
    }


    @Override
    @OnClick({R.id.ll_mobile_phone,R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mobile_phone:
                showContactPopup();

                break;
            case R.id.tv_submit:
                // Checks run in order: empty amount, number format, amount above the maximum, then
                // empty account. The first failure shows a toast and nothing is sent.
                String s = mCedWithdrawNum.getText().toString().trim();
                String string = mTvAccountName.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    showToast((CharSequence) "提现金额不能为空");
                    break;
                }
                // Both texts must parse as numbers (a null price does not); otherwise a message shows.
                double we;
                double w;
                try {
                    we = Double.parseDouble(price);
                    w = Double.parseDouble(s);
                } catch (RuntimeException e) {
                    showToast((CharSequence) "提现金额格式不正确");
                    break;
                }

                // The maximum is passed first, so result 2 means the maximum is smaller than the
                // amount. Example: price "100" with amount "150" gives 2 and the over-limit toast,
                // while amount "100" gives 3 and passes.
                int eBiRangeCompare = compareAmounts(new BigDecimal(we), new BigDecimal(w));
                if (eBiRangeCompare == 2) {
                    showToast((CharSequence) "提现金额超过最大额度");
                } else if (TextUtils.isEmpty(string)) {
                    showToast((CharSequence) "收款账户不能为空");
                } else {
                    // The keyboard is hidden after the request call returns.
                    submitWithdraw(s,string);
                    Validator.hideKeyboard(this, mTvAccountName);
                }
                break;
        }
    }
    // Returns 1 if sum is larger, 2 if it is smaller, 3 if both are equal
    public    int compareAmounts(BigDecimal sum, BigDecimal eBiCountRemain) {
        // Each line redoes the comparison and overrides result only when its case holds. Exactly
        // one of the three cases holds, so 0 is never returned. compareTo ignores scale, so 100.0
        // and 100 count as equal.
        int result = sum.compareTo(eBiCountRemain) < 0 ? 2 : 0;
        result = sum.compareTo(eBiCountRemain) == 0 ? 3 : result;
        result = sum.compareTo(eBiCountRemain) > 0 ? 1 : result;
        return result;
    }

    private void showContactPopup() {
        // The popup is full-screen and focusable, so it takes key input while shown.
        View view = LayoutInflater.from(this).inflate(R.layout.daka_theme_contact_us, null);
        ImageView tvClose = (ImageView) view.findViewById(R.id.iv_us_close);
        RelativeLayout rlCamera = (RelativeLayout) view.findViewById(R.id.rl_login_select_bg);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // A back key press dismisses the popup but returns false, so the event is not marked
        // handled here.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    popupWindow.dismiss();

                }
                return false;
            }
        });
        // The close icon and the background layout both just dismiss the popup; nothing else
        // changes.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        rlCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }
    private void showSuccessPopup() {
        // Built the same way as the contact popup, but every exit path also posts the MoneyEvent
        // and finishes the activity.
        View view = LayoutInflater.from(this).inflate(R.layout.wallet_withdraw_success_pop, null);
        TextView tvDefine = (TextView) view.findViewById(R.id.tv_define);
        RelativeLayout rlWithdraw = (RelativeLayout) view.findViewById(R.id.rl_wtihdraw_success);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    popupWindow.dismiss();
                    // Only a back press on down posts the event and closes the screen.
                    MoneyEvent moneyEvent = new MoneyEvent();
                    moneyEvent.setCode(1);
                    EventBus.getDefault().post(moneyEvent);
                    finish();
                    // Returning true marks the key as handled.
                    return true;
                }
                return false;
            }
        });
        // The confirm text and the background layout repeat the same three steps: dismiss, post
        // MoneyEvent code 1, finish.
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
            }
        });
        rlWithdraw.setOnClickListener(new View.OnClickListener() {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After a success, back posts the MoneyEvent, finishes and returns false without calling
        // the base handler. Before a success, back finishes and then still passes the key to the
        // base handler. Other keys go straight to the base.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (withdrawSuccess==1) {
                MoneyEvent moneyEvent = new MoneyEvent();
                moneyEvent.setCode(1);
                EventBus.getDefault().post(moneyEvent);
                finish();
                return false;
            }else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
