/*
 * Edits the shipping charge for a product and returns it on the EventBus as an AddProductEvent
 * with type 5. The screen toggles between two modes: in seller-pays-shipping the amount field is
 * hidden and a fixed label is shown; in the other mode the user enters an amount. sellerShipping
 * mirrors the current mode. initData preselects the mode from the freight extra: the seller-pays
 * label selects seller shipping, and any other non-empty text is put into the amount field.
 * Tapping the save menu text validates the input, posts the amount and finishes, and onDestroy
 * releases the ButterKnife bindings made in initView.
 */
package com.velreza.auction.ui.activity.mysell;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.event.dakaevent.AddProductEvent;

import de.greenrobot.event.EventBus;

/**
 * 描    述：运费设置
 */
public class SelectProductFreight extends IkanToolBarActivity {

  private Context context;
  private Unbinder unbinder;
  @BindView(R.id.iv_select_freight)
  ImageView mIvSelectFreight;
  @BindView(R.id.tv_select_freight)
  TextView mTvSelectFreight;
  @BindView(R.id.ll_select_freight)
  LinearLayout mLlSelectFreight;
  @BindView(R.id.tv_freight_name)
  TextView mTvFreightName;
  @BindView(R.id.edt_freight_number)
  EditText mEdtFreightNumber;
  @BindView(R.id.tv_freight_number)
  TextView mTvFreightNumber;
  @BindView(R.id.rl_zh_freight)
  RelativeLayout mRlZhFreight;
  @BindView(R.id.iv_gat_select_freight)
  ImageView mIvGatSelectFreight;
  @BindView(R.id.ll_gat_select_freight)
  LinearLayout mLlGatSelectFreight;
  @BindView(R.id.tv_g_a_t_freight_name)
  TextView mTvGATFreightName;
  @BindView(R.id.edt_g_a_t_freight_number)
  EditText mEdtGATFreightNumber;
  @BindView(R.id.tv_gat_select_freight)
  TextView mTvGatSelectFreight;
  @BindView(R.id.rl_g_a_t_freight)
  RelativeLayout mRlGATFreight;
  @BindView(R.id.iv_global_select_freight)
  ImageView mIvGlobalSelectFreight;
  @BindView(R.id.ll_global_select_freight)
  LinearLayout mLlGlobalSelectFreight;
  @BindView(R.id.tv_global_freight_name)
  TextView mTvGlobalFreightName;
  @BindView(R.id.edt_global_freight_number)
  EditText mEdtGlobalFreightNumber;
  @BindView(R.id.tv_global_select_freight)
  TextView mTvGlobalSelectFreight;
  @BindView(R.id.rl_global_freight)
  RelativeLayout mRlGlobalFreight;
  /**
   * True while seller-pays-shipping is selected; it drives both the toggle and the amount sent,
   * which is then 0.
   */
  private boolean sellerShipping;
  private String freight;

  @Override
  protected void initContentView() {
    setContentView(R.layout.seler_freight_way);
  }

  @Override
  public void initView() {
    context = this;
    // Kept so that onDestroy can unbind; binding here makes the views usable in initData and
    // initListener.
    unbinder = ButterKnife.bind(this);
    menuTextView.setVisibility(View.VISIBLE);
    menuTextView.setText("保存");
    menuTextView.setTextColor(getResources().getColor(R.color.daka_color_11));
  }

  @Override
  public void initData() {
    setTitle("运费设置");
    // The rl_g_a_t_freight and rl_global_freight rows are hidden every time the screen opens, so
    // only the first freight row can be edited.
    mRlGATFreight.setVisibility(View.GONE);
    mRlGlobalFreight.setVisibility(View.GONE);
    freight = getIntent().getStringExtra("freight");
    if (!TextUtils.isEmpty(freight)) {
      // Exact string match; any other text, such as 12, falls to the else branch and is shown as
      // the entered amount.
      if (freight.equals("卖家包邮")) {
        mTvFreightNumber.setVisibility(View.VISIBLE);
        mEdtFreightNumber.setVisibility(View.GONE);
        mEdtFreightNumber.setText("");
        sellerShipping = true;
        mIvSelectFreight.setImageResource(R.mipmap.select_theme_icon);
      } else {
        mEdtFreightNumber.setText(freight);
      }
    }
  }

  @Override
  public void initListener() {
    menuTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Validation applies only while the label is gone, meaning the amount field is in use; an
        // empty field then blocks saving.
        if (mTvFreightNumber.getVisibility() == View.GONE
            && TextUtils.isEmpty(mEdtFreightNumber.getText().toString())) {
          showLongToast("您还未设置运费");
        } else {
          AddProductEvent event = new AddProductEvent(5);
          // Examples: with seller-pays selected the event carries 0, an entered 15 sends 15, and
          // whitespace-only text passes validation but sends 0 after trimming.
          if (sellerShipping) {
            event.setFreight_num("0");
          } else {
            String number = mEdtFreightNumber.getText().toString().trim();
            if (TextUtils.isEmpty(number)) {
              event.setFreight_num("0");
            }else {
              event.setFreight_num(number);
            }
          }
          EventBus.getDefault().post(event);
          finish();
        }
      }
    });
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Unbinds before super.onDestroy; a second unbind would throw, so this must be the only call.
    unbinder.unbind();
    super.onDestroy();
  }

  @OnClick(R.id.ll_select_freight)
  public void onViewClicked(View view) {
    // Only ll_select_freight is wired through @OnClick, so the switch has a single case.
    switch (view.getId()) {
      case R.id.ll_select_freight:
        // Leaving seller-pays shows the amount field with any earlier text. Entering seller-pays
        // hides the field without clearing it, and on save the old text is ignored because
        // sellerShipping is checked first.
        if (sellerShipping) {
          sellerShipping = false;
          mTvFreightNumber.setVisibility(View.GONE);
          mEdtFreightNumber.setVisibility(View.VISIBLE);
          mIvSelectFreight.setImageResource(R.mipmap.select_theme_icon_);
        } else {
          mTvFreightNumber.setVisibility(View.VISIBLE);
          mEdtFreightNumber.setVisibility(View.GONE);
          sellerShipping = true;
          mIvSelectFreight.setImageResource(R.mipmap.select_theme_icon);
        }
        break;
    }


  }
}
