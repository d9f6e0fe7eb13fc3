/*
 * Lets the user write either an item description or a message to the auction host, chosen by the
 * "tag" intent extra, and can preload earlier text from "desc". The toolbar menu text acts as a
 * save button: it posts an AddProductEvent with the trimmed text on the default EventBus and
 * closes the screen. A text watcher keeps a character counter, which is shown only in message
 * mode.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;

import de.greenrobot.event.EventBus;

/**
 * 添加描述
 */
public class ProductDescribeActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_head)
    TextView mTvHead;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_content_number)
    TextView mTvContentNumber;
    private Context mContext;
    private int mTag;//（1.描述，其他.留言）
    private String mDescription;

    @Override
    protected void initViews() {
        setContentView(R.layout.product_describe_activity);
    }

    @Override
    public void initTopBar() {
        mContext = this;
        ButterKnife.bind(this);
    }

    @Override
    public void loadData() {
        setTitle("添加描述");
        // A missing tag extra reads as 0, which selects message mode.
        mTag = getIntent().getIntExtra("tag", 0);
        mDescription = getIntent().getStringExtra("desc");

        menuTextView.setVisibility(View.VISIBLE);
        menuTextView.setText("保存");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));

        if(!TextUtils.isEmpty(mDescription)) {
            mEdtContent.setText(mDescription);
            // Puts the cursor after the preloaded text so typing continues at its end.
            mEdtContent.setSelection(mDescription.length());
        }
        if (mTag == 1) {//描述
            mEdtContent.setHint("请分段输入拍品详情描述及作者简历");
            mTvContentNumber.setVisibility(View.GONE);
        } else {
            mEdtContent.setHint("请输入给拍卖主持留言");
            mTvContentNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitle() {
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddProductEvent addProductEvent;
                // Event code 3 marks a description and 8 a message; the code is the only thing in
                // the event that tells the two modes apart.
                if(mTag==1){
                    addProductEvent=new AddProductEvent(3);
                }else{
                    addProductEvent=new AddProductEvent(8);
                }
                addProductEvent.setDescription(mEdtContent.getText().toString().trim());
                EventBus.getDefault().post(addProductEvent);
                finish();
            }
        });

        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                    // Shows the current length over 5000, so 12 characters give "12/5000"; the
                    // count includes whitespace that save trims away.
                    mTvContentNumber.setText(size + "/" + 5000);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
