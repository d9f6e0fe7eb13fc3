/*
 * Collects a six-character payment password through an EditText whose cursor is hidden and whose
 * text is cleared after each keystroke, and shows the input across six digit and underline
 * TextView pairs. Typed characters build up in pwdBuffer and deletes remove them. Once six are
 * entered, mode 1 checks the password and opens BindBankCardDesc. Any other mode sends an unbind
 * request for cardId, posts refresh events and closes UnbindBankCard. When either request fails, a
 * dialog offers a forgotten-password screen or a retry that empties the buffer.
 */
package com.velreza.auction.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import http.BankCardApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.MoneyEvent;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.bean.event.dakaevent.AddBankEvent;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPasswordForget;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class WalletPayPassWord extends IkanToolBarActivity {

    @BindView(R.id.check_pwd_desc)
    TextView mCheckPwdDesc;
    @BindView(R.id.tv_pwd_num1)
    TextView mTvPwdNum1;
    @BindView(R.id.tv_pwd_line1)
    TextView mTvPwdLine1;
    @BindView(R.id.rl_pass1)
    RelativeLayout mRlPass1;
    @BindView(R.id.tv_pwd_num2)
    TextView mTvPwdNum2;
    @BindView(R.id.tv_pwd_line2)
    TextView mTvPwdLine2;
    @BindView(R.id.rl_pass2)
    RelativeLayout mRlPass2;
    @BindView(R.id.tv_pwd_num3)
    TextView mTvPwdNum3;
    @BindView(R.id.tv_pwd_line3)
    TextView mTvPwdLine3;
    @BindView(R.id.rl_pass3)
    RelativeLayout mRlPass3;
    @BindView(R.id.tv_pwd_num4)
    TextView mTvPwdNum4;
    @BindView(R.id.tv_pwd_line4)
    TextView mTvPwdLine4;
    @BindView(R.id.rl_pass4)
    RelativeLayout mRlPass4;
    @BindView(R.id.tv_check_line)
    TextView mTvCheckLine;
    @BindView(R.id.item_edittext)
    EditText mItemEdittext;

    @BindView(R.id.tv_pwd_num5)
    TextView mTvPwdNum5;
    @BindView(R.id.tv_pwd_line5)
    TextView mTvPwdLine5;
    @BindView(R.id.rl_pass5)
    RelativeLayout mRlPass5;
    @BindView(R.id.tv_pwd_num6)
    TextView mTvPwdNum6;
    @BindView(R.id.tv_pwd_line6)
    TextView mTvPwdLine6;
    @BindView(R.id.rl_pass6)
    RelativeLayout mRlPass6;

    /**
     * Set to pwdBuffer.length() after each typed change and decremented on delete; it starts at 6,
     * and deleteLastDigit resets it to 6 when it reaches 0.
     */
    private int pwdIndex = 6;
    /**
     * Holds at most six typed characters; the EditText itself is emptied after every change.
     */
    private StringBuffer pwdBuffer = new StringBuffer();
    /**
     * Slot i shows character i of pwdBuffer; the arrays are filled in loadData.
     */
    private TextView[] pwdNumViews = new TextView[6];
    private TextView[] pwdLineViews = new TextView[6];
    private String password;
    private View popupView;
    private AlertDialog popupDialog;
    /**
     * 1 takes the check-password path; any other value takes the unbind path, and 2 also sets the
     * unbind title.
     */
    private int mode;//绑定或者解绑
    /**
     * Defaults to 0 when the caller sends no "cardid" extra.
     */
    private int cardId;
    @Override
    protected void initViews() {
        setContentView(R.layout.wallet_pay_password);
    }



    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        mode  = getIntent().getIntExtra("tag",0);
        cardId = getIntent().getIntExtra("cardid",0);
        // The cursor is hidden because the field never keeps text; the digits appear in
        // pwdNumViews instead.
        mItemEdittext.setCursorVisible(false);
        if (mode ==2){
            titleView.setText("解绑银行卡");
        }else{
            titleView.setText("绑定银行卡");
        }
        // The watcher indexes these arrays, so they must be filled before the first keystroke
        // arrives.
        pwdNumViews[0] = mTvPwdNum1;
        pwdNumViews[1] = mTvPwdNum2;
        pwdNumViews[2] = mTvPwdNum3;
        pwdNumViews[3] = mTvPwdNum4;
        pwdNumViews[4] = mTvPwdNum5;
        pwdNumViews[5] = mTvPwdNum6;
        pwdLineViews[0] = mTvPwdLine1;
        pwdLineViews[1] = mTvPwdLine2;
        pwdLineViews[2] = mTvPwdLine3;
        pwdLineViews[3] = mTvPwdLine4;
        pwdLineViews[4] = mTvPwdLine5;
        pwdLineViews[5] = mTvPwdLine6;
    }



    @Override
    public void initTitle() {
        mItemEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText("") below runs this method again with empty text, and this guard makes
                // that nested call do nothing.
                if (!s.toString().equals("")) {
                    // A full buffer discards any further input.
                    if (pwdBuffer.length() > 5) {
                        mItemEdittext.setText("");
                    } else {
                        // Appends no more than the free slots; with "1234" buffered, pasting "567"
                        // appends only "56", giving six characters.
                        pwdBuffer.append(s, 0, Math.min(s.length(), 6 - pwdBuffer.length()));
                        mItemEdittext.setText("");
                        pwdIndex = pwdBuffer.length();
                        password = pwdBuffer.toString();
                        // The request starts as soon as the sixth character lands, before the loop
                        // below redraws the slots.
                        if (pwdBuffer.length() == 6) {
                            if (mode ==1){//绑定
                                checkPassword(password);
                            }else{//解绑
                                // The numeric id is sent as a string, and it is "0" if no cardid
                                // extra was given.
                                unbindCard(""+cardId,password);
                            }
                        }
                        // Each filled slot is masked and its underline colored, then the last slot
                        // shows its real character; for "123" the slots read "*", "*", "3".
                        for (int i = 0; i < pwdBuffer.length(); i++) {
                            pwdNumViews[i].setText("*");
                            pwdLineViews[i].setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                            if ((i + 1) == pwdBuffer.length())
                                pwdNumViews[i].setText(pwdBuffer.substring(pwdBuffer.length() - 1, pwdBuffer.length()));
                        }
                    }
                }
            }
        });

        mItemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only delete key-down is consumed, which keeps the EditText from handling it; the
                // result of deleteLastDigit is ignored.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (deleteLastDigit()) {

                    }
                    return true;
                }
                return false;
            }
        });

    }
    public  void  checkPassword(String password){
        HashMap<String,String> params = new HashMap<>();
        params.put("password",password);
        BankCardApi.fetchDakaOut1(WalletPayPassWord.this,params, "https://api2.auction.example/BankCard/checkSecurityPassword", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                // The loading dialog is dismissed in onSuccess and onFailure, because onFinish is
                // empty.
                showLoadingDialog(getString(R.string.daka_loading_data));

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();
                // A correct password moves on to BindBankCardDesc and removes this screen from the
                // back stack.
                Intent intent = new Intent(WalletPayPassWord.this,BindBankCardDesc.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // Any failure code shows the same dialog; the buffer stays full, so typing is
                // ignored until retry clears it.
                showPasswordRetryDialog();
            }

        });
    }
    private void showPasswordRetryDialog() {
        // A new view and dialog are built on every failure and popupDialog is overwritten, so
        // onDestroy can reach only the most recent one.
        popupView = LayoutInflater.from(this).inflate(R.layout.wallet_pwd_popup, null);
        popupDialog = new AlertDialog.Builder(this).create();
        TextView forget = (TextView) popupView.findViewById(R.id.tv_forget_bt);
        TextView rotation_bt = (TextView) popupView.findViewById(R.id.tv_afresh_bt);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletPayPassWord.this, WalletSetSafetyPasswordForget.class);//忘记密码
                startActivity(intent);
                popupDialog.dismiss();
            }
        });
        rotation_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 重新输入
                clearTypedPassword();
                popupDialog.dismiss();
            }
        });
        // show() comes first because the window attributes and content view are applied to the
        // dialog's window after it is shown.
        popupDialog.show();
        WindowManager.LayoutParams layoutParams = popupDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Width is 95% of the display width, truncated; a 1080-pixel display gives 1026.
        layoutParams.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.95);
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popupDialog.getWindow().setAttributes(layoutParams);
        popupDialog.getWindow().setContentView(popupView);
    }
    @Override
    protected void onDestroy() {
        // Dismisses a visible dialog before the activity is destroyed so its window does not
        // outlive the activity.
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
        super.onDestroy();


    }


    public boolean deleteLastDigit() {
        boolean b = false;
        // At index 0 nothing is deleted; the index resets to 6 and true is returned.
        if (pwdIndex == 0) {
            pwdIndex = 6;
            b = true;
        } else {
            if (pwdBuffer.length() > 0) {
                // Because pwdIndex equals the buffer length after typing, this removes the last
                // character.
                pwdBuffer.delete(pwdIndex - 1, pwdIndex);
                pwdIndex--;
                password = pwdBuffer.toString();
                // Clears the freed slot and resets its underline color, then reveals the new last
                // character; deleting from "123" leaves "*", "2".
                pwdNumViews[pwdBuffer.length()].setText("");
                pwdLineViews[pwdBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (pwdBuffer.length() > 0)
                    pwdNumViews[pwdBuffer.length() - 1].setText(pwdBuffer.substring(pwdBuffer.length() - 1, pwdBuffer.length()));
            }
        }
        return b;
    }

    private void clearTypedPassword() {
        // Six passes are enough to empty a buffer that holds at most six characters; each pass
        // repeats the deleteLastDigit step, and pwdIndex ends at 0.
        for (int i = 0; i < 6; i++) {

            if (pwdBuffer.length() > 0) {
                pwdBuffer.delete(pwdIndex - 1, pwdIndex);
                pwdIndex--;
                password = pwdBuffer.toString();
                pwdNumViews[pwdBuffer.length()].setText("");
                pwdLineViews[pwdBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (pwdBuffer.length() > 0)
                    pwdNumViews[pwdBuffer.length() - 1].setText(pwdBuffer.substring(pwdBuffer.length() - 1, pwdBuffer.length()));
            }
        }

    }
    public  void  unbindCard(String cardId,String password){
         HashMap<String,String> params = new HashMap<>();
         // The unbind request carries the card id and the six-character password as form
         // parameters.
         params.put("card_id",cardId);
         params.put("password",password);
        BankCardApi.fetchDakaOut4(this, params, "https://api2.auction.example/BankCard/unbindBankCard", new HttpCallback<DakaOut>() {

            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(DakaOut data) {
                dismissLoadingDialog();
                // Both events are posted before the screens close so that subscribers can refresh
                // card and balance data; closing UnbindBankCard as well returns the user past the
                // card details screen.
                EventBus.getDefault().post(new AddBankEvent(1));
                EventBus.getDefault().post(new MoneyEvent(1));
                ActivityStack.getInstance().finishActivityOfClass(UnbindBankCard.class);
                finish();
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                // Unbind failures use the same retry dialog as the password check.
                showPasswordRetryDialog();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
