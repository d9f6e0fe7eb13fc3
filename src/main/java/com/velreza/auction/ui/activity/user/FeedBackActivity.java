/*
 * Collects feedback text plus two contact fields and posts them as a form to a feedback endpoint.
 * initData reads the saved token from preferences and attaches watchers to all three fields that
 * recolour the submit button. initListener adds a second watcher on the content field that keeps a
 * character counter in step. Pressing submit runs validateInput, which normalises the fields into
 * content, contact and contactInfo and shows a hint on the first problem; only if it passes does
 * submitFeedback build the form from those fields and the token. Success closes the screen, while
 * failure leaves it open with a toast.
 */
package com.velreza.auction.ui.activity.user;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.dakarsp.SaveFeedData;
import com.velreza.auction.bean.req.ReqFeedBackBean;
import com.velreza.auction.view.ClearEditText;
import com.squareup.okhttp.FormEncodingBuilder;

import http.ApiClient2;

import callback.ResponseCallback;

import util.InputFormatter;

import prefs.PrefsStore;

/**
 * 用户反馈页面
 */
public class FeedBackActivity extends IkanToolBarActivity
{

    private EditText contentEdit;
    private TextView contentCount;
    private ClearEditText contactEdit;
    private ClearEditText contactInfoEdit;
    private Button submitButton;
    /**
     * Filled by validateInput on each submit attempt and read by submitFeedback straight after, so
     * they hold the values from the last press rather than the live field contents.
     */
    private String content, contact, contactInfo;
    /**
     * Session token read from preferences in initData and sent with each submission; it stays null
     * until initData has run.
     */
    String token = null;

    private ImageView menuIcon;


    @Override
    protected void initContentView()
    {
        setContentView(R.layout.activity_feedback);

    }

    @Override
    public void initView()
    {
        menuIcon = (ImageView) findViewById(R.id.menu_icon);
        // Hides the toolbar menu icon; onMenuClick does nothing on this screen.
        menuIcon.setVisibility(View.INVISIBLE);
        contentCount = (TextView) findViewById(R.id.tv_content_number);
        contentEdit = (EditText) findViewById(R.id.et_content);
        contactEdit = (ClearEditText) findViewById(R.id.et_contact_1);
        contactInfoEdit = (ClearEditText) findViewById(R.id.et_contact_2);
        submitButton = (Button) findViewById(R.id.daka_user_feedback);
    }

    @Override
    public void initData()
    {
        setTitle(getString(R.string.feed_back));
        PrefsStore mPrefsStore = new PrefsStore();
        // The cast assumes the preference stored under this key is a String.
        token = (String) (mPrefsStore).getValue(this, PrefsStore.PrefKey.DAKA_MY_TOKEN);

        setupTextListeners();
    }

    /**
     * Attaches the same colouring logic to all three fields, so the submit button's colour is
     * recomputed whenever any one of them changes.
     */
    private void setupTextListeners()
    {
        contactEdit.setTextChangeListener(new ClearEditText.TextChangeListener()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // isInputEmpty is true only when all three trimmed fields are empty, so the button
                // gets the first colour then and the second colour as soon as any field has text.
                // The colour does not block clicks; validateInput decides whether anything is
                // sent.
                if (FeedBackActivity.this.isInputEmpty())
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        contactInfoEdit.setTextChangeListener(new ClearEditText.TextChangeListener()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (FeedBackActivity.this.isInputEmpty())
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                if (FeedBackActivity.this.isInputEmpty())
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#dedede"));
                } else
                {
                    FeedBackActivity.this.submitButton.setBackgroundColor(Color.parseColor("#252525"));
                }
            }
        });
    }

    private boolean isInputEmpty()
    {
        // Each field is trimmed before the check, so a field holding only spaces counts as empty.
        // For example, content "  " with both contact fields blank returns true.
        return TextUtils.isEmpty(contentEdit.getText().toString().trim()) && TextUtils.isEmpty(contactInfoEdit.getText().toString().trim()) && TextUtils.isEmpty(contactEdit.getText().toString().trim());
    }

    @Override
    public void initListener()
    {
        submitButton.setOnClickListener(this);

        // A second watcher on the content field, separate from the colouring one, shows the raw
        // length including spaces over 200. Typing "hello" shows 5/200.
        contentEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                int num = s.length();
                contentCount.setText(num + "/200");
            }
        });

    }

    @Override
    protected void onMenuClick()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Only the submit button is registered with this listener, in initListener.
        switch (v.getId())
        {
            case R.id.daka_user_feedback:
                submitFeedback();
                break;

        }
    }

    private void submitFeedback()
    {
        // Nothing is sent unless validateInput returns true. That call also fills content, contact
        // and contactInfo, which the form below reads.
        if (validateInput())
        {
            FormEncodingBuilder param = new FormEncodingBuilder();
            param.add("content", content);
            param.add("contacts", contact);
            param.add("token", token);
            param.add("contact_info", contactInfo);

            // onStart shows a loading dialog, and both outcomes hide it before showing a toast. On
            // success the activity finishes; on failure the user stays on the screen with the
            // typed text intact.
            ApiClient2.post(param, "https://api.shop.example/v2/Interact/feedback", new ResponseCallback<SaveFeedData>()
            {
                @Override
                public void onStart()
                {
                    showLoadingDialog(getString(R.string.commit));
                }

                @Override
                public void onSuccess(SaveFeedData data)
                {
                    hideLoading();
                    showToast((CharSequence) getString(R.string.commit_success));
                    finish();
                }

                @Override
                public void onFailure(int status, String message)
                {
                    hideLoading();
                    showToast((CharSequence) getString(R.string.commit_fail));
                }
            });
        }

    }

    /**
     * Copies the contact string into the bean's mobile field when it matches a mobile number and
     * into its email field when it matches an email address. With a null bean or an empty contact,
     * it leaves the bean unchanged.
     */
    private void fillContactInfo(ReqFeedBackBean signUpBean)
    {
        if (signUpBean != null && !TextUtils.isEmpty(contact))
        {
            if (InputFormatter.isMobile(contact))
            {
                signUpBean.mobile = contact;
            }
            if (InputFormatter.isEmail(contact))
            {
                signUpBean.email = contact;
            }
        }
    }

    private boolean validateInput()
    {
        // Checks run in order and stop at the first failure: empty content, empty contact, then
        // empty contact info, all three sharing one hint, followed by the content format check
        // with its own hint.
        boolean validate = false;
        content = InputFormatter.format(contentEdit.getText().toString());
        contact = InputFormatter.format(contactEdit.getText().toString());
        contactInfo = InputFormatter.format(contactInfoEdit.getText().toString());

        if (TextUtils.isEmpty(content))
        {
            showToast((CharSequence) getString(R.string.tips_feedback_null));
        } else if (TextUtils.isEmpty(contact))
        {
            showToast((CharSequence) getString(R.string.tips_feedback_null));
        } else if (TextUtils.isEmpty(contactInfo))
        {
            showToast((CharSequence) getString(R.string.tips_feedback_null));
        } else if (!InputFormatter.isValidContent(content))
        {
            showToast((CharSequence) getString(R.string.format_tip_feedback));
        } else
        {
            validate = true;
        }
        return validate;
    }
}
