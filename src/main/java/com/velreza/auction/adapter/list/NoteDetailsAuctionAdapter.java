/*
 * Binds auction rows on a note's details screen. It shows a section title on the first row only,
 * the first product's image, the theme, a "hot · bid count" line, a countdown to the stop time and
 * a status label. Every setting is repeated on each bind because rows are recycled.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentNoteDetailsData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.CustomDigitalClock;

import java.util.List;

/**
 * 查看拍卖
 */
public class NoteDetailsAuctionAdapter extends BaseRecyclerAdapter<AgentNoteDetailsData.DataBean.NewAuctionBean, BaseViewHolder> {

    public NoteDetailsAuctionAdapter(Context context, List<AgentNoteDetailsData.DataBean.NewAuctionBean> closeds) {
        super(R.layout.note_details_auction_item, closeds);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, AgentNoteDetailsData.DataBean.NewAuctionBean bean) {
        // Both branches are needed: a recycled first row would otherwise keep its title hidden,
        // and a later row would keep it shown.
        if (viewHolder.getLayoutPosition() == 0) {
            viewHolder.setVisible(R.id.tv_tit, true);
        } else {
            viewHolder.setVisible(R.id.tv_tit, false);
        }
        ImageView iv_product_icon = (ImageView) viewHolder.getView(R.id.iv_product_icon);
        // An auction with no products leaves the image view untouched.
        if (bean.getProducts() != null && bean.getProducts().size() > 0) {
            ImageLoader.display(iv_product_icon, "http://pic.images.example/" + (String) bean.getProducts().get(0).getImage() + ScreenUtils.getImageSuffix());
        }
        viewHolder.setText(R.id.tv_product_name, (String) bean.getTheme());
        // Shows hot and bid_times joined with the 拍品 and 出价 labels, for example "12拍品 · 40出价".
        viewHolder.setText(R.id.tv_artist_name, bean.getHot() + "拍品 · " + bean.getBid_times() + "出价");
        //设置倒计时时间
        CustomDigitalClock customDigitalClock = (CustomDigitalClock) viewHolder.getView(R.id.cdc_end_time);
        // stop_at_ts is in seconds. The 1000L makes the multiplication long, because a ten-digit
        // second count times 1000 exceeds int range.
        customDigitalClock.setEndTime(bean.getStop_at_ts() * 1000L);
        // Statuses 3 and 4 clear the label, 5 shows ended and 8 shows closing. Any other status
        // leaves the label text as it is.
        switch (bean.getStatus()) {
            case 3:
                viewHolder.setText(R.id.tv_end_time_desc_1, "");
                break;
            case 4:
                viewHolder.setText(R.id.tv_end_time_desc_1, "");
                break;
            case 5://拍卖结束
                viewHolder.setText(R.id.tv_end_time_desc_1, "已结束");
                break;
            case 8://正在结拍
                viewHolder.setText(R.id.tv_end_time_desc_1, "正在结拍");
                break;
        }
    }
}
