/*
 * Shows a form for the coin whose name comes from the intent extra "name_title". Every label is
 * built from that name, and the submit label repeats the amount as it is typed. initViews only
 * sets the layout. initTopBar binds the views with ButterKnife and fills the fixed texts.
 * initTitle attaches a watcher that reads activity and coinName, which initTopBar sets. So
 * initTopBar must run before initTitle and before the first text change. loadData does nothing.
 */
package com.velreza.auction.ui.activity.dakauser;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.view.dakaview.AlignTextView;

public class AssetsMentionMoneyActivity extends IkanToolBarActivity {
    @BindView(R.id.tv_mention_money_name)
    TextView mTvMentionMoneyName;
    @BindView(R.id.tv_mention_money_num)
    TextView mTvMentionMoneyNum;
    @BindView(R.id.iv_assets_money_scan)
    ImageView mIvAssetsMoneyScan;
    @BindView(R.id.tv_assets_address_line)
    TextView mTvAssetsAddressLine;
    @BindView(R.id.iv_assets_adress)
    ImageView mIvAssetsAdress;
    @BindView(R.id.tv_assets_money_scan)
    TextView mTvAssetsMoneyScan;
    @BindView(R.id.tv_assets_add_line)
    TextView mTvAssetsAddLine;
    @BindView(R.id.tv_assets_adress)
    TextView mTvAssetsAdress;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_mention_money_des)
    AlignTextView mTvMentionMoneyDes;
    @BindView(R.id.tv_mention_money)
    TextView mTvMentionMoney;
    @BindView(R.id.rl_assets_bt_ok)
    RelativeLayout mRlAssetsBtOk;
    @BindView(R.id.tv_sibmit_ok)
    TextView mTvSibmitOk;
    @BindView(R.id.ed_inpout_number)
    EditText mEdInpoutNumber;
    /**
     * Set to this activity; the text watcher uses it to reach resources.
     */
    private Activity activity;
    /**
     * Null if the extra is missing, and concatenation then prints the word "null" in every label
     * built from it.
     */
    private String coinName;

    @Override
    protected void initViews() {
        setContentView(R.layout.assets_mention_money);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTopBar() {
        // Views are bound here and not in initViews, so no bound field may be touched before this
        // method runs.
        ButterKnife.bind(this);
        activity=this;
        coinName = getIntent().getStringExtra("name_title");
        // titleView comes from the toolbar base class.
        titleView.setText(coinName + "提币");
        mTvMentionMoneyName.setText(coinName + "提币");
        // Fixed placeholder amounts; for a coin named "ABC" this shows "1.00000000 ABC".
        mTvMentionMoneyNum.setText("1.00000000 "+coinName);
        mTvAssetsMoneyScan.setText(coinName);
        mTvServiceCharge.setText(coinName);
        mTvSibmitOk.setText("0.00000000 "+coinName);
        // A local String that shadows the TextView field of the same name; only the description
        // view receives it.
        String mTvMentionMoney="最小提币数量为："+"0.015"+" "+coinName+"。 " +
                "网络转账费用是不固定的，取决于转账时合约执行需要消耗的算力。为保障您的资产安全，当您的账户安全策略变更、密码修改、使用新地址提币，我们会对提币进行人工审核，请耐心等待工作人员电话或邮件联系。请务必确认网络浏览环境安全，防止信息被篡改或泄露。";
        mTvMentionMoneyDes.setText(mTvMentionMoney);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initTitle() {
        mEdInpoutNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty. "  " resets the label to
                // "0.00000000 ABC" with color daka_color_16, while " 2.5 " shows "2.5 ABC". The
                // text is not parsed as a number.
                if (!TextUtils.isEmpty(mEdInpoutNumber.getText().toString().trim())){
                    // Resources.getColor(int) looks up a color resource by id and takes no theme.
                    mTvMentionMoney.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_2));
                    mTvSibmitOk.setText(mEdInpoutNumber.getText().toString().trim()+" "+coinName);
                }else {
                    mTvMentionMoney.setBackgroundColor(activity.getResources().getColor(R.color.daka_color_16));
                    mTvSibmitOk.setText("0.00000000 "+coinName);
                }
            }
        });
    }
}
