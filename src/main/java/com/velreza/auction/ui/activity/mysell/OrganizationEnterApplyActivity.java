/*
 * Shows a three-step guide whose title and second and third steps depend on the int extra
 * organization. A value of 1 selects the guide for publishing lots and shows the extra description
 * line. Any other value, including the default 0 when the extra is missing, selects the
 * organization application guide and hides that line. The toolbar menu text opens a seller help
 * page in IkanWebActivity.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.ui.activity.web.IkanWebActivity;

public class OrganizationEnterApplyActivity extends IkanToolBarActivity {

    @BindView(R.id.tv_ok_title_desc)
    TextView mTvOkTitleDesc;
    @BindView(R.id.tv_two_desc)
    TextView mTvTwoDesc;
    @BindView(R.id.tv_three_desc)
    TextView mTvThreeDesc;

    @Override
    protected void initViews() {
        setContentView(R.layout.organiztion_enter_apply);
    }

    @Override
    public void initTopBar() {
        // Binds the annotated views here, so loadData can only fill their text after initTopBar
        // has run.
        ButterKnife.bind(this);
        menuTextView.setText("入驻说明");
        menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
        menuTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrganizationEnterApplyActivity.this, IkanWebActivity.class);
                // IkanWebActivity receives the help page address under the uri extra.
                intent.putExtra("uri","http://www.auction.example/help/seller_help.html");
                startActivity(intent);
            }
        });

    }

    @Override
    public void loadData() {
        int tag = getIntent().getIntExtra("organization", 0);
        if (1 == tag) {
            titleView.setText("发布拍品");
            mTvOkTitleDesc.setVisibility(View.VISIBLE);
            mTvTwoDesc.setText("第二步：登录，选择主题专场发布拍品");
            mTvThreeDesc.setText("第三步：等待审核通过，开始拍卖");
        } else {
            titleView.setText("机构入驻申请");
            mTvOkTitleDesc.setVisibility(View.GONE);
            mTvTwoDesc.setText("第二步：登录后选择“申请成为入驻机构”");
            mTvThreeDesc.setText("第三步：填写企业资料，提交审核");
        }

    }

    @Override
    public void initTitle() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
