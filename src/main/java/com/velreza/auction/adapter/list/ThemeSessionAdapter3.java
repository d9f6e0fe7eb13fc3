/*
 * Binds the products on an agent's detail page into session rows. Each row gets the product image,
 * lot and name, artist and material, the raw current price, the like icon and a countdown to the
 * stop time. process_type picks the price color and a colored status line. Statuses 0, 1 and 2 run
 * a live countdown, while status 3 hides it and shows the ended label; setCountdown picks which
 * time units to show from the remaining seconds. Likes are registered as child clicks on rl_like
 * for the host to handle.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ScreenUtils;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAgentDetailsData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class ThemeSessionAdapter3 extends BaseRecyclerAdapter<HomeAgentDetailsData.DataBean.ProductDataBean, BaseViewHolder> {

    public ThemeSessionAdapter3(List<HomeAgentDetailsData.DataBean.ProductDataBean> list, Context context ) {
        super(R.layout.theme_session_list_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeAgentDetailsData.DataBean.ProductDataBean data) {
        ImageLoader.display((ImageView) holder.getView(R.id.iv_product_icon), "http://pic.gallery.example/" + data.getImage() + ScreenUtils.IMAGE_LIST_SIZE());
        holder.setText(R.id.tv_product_name, data.getLot() + ". " + data.getProduct_name());
        holder.setText(R.id.tv_artist_name, data.getArtist_name() + " / " + data.getMaterial());
        TextView textView_status_line = (TextView) holder.getView(R.id.tv_product_status_line);


        // The price string is shown as received, with no number formatting, unlike the home
        // product list.
        holder.setText(R.id.tv_product_price, "¥" + data.getCurrent_price());


        holder.addOnClickListener(R.id.rl_like);

        if (data.getIs_favorite() == 1) {
            holder.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
        }

        CountdownView ct_time_end = (CountdownView) holder.getView(R.id.ct_time_end);

        // Any status outside 0 to 3 matches no case, so the countdown and label keep whatever a
        // recycled row last showed.
        switch (data.getStatus()) {
            case 0:
                holder.setText(R.id.tv_end_time_desc_1, "");
                // Remaining time is stop_at converted to epoch milliseconds minus now; a stop time
                // already passed gives zero or less, and setCountdown then shows zeros.
                // Long.parseLong throws NumberFormatException if the converted string is not a
                // whole number.
                setCountdown(ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                holder.setText(R.id.tv_end_time_desc_1, "");
                setCountdown(ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.setText(R.id.tv_end_time_desc_1, "");
                setCountdown(ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                break;
            case 3:  // 已结束
                holder.setText(R.id.tv_end_time_desc_1, "已结束");
                ct_time_end.setVisibility(View.GONE);
                break;
        }

        // process_type 0 and 1 show the default dark price with no status line. Types 2 and 3 show
        // the line and tint both the line and the price with their own color. Any other value
        // falls to the default.
        if (data.getProcess_type() == 0) {
            holder.setVisible(R.id.tv_product_status_line, false);
            holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
        } else {
            switch (data.getProcess_type()) {
                case 0:
                    holder.setVisible(R.id.tv_product_status_line, false);
                    holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
                case 1:

                    holder.setVisible(R.id.tv_product_status_line, false);
                    holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;

                case 2:
                    holder.setVisible(R.id.tv_product_status_line, true);
                    textView_status_line.setBackgroundColor(Color.parseColor("#ca0a37"));
                    holder.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));

                    break;

                case 3:
                    holder.setVisible(R.id.tv_product_status_line, true);
                    textView_status_line.setBackgroundColor(Color.parseColor("#159867"));
                    holder.setTextColor(R.id.tv_product_price, Color.parseColor("#159867"));

                    break;

                default:
                    holder.setVisible(R.id.tv_product_status_line, false);
                    holder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
            }
        }
    }

    /**
     * 倒计时总天数中的时分秒
     */
    private void setCountdown(CountdownView countdownView, long remainTime) {

        // The customTimeShow flags are day, hour, minute, second and millisecond. Levels 0 and 1
        // show days through seconds, level 2 drops days, level 3 shows only minutes and seconds,
        // and no level shows milliseconds. A level outside 0 to 3 leaves the view's previous unit
        // settings in place.
        if (remainTime > 0) {
            int level = AppUtils.getCountdownLevel(remainTime / 1000);
            switch (level) {
                case 0:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 1:
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    countdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    countdownView.customTimeShow(false, false, true, true, false);
                    break;
            }
            // Stopping before starting cancels a recycled view's running timer before it counts
            // down from this item's remaining time.
            countdownView.stop();
            countdownView.start(remainTime);

        } else {
            // Non-positive time stops the view and shows all zeros. It does not hide the view or
            // set the ended label.
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

}
