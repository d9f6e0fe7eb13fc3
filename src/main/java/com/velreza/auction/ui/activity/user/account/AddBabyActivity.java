/*
 * Creates or edits one baby profile (name, sex, birthday) and can delete an existing one. A "baby"
 * serializable extra in the launching intent decides the mode. Without it, the save menu creates a
 * record. With it, the form is prefilled, the save menu updates that record by its id, and a
 * delete row appears. The radio listener, the birthday picker and validateInput fill the fields
 * that the save and delete calls read, and each successful service call ends in finishWithResult
 * so the caller gets RESULT_OK.
 */
package com.velreza.auction.ui.activity.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.norlatia.bean.v5.BabyQueryVO;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.rsp.RspBabyDeleteBean;
import com.velreza.auction.bean.rsp.RspBabySaveBean;
import com.velreza.auction.bean.rsp.RspBabyUpdateBean;
import com.velreza.auction.view.BirthdayPicker;
import com.velreza.auction.view.ClearEditText;

import service.BabyService;

import callback.ResponseCallback;

import util.ConfirmDialog;
import util.InputFormatter;

import dialog.DialogUtil;

import java.io.Serializable;

/**
 * 添加宝宝
 */
public class AddBabyActivity extends IkanToolBarActivity {

    private ClearEditText nameEditText;//输入框
    private String babyName;//宝宝昵称
    /**
     * Starts at 1, so a new baby counts as male until the radio group reports a change; in update
     * mode initData overwrites it from the passed baby.
     */
    private int sex = 1;// 性别 0-女 1-男

    private RadioGroup sexGroup;//性别分组
    private RadioButton maleRadio;//男宝
    private RadioButton femaleRadio;//女宝

    /**
     * Stays null until the picker delivers a date or update mode copies the stored one. The red
     * hint text that validateInput puts in birthdayText is never copied here.
     */
    private String birthday;//生日
    private View birthdayView;//生日view
    private TextView birthdayText;//生日

    private final int modeCreate = 1;//创建
    private final int modeUpdate = 2;//更新
    /**
     * Set to modeUpdate only in initData when a baby extra is present; onMenuClick reads it to
     * choose between createBaby and updateBaby.
     */
    private int mode = modeCreate;
    /**
     * Null in create mode; deleteBaby and updateBaby read its id and are reachable only in update
     * mode.
     */
    private BabyQueryVO baby;

    private View deleteView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_add_baby);
    }

    @Override
    public void initView() {
        nameEditText = (ClearEditText) findViewById(R.id.et_baby_name);
        sexGroup = (RadioGroup) findViewById(R.id.radioGroup);
        maleRadio = (RadioButton) findViewById(R.id.radioMale);
        femaleRadio = (RadioButton) findViewById(R.id.radioFemale);
        birthdayView = findViewById(R.id.rl_my_baby_set_birthday);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        deleteView = findViewById(R.id.rl_delete);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.baby_setting));
        setMenu(1, 0, getString(R.string.save));
        nameEditText.setNoClearIcon(true);

        // Relies on the views looked up in initView. A non-null extra switches to update mode,
        // shows the delete row and routes its clicks through onClick to showDeleteConfirm.
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("baby");
        if (serializable != null) {
            mode = modeUpdate;
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(this);
            baby = (BabyQueryVO) serializable;
            nameEditText.setText(baby.getName());
            nameEditText.setSelection(baby.getName().length());
            // Sex is copied directly, so it is right even before the radio listener fires; a
            // stored 0 checks female and any other value checks male.
            sex = baby.getSex();
            if (baby.getSex() == 0) {
                femaleRadio.setChecked(true);
            } else {
                maleRadio.setChecked(true);
            }
            birthday = baby.getBirthday();
            birthdayText.setText(baby.getBirthday());
        }

    }

    @Override
    public void initListener() {
        birthdayView.setOnClickListener(this);
        // Maps the checked id to the sex code: radioMale gives 1, radioFemale gives 0, and any
        // other id leaves sex unchanged.
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId == R.id.radioMale) {
                    sex = 1;
                }
                if (checkId == R.id.radioFemale) {
                    sex = 0;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_baby_set_birthday:
                // Closes the keyboard opened by the name field before the picker appears.
                hiddenSoftKeyBoard(nameEditText);
                showBirthdayPicker();
                break;
            case R.id.rl_delete:
                showDeleteConfirm();
                break;
        }
    }

    /**
     * 删除确认提示
     */
    private void showDeleteConfirm() {
        showDialog(DialogUtil.confirmMessage(getApplicationContext(),
                "是否确认删除"), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                deleteBaby();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void deleteBaby() {
        // The loading dialog from onStart is closed by finishWithResult on success, or directly on
        // failure, where the server message is shown and the screen stays open.
        BabyService.delete(baby.getId(), new ResponseCallback<RspBabyDeleteBean>() {
            @Override
            public void onStart() {
                showLoadingDialog(getString(R.string.loading_text));
            }

            @Override
            public void onSuccess(RspBabyDeleteBean result) {
                showToast((CharSequence) getString(R.string.delete_success));
                finishWithResult();
            }

            @Override
            public void onFailure(int code, String message) {
                dismissLoadingDialog();
                showToast((CharSequence) message);
            }
        });
    }

    @Override
    protected void onMenuClick() {
        // Nothing is sent unless both the name and the birthday pass validateInput, which also
        // stores the normalized name in babyName for both calls.
        if (validateInput()) {
            if (mode == modeCreate) {
                createBaby();
            } else {
                updateBaby();
            }
        }
    }


    private void updateBaby() {
        // Sends the edited fields under the existing baby's id; on failure the screen stays open
        // with the server message.
        BabyService.update(baby.getId(), babyName, birthday, sex,
                new ResponseCallback<RspBabyUpdateBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.saving));
                    }

                    @Override
                    public void onSuccess(RspBabyUpdateBean result) {
                        showToast((CharSequence) getString(R.string.create_success));
                        finishWithResult();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        showToast((CharSequence) message);
                    }
                });
    }

    private void createBaby() {
        // No id is sent because the record is new; the callbacks follow the same loading, toast
        // and finish pattern as updateBaby.
        BabyService.save(babyName, birthday, sex,
                new ResponseCallback<RspBabySaveBean>() {
                    @Override
                    public void onStart() {
                        showLoadingDialog(getString(R.string.saving));
                    }

                    @Override
                    public void onSuccess(RspBabySaveBean result) {
                        showToast((CharSequence) getString(R.string.create_success));
                        finishWithResult();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        dismissLoadingDialog();
                        showToast((CharSequence) message);
                    }
                });
    }

    /**
     * 完成操作，修改返回状态
     */
    private void finishWithResult() {
        // The success callbacks leave the loading dialog open, so it is closed here before
        // RESULT_OK is set and the screen finishes.
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 验证输入内容
     */
    private boolean validateInput() {
        boolean result = false;
        babyName = InputFormatter.normalize(nameEditText.getText().toString());
        // Checks stop at the first failure, so the birthday is examined only once a name is
        // present.
        if (TextUtils.isEmpty(babyName)) {
            nameEditText.showErrorHint(getResources().getColor(R.color.gray),
                    Color.RED,
                    getString(R.string.hint_input_baby_name),
                    getString(R.string.baby_name_null_tip));
        } else if (TextUtils.isEmpty(birthday)) {
            // The error is shown in the text view itself; birthday stays empty, so every later
            // save fails the same way until a date is picked.
            birthdayText.setTextColor(Color.RED);
            birthdayText.setText(getString(R.string.hint_select_baby_birthday));
        } else {
            result = true;
        }
        return result;
    }

    private void showBirthdayPicker() {
        BirthdayPicker.OnPickListener onPickListener = new BirthdayPicker.OnPickListener() {
            @Override
            public void onPicked(int year, int month, int day, String string) {
                // Undoes the red color validateInput may have set, then stores the picked string
                // both as the value to send and as the displayed text.
                birthdayText.setTextColor(getResources().getColor(R.color.text_color_one));
                birthday = string;
                birthdayText.setText(string);
            }
        };
        BirthdayPicker birthdayPicker = new BirthdayPicker(this, onPickListener);
        birthdayPicker.show(this);
    }
}
