package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SellSelectThemeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.RoundImageView;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import recycler.Rows;

/**
 * Auctions of a theme the seller can send a lot to: host photo, auction name and a tick that is
 * on for the chosen one (tag 1).
 */
public class AuctionListAdapter extends BaseRecyclerAdapter<SellSelectThemeData.DataBean.AuctionDataBean, BaseViewHolder> {

    private static final int ID_PHOTO = 1;
    private static final int ID_NAME = 2;
    private static final int ID_SELECT = 3;

    public AuctionListAdapter(Context context, List<SellSelectThemeData.DataBean.AuctionDataBean> data) {
        super(0, data);
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        int pad = Rows.dp(ctx, 15);
        LinearLayout row = Rows.asRow(new LinearLayout(ctx), 1);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        RoundImageView photo = new RoundImageView(ctx);
        photo.setId(ID_PHOTO);
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = Rows.dp(ctx, 40);
        row.addView(photo, new LinearLayout.LayoutParams(size, size));
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        nameLp.leftMargin = pad / 2;
        row.addView(Rows.text(ctx, ID_NAME, 15, "#333333"), nameLp);
        row.addView(Rows.image(ctx, ID_SELECT, ImageView.ScaleType.CENTER_INSIDE));
        return createBaseViewHolder(row);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellSelectThemeData.DataBean.AuctionDataBean item) {
        if (item.getManager_info() != null) {
            ImageLoader.display((ImageView) helper.getView(ID_PHOTO), "http://pic.auction.example/" + item.getManager_info().getPhoto());
        } else {
            ((ImageView) helper.getView(ID_PHOTO)).setImageDrawable(null);
        }
        helper.setText(ID_NAME, item.getName());
        helper.setImageResource(ID_SELECT, item.getTag() == 1 ? R.mipmap.select_theme_icon : R.mipmap.select_theme_icon_);
    }
}
