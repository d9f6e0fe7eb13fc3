/*
 * Collects a six-digit payment password through a hidden EditText and six display boxes, then runs
 * the step chosen by the "tag" extra. Typed input moves into passwordBuffer and the field is
 * emptied; boxes show earlier digits as "*" and the newest in plain text, and backspace comes
 * through a key listener. At six digits a page either opens a new instance of itself for the next
 * tag, passing the digits as an extra, or compares them with the passed value and calls a server
 * endpoint. Flows are tags 1 to 2 (forgetSecurityPassword), 3 to 4 (addSecurityPassword) and 5 to
 * 6 to 7 (check old, then updateSecurityPassword).
 */
package com.velreza.auction.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.ActivityStack;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.ui.activity.dakauser.WalletSetSafetyPassword;
import com.velreza.auction.view.dakaview.TipDialog;

import app.util.AppUtils;

import java.util.HashMap;

/**
 * 支付密码输入页，按 tag 区分设置、确认、校验原密码与修改等步骤
 */
public class SetPayCodeActivity extends IkanToolBarActivity {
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
    @BindView(R.id.ll_input_pwd)
    LinearLayout mLlInputPwd;
    @BindView(R.id.tv_number_info)
    TextView mTvNumberInfo;
    @BindView(R.id.tv_countdown)
    TextView mTvCountdown;
    @BindView(R.id.item_edittext)
    EditText mItemEdittext;
    @BindView(R.id.tv_tit)
    TextView mTvTit;
    /**
     * 页面状态
     */
    private int mode;

    /**
     * 位数
     */
    private int currentIndex = 6;

    /**
     * 密码缓存区域
     */
    private StringBuffer passwordBuffer = new StringBuffer();

    /**
     * 密码显示框数组
     */
    private TextView[] textNumViews = new TextView[6];
    /**
     * Underline under each box, at the same index as textNumViews: colored daka_color_2 while its
     * slot holds a digit and daka_color_16 once emptied.
     */
    private TextView[] textLineViews = new TextView[6];

    /**
     * Read from the "strPassword" extra and used only in tag 2, where it holds the digits entered
     * on the tag 1 page; null in other tags.
     */
    private String firstPassword;
    /**
     * Read from the "setPassword" extra; holds the tag 3 entry and is compared only in tag 4.
     */
    private String setPassword;
    /**
     * Read from the "updataPassword" extra; holds the tag 6 entry and is compared only in tag 7.
     */
    private String updataPassword;
    /**
     * Created in loadData; posts the delayed keyboard hide, and is emptied and dropped in
     * onDestroy.
     */
    private Handler handler;
    private Activity activity;
    /**
     * Copy of passwordBuffer, refreshed after every append or delete.
     */
    private String strPwd;


    @Override
    protected void initViews() {
        setContentView(R.layout.set_pay_code);
    }

    @Override
    public void initTopBar() {
        ButterKnife.bind(this);
        // Kept so the anonymous watcher, runnables and callbacks can start activities and show
        // dialogs from this page.
        activity = this;
    }

    @Override
    public void loadData() {
        mItemEdittext.setCursorVisible(false);
        // Without a "tag" extra the mode is 0: no case matches, the layout's title text stays, and
        // completing six digits runs no step.
        mode = getIntent().getIntExtra("tag", 0);
        firstPassword = getIntent().getStringExtra("strPassword");
        setPassword = getIntent().getStringExtra("setPassword");
        updataPassword = getIntent().getStringExtra("updataPassword");
        switch (mode) {
            case 1://输入支付密码
                mTvTit.setText("输入新支付密码");
                mTvNumberInfo.setText("请输入您的6位数支付密码");
                break;
            case 2://确认支付密码
                mTvTit.setText("确认新支付密码");
                mTvNumberInfo.setText("请再次输入新的支付密码");
                break;
            case 3://设置支付密码
                mTvTit.setText("设置支付密码");
                mTvNumberInfo.setText("请输入您的6位数支付密码");
                break;
            case 4://确认设置支付密码
                mTvTit.setText("确认支付密码");
                mTvNumberInfo.setText("请再次输入新的支付密码");
                break;
            case 5://输入原支付密码
                mTvTit.setText("输入原支付密码");
                mTvNumberInfo.setText("请输入您原来的6位数支付密码");
                break;
            case 6://设置新支付密码
                mTvTit.setText("输入新支付密码");
                mTvNumberInfo.setText("请输入新的6位数支付密码");
                break;
            case 7://确认新支付密码
                mTvTit.setText("确认支付密码");
                mTvNumberInfo.setText("请再次输入新的支付密码");
                break;
        }

        //初始化密码框

        textNumViews[0] = mTvPwdNum1;
        // Both arrays map buffer position i to box i+1. They must be filled before any input,
        // because the watcher and the delete code index them by buffer length.
        textNumViews[1] = mTvPwdNum2;
        textNumViews[2] = mTvPwdNum3;
        textNumViews[3] = mTvPwdNum4;
        textNumViews[4] = mTvPwdNum5;
        textNumViews[5] = mTvPwdNum6;

        textLineViews[0] = mTvPwdLine1;
        textLineViews[1] = mTvPwdLine2;
        textLineViews[2] = mTvPwdLine3;
        textLineViews[3] = mTvPwdLine4;
        textLineViews[4] = mTvPwdLine5;
        textLineViews[5] = mTvPwdLine6;

        handler = new Handler();

    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(null);
        // Passing null removes every pending callback and message, including the 400 ms keyboard
        // hide, so it cannot run against a destroyed page.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void initTitle() {

        // The EditText is only an input sink: this watcher drains whatever lands in it into
        // passwordBuffer and empties it, so the field itself never keeps digits.
        mItemEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field below calls this watcher again with empty text; this check
                // lets that second call pass without effect.
                if (!s.toString().equals("")) {
                    // With six digits already stored, further input is discarded until a digit is
                    // deleted.
                    if (passwordBuffer.length() > 5) {
                        mItemEdittext.setText("");
                        return;
                    }
                    // Only as many characters as there are free slots are taken: with "1234"
                    // stored and "789" arriving, min(3, 6 - 4) = 2 characters give "123478".
                    passwordBuffer.append(s, 0, Math.min(s.length(), 6 - passwordBuffer.length()));
                    mItemEdittext.setText("");
                    //数字在位置上发生变化,当有密码长度发生变化以后也需要变更
                    currentIndex = passwordBuffer.length();
                    strPwd = passwordBuffer.toString();
                    if (passwordBuffer.length() == 6) {
                        //延时隐藏键盘
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                AppUtils.hideKeyboard(activity);
                            }
                        };
                        // The hide is posted 400 ms later on the handler, and onDestroy cancels it
                        // if the page closes first.
                        handler.postDelayed(runnable, 400);
                        // Each tag either hands the six digits to a fresh page for the next step,
                        // or compares them with the digits passed in from the previous page and
                        // contacts the server only when they match.
                        switch (mode) {
                            case 1://输入新支付密码
                                // Tag 1 keeps its digits in place; the new tag 2 page receives
                                // them as "strPassword".
                                Intent intent = new Intent(activity, SetPayCodeActivity.class);
                                intent.putExtra("tag", 2);
                                intent.putExtra("strPassword", passwordBuffer.toString());
                                activity.startActivity(intent);
                                break;
                            case 2://第二步输入确认新支付密码
                                // On a mismatch, clearTypedPassword empties all six boxes so both
                                // entries can be retried from this page.
                                if (firstPassword.equals(passwordBuffer.toString())) {
                                    resetSecurityPassword(firstPassword, passwordBuffer.toString());
                                } else {
                                    clearTypedPassword();
                                    TipDialog.create(activity, "两次输入不一致请重新输入", true).show(activity);
                                }
                                break;
                            case 3://第三步开始设置支付密码
                                Intent intent3 = new Intent(activity, SetPayCodeActivity.class);
                                intent3.putExtra("tag", 4);
                                intent3.putExtra("setPassword", passwordBuffer.toString());
                                activity.startActivity(intent3);
                                break;
                            case 4://第四步再次输入新支付密码
                                // Both arguments are equal once this check passes, so the request
                                // sends the same digits as password and re_password.
                                if (setPassword.equals(passwordBuffer.toString())) {
                                    setSecurityPassword(setPassword, passwordBuffer.toString());
                                } else {
                                    clearTypedPassword();
                                    TipDialog.create(activity, "两次输入不一致请重新输入", true).show(activity);
                                }
                                break;
                            case 5://第五步：校验原支付密码
                                // The next step opens only from checkOldPassword's success
                                // callback, not from here.
                                checkOldPassword(passwordBuffer.toString());
                                break;
                            case 6://第六步：设置新支付密码
                                Intent aIntent = new Intent(activity, SetPayCodeActivity.class);
                                aIntent.putExtra("tag", 7);
                                aIntent.putExtra("updataPassword", passwordBuffer.toString());
                                activity.startActivity(aIntent);
                                // Unlike tags 1 and 3, this page empties its boxes after opening
                                // tag 7, so returning to it starts from an empty entry.
                                clearTypedPassword();
                                break;
                            case 7://第七步：确认新支付密码
                                if (updataPassword.equals(passwordBuffer.toString())) {
                                    updateSecurityPassword(updataPassword, passwordBuffer.toString());
                                } else {
                                    clearTypedPassword();
                                    TipDialog.create(activity, "两次输入不一致请重新输入", true).show(activity);
                                }
                                break;
                        }
                    }
                    //填充按键
                    for (int i = 0; i < passwordBuffer.length(); i++) {
                        // Runs after the switch, so a mismatch that cleared the buffer draws
                        // nothing. For "123" it sets boxes 1 and 2 to "*" and box 3 to "3", and
                        // colors those three underlines; empty boxes are not touched.
                        textNumViews[i].setText("*");
                        textLineViews[i].setBackgroundColor(getResources().getColor(R.color.daka_color_2));
                        //是否在当前位置展示明文
                        if ((i + 1) == passwordBuffer.length()) {
                            // Only the newest digit stays readable; the next input overwrites it
                            // with "*".
                            textNumViews[i].setText(passwordBuffer.substring(
                                    passwordBuffer.length() - 1, passwordBuffer.length()));
                            //切换到明文
                        }
                    }

                }
            }
        });
        mItemEdittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Since the field is always empty, a backspace changes no text and never reaches
                // the watcher, so it is caught here. Returning true consumes only the key-down;
                // other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    deleteLastDigit();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The countdown view only disables itself here. The back arrow finishes this page alone,
     * leaving earlier step pages open.
     */
    @OnClick({R.id.tv_countdown, R.id.iv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_countdown:
                mTvCountdown.setEnabled(false);
                break;
            case R.id.iv_navigation:
                finish();
                break;
        }
    }

    /**
     * Removes the newest digit, blanks its box, resets its underline to daka_color_16 and reveals
     * the digit that is now last: "123" becomes "12", with box 3 empty, box 2 showing "2" and box
     * 1 still "*". The result is true only in the currentIndex 0 branch, and onKey ignores it.
     */
    public boolean deleteLastDigit() {
        boolean result = false;
        // After every digit is deleted, currentIndex reaches 0, and the next backspace only resets
        // it to 6 without touching any view. currentIndex and the buffer length differ only while
        // the buffer is empty, and then the other branch does nothing.
        if (currentIndex == 0) {
            currentIndex = 6;
            result = true;
        } else {
            if (passwordBuffer.length() > 0) {
                passwordBuffer.delete(currentIndex - 1, currentIndex);
                currentIndex--;
                strPwd = passwordBuffer.toString();
                textNumViews[passwordBuffer.length()].setText("");
                textLineViews[passwordBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));

                if (passwordBuffer.length()>0){
                    textNumViews[passwordBuffer.length()-1].setText(passwordBuffer.substring(
                            passwordBuffer.length()-1, passwordBuffer.length()));
                }
            }
        }
        return result;
    }

    private void clearTypedPassword() {
        // Repeats the deleteLastDigit step six times, enough for a full buffer. It leaves
        // passwordBuffer empty, all boxes blank with daka_color_16 underlines, and currentIndex at
        // 0; passes over an empty buffer are skipped.
        for (int i = 0; i < 6; i++) {
            if (passwordBuffer.length() > 0) {
                passwordBuffer.delete(currentIndex - 1, currentIndex);
                currentIndex--;
                strPwd = passwordBuffer.toString();
                textNumViews[passwordBuffer.length()].setText("");
                textLineViews[passwordBuffer.length()].setBackgroundColor(getResources().getColor(R.color.daka_color_16));
                if (passwordBuffer.length()>0){
                    textNumViews[passwordBuffer.length()-1].setText(passwordBuffer.substring(
                            passwordBuffer.length()-1, passwordBuffer.length()));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 设置安全密码
     */
    private void setSecurityPassword(String password, String rePassword) {
        // Called from tag 4 with two equal values. On success it calls finishActivityOfClass once
        // for each of the two pages this flow opened (tags 3 and 4). On failure only a toast
        // appears and the six digits stay, so new input is discarded until they are deleted.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("password", password);
        paramsMap.put("re_password", rePassword);
        String REQUEST_PATH_USER_SHOUHUO = "https://api.auction.example/User/addSecurityPassword";
        UserApi.fetchDakaOut6(this, paramsMap, REQUEST_PATH_USER_SHOUHUO, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                showLongToast("设置成功");
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    /**
     * 重置安全密码
     */
    private void resetSecurityPassword(String newPassword, String rePassword) {
        // Reached from tag 2 after a match, sending the digits as new_password and
        // re_new_password.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("new_password", newPassword);
        paramsMap.put("re_new_password", rePassword);
        String REQUEST_PATH_USER_SHOUHUO = "https://api.auction.example/User/forgetSecurityPassword";
        UserApi.fetchDakaOut11(this, paramsMap, REQUEST_PATH_USER_SHOUHUO, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                showLongToast("密码修改成功");
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
                // After two calls matching the tag 1 and tag 2 pages, the wallet password and
                // message-code page classes are also passed to finishActivityOfClass.
                ActivityStack.getInstance().finishActivityOfClass(WalletSetSafetyPassword.class);
                ActivityStack.getInstance().finishActivityOfClass(FindPayMsgCodeActivity.class);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                showLongToast(strMsg);
            }
        });
    }

    /**
     * 检测老安全密码
     */
    private void checkOldPassword(String oldPassword) {
        // Called only from tag 5. After success this page stays open under the new tag 6 page,
        // with its boxes emptied. On failure the boxes are also emptied and the server message
        // appears in a dialog, so the old password can be typed again here.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("old_password", oldPassword);
        String REQUEST_PATH_USER_SHOUHUO = "https://api.auction.example/User/checkOldSecurityPassword";
        UserApi.fetchDakaOut7(this, paramsMap, REQUEST_PATH_USER_SHOUHUO, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                // Success shows the server's own message rather than fixed text.
                showLongToast(dakaOut.message);

                clearTypedPassword();
                Intent intent = new Intent(activity, SetPayCodeActivity.class);
                //第六步：设置新支付密码
                intent.putExtra("tag", 6);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                clearTypedPassword();
                TipDialog.create(activity, strMsg, true).show(activity);

            }
        });
    }

    /**
     * 修改安全密码
     */
    private void updateSecurityPassword(String newPassword, String rePassword) {
        // Reached from tag 7 after a match. The three finishActivityOfClass calls match the tag 5,
        // 6 and 7 pages of this flow. On failure the dialog shows the server message and the
        // digits stay in place.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("new_password", newPassword);
        paramsMap.put("re_new_password", rePassword);
        String REQUEST_PATH_USER_SHOUHUO = "https://api.auction.example/User/updateSecurityPassword";
        UserApi.fetchDakaOut8(this, paramsMap, REQUEST_PATH_USER_SHOUHUO, new HttpCallback<DakaOut>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(DakaOut dakaOut) {
                dismissLoadingDialog();
                showLongToast("密码修改成功");
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
                ActivityStack.getInstance().finishActivityOfClass(SetPayCodeActivity.class);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                dismissLoadingDialog();
                TipDialog.create(activity, strMsg, true).show(activity);

            }
        });
    }
}
