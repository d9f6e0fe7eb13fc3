/*
 * Binds country entries for a country picker, each row showing the country name and its mobile
 * dialing prefix. The Context argument is accepted but not stored.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.CountData;

import java.util.List;

public class CountrySelectAdapter extends BaseRecyclerAdapter<CountData.DataBean, BaseViewHolder> {

    public CountrySelectAdapter(List<CountData.DataBean> datas, Context context) {
        super(R.layout.login_select_country_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountData.DataBean item) {
        helper.setText(R.id.tv_country_name, item.getCountry());
        // A prefix of 86 is displayed as "+ 86", with a space after the plus sign.
        helper.setText(R.id.tv_country_code, "+ " + item.getMobile_prefix());
    }


}
