/*
 * Binds auction theme records into list rows. Each row shows up to four preview images, a line of
 * counts, the theme title and, for some statuses, the time when closing begins. Rows are reused,
 * so every bind sets the visibility of all four image slots and clears the end-time text before
 * the status switch. Each image address is a fixed base, the image path and the size suffix from
 * ScreenUtils.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.AppUtils;
import app.util.ScreenUtils;

/**
 * Description: 专题拍品界面适配器
 */

public class ThemeTimeAuctionAdapter extends BaseRecyclerAdapter<HomeData.DataBean.RecommendAuctionBean, BaseViewHolder> {
    private Context context;
    private String label;


    public ThemeTimeAuctionAdapter(List<HomeData.DataBean.RecommendAuctionBean> listProduce, Context context, String label) {
        // Passes this row layout and the caller's list to the base adapter, which calls convert
        // once for each element.
        super(R.layout.daka_theme_time_auction_item, listProduce);
        this.context = context;
        this.label = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DataBean.RecommendAuctionBean item) {
        List<HomeData.DataBean.RecommendAuctionBean.ImagesBean> lists = item.getImages();
        // A null or empty image list hides all four image slots.
        if (lists != null && lists.size() > 0) {
            // Slots fill in order from the head of the list: n images show the first min(n, 4)
            // slots and hide the rest. For example, 2 images show slots one and two and hide three
            // and four.
            switch (lists.size()) {
                // With one image, only slot one is shown, loaded from the first entry.
                case 1:
                    helper.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_two).setVisibility(View.GONE);
                    helper.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
                    helper.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView iv_theme_time_image_one = helper.getView(R.id.iv_theme_time_image_one);
                    ImageLoader.display(iv_theme_time_image_one, "http://img.auction.example/" + lists.get(0).getImage() + ScreenUtils.getImageSizeSuffix());
                    break;
                case 2:
                    helper.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
                    helper.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView iv_theme_time_image_one1 = (ImageView) helper.getView(R.id.iv_theme_time_image_one);
                    ImageView iv_theme_time_image_two = (ImageView) helper.getView(R.id.iv_theme_time_image_two);
                    ImageLoader.display(iv_theme_time_image_one1, "http://img.auction.example/" + lists.get(0).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_two, "http://img.auction.example/" + lists.get(1).getImage() + ScreenUtils.getImageSizeSuffix());


                    break;
                // Three images leave only the fourth slot hidden.
                case 3:
                    helper.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_three).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView iv_theme_time_image_one2 = (ImageView) helper.getView(R.id.iv_theme_time_image_one);
                    ImageView iv_theme_time_image_two2 = (ImageView) helper.getView(R.id.iv_theme_time_image_two);
                    ImageView iv_theme_time_image_three3 = (ImageView) helper.getView(R.id.iv_theme_time_image_three);
                    ImageLoader.display(iv_theme_time_image_one2, "http://img.auction.example/" + lists.get(0).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_two2, "http://img.auction.example/" + lists.get(1).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_three3, "http://img.auction.example/" + lists.get(2).getImage() + ScreenUtils.getImageSizeSuffix());


                    break;
                // Four or more images fill all four slots from the first four entries; any later
                // entries are not shown.
                default:
                    helper.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_three).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_theme_time_image_four).setVisibility(View.VISIBLE);
                    ImageView iv_theme_time_image_one3 = (ImageView) helper.getView(R.id.iv_theme_time_image_one);
                    ImageView iv_theme_time_image_two3 = (ImageView) helper.getView(R.id.iv_theme_time_image_two);
                    ImageView iv_theme_time_image_three4 = (ImageView) helper.getView(R.id.iv_theme_time_image_three);
                    ImageView iv_theme_time_image_four4 = (ImageView) helper.getView(R.id.iv_theme_time_image_four);
                    ImageLoader.display(iv_theme_time_image_one3, "http://img.auction.example/" + lists.get(0).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_two3, "http://img.auction.example/" + lists.get(1).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_three4, "http://img.auction.example/" + lists.get(2).getImage() + ScreenUtils.getImageSizeSuffix());
                    ImageLoader.display(iv_theme_time_image_four4, "http://img.auction.example/" + lists.get(3).getImage() + ScreenUtils.getImageSizeSuffix());
                    break;

            }
        } else {
            helper.getView(R.id.iv_theme_time_image_one).setVisibility(View.GONE);
            helper.getView(R.id.iv_theme_time_image_two).setVisibility(View.GONE);
            helper.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
            helper.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
        }

        // A bid count of zero drops the bid segment: 12 lots, 300 views and 0 bids give 12拍品 ·
        // 300围观, while 5 bids append · 5出价.
        if (item.getBid_times() == 0) {
            helper.setText(R.id.tv_theme_time_number, item.getNum() + "拍品 · " + item.getHot() + "围观");
        } else {
            helper.setText(R.id.tv_theme_time_number, item.getNum() + "拍品 · " + item.getHot() + "围观 · " + item.getBid_times() + "出价");
        }

        // The theme title is written on every bind.
        helper.setText(R.id.tv_theme_time_item_name, item.getTheme());

        TextView tv_theme_time_end = helper.getView(R.id.tv_theme_time_end);
        // Clearing first keeps a reused row from showing the previous record's end time when this
        // record's status writes nothing.
        tv_theme_time_end.setText("");

        // Only statuses 3 and 4 write the end time and show it, and status 5 hides it. Every other
        // status leaves the text empty and the visibility as the reused row had it.
        switch (item.getStatus()) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                // stop_at_ts is concatenated into a string and formatted as month, day, hour and
                // minute, followed by the closing-start label.
                tv_theme_time_end.setText(AppUtils.formatTimestamp(item.getStop_at_ts() + "", "MM月dd日 HH:mm") + "开始结拍");
                // Only GONE is turned back to VISIBLE; a view left INVISIBLE stays hidden.
                if (tv_theme_time_end.getVisibility() == View.GONE) {
                    tv_theme_time_end.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // Status 4 renders exactly as status 3 does.
                tv_theme_time_end.setText(AppUtils.formatTimestamp(item.getStop_at_ts() + "", "MM月dd日 HH:mm") + "开始结拍");
                if (tv_theme_time_end.getVisibility() == View.GONE) {
                    tv_theme_time_end.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Hidden through the holder, not the view itself, so the hidden state is whatever
                // the base holder's setVisible applies; the GONE check in statuses 3 and 4
                // restores only GONE.
                helper.setVisible(R.id.tv_theme_time_end, false);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
        }
    }
}
