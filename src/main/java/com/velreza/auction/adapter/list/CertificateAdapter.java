/*
 * Shows certificate labels, each in a cell whose width is a fixed share of the screen width,
 * computed once in the constructor.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;

import java.util.List;

public class CertificateAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    private int itemWidth;

    public CertificateAdapter(Context context, List<String> datas) {
        super(R.layout.room_service_item, datas);
        this.context = context;
        // Twelve fiftieths of the screen in integer math: a 1080-pixel-wide screen gives 1080 * 12
        // = 12960, divided by 50 is 259 pixels.
        itemWidth = ScreenUtils.getScreenWidth(context) * 12 / 50;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout rl = helper.getView(R.id.rl_service_root);
        ViewGroup.LayoutParams params = rl.getLayoutParams();
        // The width is written into the root layout's existing parameters object on every bind.
        params.width = itemWidth;
        helper.setText(R.id.tv_authenticate_certificate, item);
    }
}
