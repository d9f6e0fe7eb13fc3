/*
 * Lets the user choose between two payment types. onClick maps each of the two buttons to a
 * PayTypeEnum value. payWith posts that value as a SelectPayEvent on the default EventBus and then
 * closes the screen. The opener learns the choice only through this event, so it must be
 * registered for SelectPayEvent on the default bus.
 */
package com.velreza.auction.ui.activity.pay;

import android.view.View;
import android.widget.LinearLayout;

import com.velreza.auction.R;
import com.velreza.auction.base.activity.IkanToolBarActivity;
import com.velreza.auction.bean.enums.PayTypeEnum;
import com.velreza.auction.bean.event.SelectPayEvent;

import de.greenrobot.event.EventBus;

public class SelectPayTypeActivity extends IkanToolBarActivity {

    private LinearLayout weixinButton;
    private LinearLayout alipayButton;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_select_pay_type);
    }

    @Override
    public void initViews() {
        alipayButton=(LinearLayout) findViewById(R.id.id_pay_type_select_pop_btn_alipay);
        weixinButton=(LinearLayout) findViewById(R.id.id_pay_type_select_pop_btn_weixin);
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.pay_type));
    }

    @Override
    public void initListeners() {
        // Both buttons send their clicks to this activity's onClick, which tells them apart by
        // view ID.
        alipayButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_pay_type_select_pop_btn_alipay:
                payWith(PayTypeEnum.ALI_PAY);
                break;
            case R.id.id_pay_type_select_pop_btn_weixin:
                payWith(PayTypeEnum.WX_PAY);
                break;
            default:break;
        }
    }

    private void payWith(PayTypeEnum pte) {
        // The event is posted before finish(), so subscribers get the choice as this screen
        // closes; no result Intent is set.
        EventBus.getDefault().post(new SelectPayEvent(pte));
        finish();
    }
}
