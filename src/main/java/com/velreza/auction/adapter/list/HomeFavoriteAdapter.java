/*
 * Renders products from followed agents on the home screen as cards whose cover height follows
 * each image's aspect ratio. The constructor fixes the cover width at nine twentieths of the
 * screen width. updateImageSize turns an item's image size into a row height, and convert uses
 * that width and height both to request a resized image and to size the cover and the end-state
 * overlay views. The item status then chooses between a running countdown and an ended label with
 * the overlay.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.CustomDigitalClock;

import java.util.List;

import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class HomeFavoriteAdapter extends BaseRecyclerAdapter<HomeData.DataBean.FavoriteAgentProductBean, BaseViewHolder> {

    private Context context;
    private List<HomeData.DataBean.FavoriteAgentProductBean> items;

    public HomeFavoriteAdapter(List<HomeData.DataBean.FavoriteAgentProductBean> items,
                               Context context) {
        super(R.layout.daka_home_full_item, items);
        this.context = context;
        this.items = items;
        // Integer math on the screen width: a 1080 px screen gives 1080 * 9 / 20 = 486.
        coverWidth = ScreenUtils.getScreenWidth(this.context) * 9 / 20;
    }

    public void setItems(List<HomeData.DataBean.FavoriteAgentProductBean> items) {
        this.items = items;
    }

    /**
     * Size state shared across binds: updateImageSize writes these fields and convert reads them
     * right after, so they hold the values of the last item bound.
     */
    int imageWidthPx;
    int imageHeightPx;
    int coverWidth;
    int itemHeight;

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DataBean.FavoriteAgentProductBean item) {

        ImageView ivArtIcon = (ImageView) helper.getView(R.id.art_icon_item);

        // Must run before the image request and the height assignments below, because they read
        // itemHeight.
        updateImageSize(item);

        // The current price is parsed as a double and truncated toward zero, so "980.5" is
        // formatted as 980; a non-numeric price throws NumberFormatException.
        String money = AppUtils.formatNumber((int) Double.valueOf(item.getCurrent_price()).doubleValue());

        // The requested image is sized to coverWidth by itemHeight through parameters appended to
        // the image path.
        ImageLoader.display(ivArtIcon, "http://pic.auction.example/" + item.getImage() + "@1e_" + coverWidth + "w_" + itemHeight + "h_1c_0i_1o_90Q_1x.jpg");
        ivArtIcon.getLayoutParams().height = itemHeight;

        ImageView iv_end_bg = (ImageView) helper.getView(R.id.iv_home_end_bg);
        // The overlay is made 200 px taller than the cover.
        iv_end_bg.getLayoutParams().height = itemHeight + 200;

        helper.setText(R.id.tv_art_name, item.getProduct_name())
                .setText(R.id.tv_produvt_artist, item.getArtist_name() + " / " + item.getMaterial())
                .setText(R.id.tv_produvt_money, "\u00a5 " + money);
        CustomDigitalClock clickView = (CustomDigitalClock) helper.getView(R.id.cdc_home_end_time);
        switch (item.getStatus()) {
            case 1:
                helper.setVisible(R.id.iv_home_end_bg, false);
                helper.setVisible(R.id.cdc_home_end_time, true);
                helper.setText(R.id.tv_product_time_name,"");
                //显示倒计时
                clickView.setEndTime(item.getStop_at_ts() * 1000L);
                break;
            case 3:
                helper.setText(R.id.tv_product_time_name,"\u5df2\u7ed3\u675f");
                //显示已结束
                clickView.setVisibility(View.GONE);

                helper.setVisible(R.id.iv_home_end_bg, true);
                helper.setVisible(R.id.cdc_home_end_time, false);
                break;
            // Any other status leaves the views as the previous binding left them.
            default:
                break;
        }
    }

    //按图片宽高比计算条目高度，宽高为0时保留上次的高度
    public void updateImageSize(HomeData.DataBean.FavoriteAgentProductBean item) {
        if (item.getImage_width() != 0 && item.getImage_height() != 0) {
            imageWidthPx = DensityUtil.scaleImageSize(context, item.getImage_width());
            imageHeightPx = DensityUtil.scaleImageSize(context, item.getImage_height());
            if (imageWidthPx != 0) {
                // Example: a coverWidth of 486 with scaled sizes of 600 by 800 gives 486 * 800 /
                // 600 = 648; the division is integer, so any fraction is dropped.
                itemHeight = coverWidth * imageHeightPx / imageWidthPx;
            } else {
                // Fallback for when scaling yields a zero width, which avoids dividing by zero.
                itemHeight = 400;
            }
        }
    }
}
