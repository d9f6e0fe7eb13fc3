/*
 * Collects user feedback, made up of a message plus a contact name and contact details, and posts
 * it to the feedback endpoint. initTopBar looks up every view by id, and loadData and initTitle
 * then attach listeners to those views, so both rely on it having run first. Text watchers on all
 * three fields recolour the submit button: pale grey while every field is blank and dark once any
 * field has text. A second watcher on the message updates a length counter. Tapping submit runs
 * validateInput, which needs all three fields filled, and sendFeedback then posts them and closes
 * the screen on success.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import http.UserApi;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakabean.DakaOut;
import com.velreza.auction.view.ClearEditText;

import app.util.StringValidator;

import java.util.HashMap;

public class DakaFeedBackActivity extends IkanToolBarActivity {

    private EditText etContent;
    private TextView tvContentNumber;
    private Button submitButton;
    private ImageView menuIcon;
    /**
     * etContact1 holds the contact name, sent as "contacts", and etContact2 holds the contact
     * details, sent as "contact_info".
     */
    private ClearEditText etContact1, etContact2;
    /**
     * Filled by validateInput and read by sendFeedback straight afterwards.
     */
    private String content, contacts, contactInfo;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public void initTopBar() {
        menuIcon = (ImageView) findViewById(R.id.menu_icon);
        // INVISIBLE hides the toolbar's menu icon but keeps its space in the layout, unlike GONE.
        menuIcon.setVisibility(View.INVISIBLE);
        tvContentNumber = (TextView) findViewById(R.id.tv_content_number);
        etContent = (EditText) findViewById(R.id.et_content);
        etContact1 = (ClearEditText) findViewById(R.id.et_contact_1);
        etContact2 = (ClearEditText) findViewById(R.id.et_contact_2);
        submitButton = (Button)findViewById(R.id.daka_user_feedback);
    }

    @Override
    public void loadData() {
        setTitle(getString(R.string.feed_back));
        initSubmitColorWatchers();
    }

    /**
     * All three watchers apply one rule: after any edit, areAllFieldsEmpty decides the colour. The
     * colour is only a cue; submit stays clickable, and validateInput does the real check.
     */
    private void initSubmitColorWatchers() {
        // ClearEditText takes its listener through setTextChangeListener, so the two contact
        // fields use that instead of addTextChangedListener.
        etContact1.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = areAllFieldsEmpty();
                if (b) {
                    submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });

        etContact2.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = areAllFieldsEmpty();
                if (b) {
                    submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        // etContent gets a second TextWatcher in initTitle for the counter; both stay attached and
        // run on each edit.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean b = areAllFieldsEmpty();
                if (b) {
                    submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else {
                    submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    private boolean areAllFieldsEmpty() {
        // Starts false and becomes true only when the trimmed message, contact details and contact
        // name are all empty; the first field found with text ends the check. Example: a message
        // of only spaces, with an empty name and empty details, counts as empty, so the button
        // stays grey.
        boolean allEmpty = false;
        String contentText = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(contentText)) {
            String contactInfoText = etContact2.getText().toString().trim();
            if (TextUtils.isEmpty(contactInfoText)) {
                String contactNameText = etContact1.getText().toString().trim();
                if (TextUtils.isEmpty(contactNameText)) {
                    allEmpty = true;
                }
            }
        }
        return allEmpty;
    }

    @Override
    public void initTitle() {
        // The activity itself is the listener; onClick below dispatches on the view id.
        submitButton.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, so "ab " shows 3/200.
                int length = s.length();
                tvContentNumber.setText(length + "/200");
            }
        });
    }

    @Override
    protected void onReload() {
    }

    private void sendFeedback() {
        // Validation sets content, contacts and contactInfo, which the request reads next.
        boolean b = validateInput();
        if (b) {
            HashMap<String, String> params = new HashMap<>();
            params.put("content", content);
            params.put("contacts", contacts);
            params.put("contact_info", contactInfo);
            // On success a toast confirms and the screen closes. On failure the dialog is
            // dismissed and the server message is shown, and the typed text stays for another try.
            UserApi.submitFeedback(this, params, "https://api.auction.example/Interact/Feedback", new HttpCallback<DakaOut>() {

                @Override
                public void onStart() {
                    showLoadingDialog(getString(R.string.commit));
                }

                @Override
                public void onSuccess(DakaOut bd) {
                    dismissLoadingDialog();
                    showLongToast((CharSequence) getString(R.string.commit_success));
                    finish();
                }

                @Override
                public void onFailure(int errorNo, String strMsg) {
                    dismissLoadingDialog();
                    showLongToast((CharSequence) strMsg);
                }
            });
        }
    }

    private boolean validateInput() {
        content = StringValidator.removeSpaces(etContent.getText().toString());
        contacts = StringValidator.removeSpaces(etContact1.getText().toString());
        contactInfo = StringValidator.removeSpaces(etContact2.getText().toString());
        boolean b = false;
        // Checks run message, name, details and stop at the first empty one, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(content)) {
            showLongToast((CharSequence) getString(R.string.tips_feedback_null));
        } else if (TextUtils.isEmpty(contacts)) {
            showLongToast((CharSequence) "联系人不能为空");
        } else if (TextUtils.isEmpty(contactInfo)) {
            showLongToast((CharSequence) "联系方式不能为空");
        } else {
            b = true;
        }
        return b;
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.daka_user_feedback:
                sendFeedback();
                break;
        }
    }
}
