/*
 * Binds product rows for a themed auction session. Each row shows a thumbnail, lot and name,
 * artist and material, current price, bid count, and a favorite icon. It also shows a countdown to
 * the stop time, plus a status line and price color driven by process_type. Each bind resets the
 * login prompt, price underline and price block to defaults before the status switch adjusts them.
 * Status 3 marks the lot as ended and, when mode is 0, replaces the price with a login prompt.
 * setMode only stores the value, so rows drawn earlier keep their layout until rebound.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import cn.iwgang.countdownview.CountdownView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeProductSearchData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class ThemeSessionProductAdapter extends BaseRecyclerAdapter<HomeProductSearchData.DataBean, BaseViewHolder> {
    /**
     * Defaults to 0, which status 3 treats as the case that hides the price behind the login
     * prompt; any other value keeps the price shown.
     */
    private int mode = 0;

    public ThemeSessionProductAdapter(List<HomeProductSearchData.DataBean> datas, Context context) {
        super(R.layout.theme_session_list_item, datas);
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductSearchData.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_icon);
        // The thumbnail URL is the image host prefix, then the image path, then a size suffix from
        // ScreenUtils.
        String logo = "http://pic.auction.example/" + item.getImage() + ScreenUtils.getThumbnailSuffix();
        ImageLoader.display(imageView, logo);
        // For example, lot 12 named Vase shows "12. Vase".
        helper.setText(R.id.tv_product_name, item.getLot() + ". " + item.getProduct_name());
        helper.setText(R.id.tv_artist_name, item.getArtist_name() + " / " + item.getMaterial());
        TextView statusLine = helper.getView(R.id.tv_product_status_line);
        // The current price is truncated to whole units before formatting, so "980.6" is shown as
        // ¥ and the formatted 980. A null or non-numeric price throws here, before the rest of the
        // row is bound.
        String currentPriceStr = AppUtils.formatNumber((int) (Double.valueOf(item.getCurrent_price()).doubleValue()));
        helper.setText(R.id.tv_product_price, "¥" + currentPriceStr);
        TextView litterLoginText = helper.getView(R.id.tv_see_login);
        // Zero bids hides both the count and its icon; otherwise the count is shown with the times
        // suffix, e.g. 7 gives "7次".
        if (item.getBid_times() == 0) {
            helper.setVisible(R.id.tv_bid_number, false);
            helper.setVisible(R.id.iv_bid_icon, false);
        } else {
            helper.setVisible(R.id.tv_bid_number, true);
            helper.setVisible(R.id.iv_bid_icon, true);
            helper.setText(R.id.tv_bid_number, item.getBid_times() + "次");
        }

        // The like area and the login prompt are registered with setClickable on every bind.
        helper.setClickable(R.id.rl_like);
        helper.setClickable(R.id.tv_see_login);
        if (item.getIs_favorite() == 1) {
            helper.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
        }

        CountdownView timeEnd = helper.getView(R.id.ct_time_end);
        // These defaults are restored before the switch because rows are recycled. Statuses 0 to 2
        // rely on them, and only status 3 with mode 0 changes them.
        litterLoginText.setVisibility(View.GONE);
        helper.setVisible(R.id.tv_see_price_line, false);
        helper.setVisible(R.id.ll_product_price_child, true);
        // Statuses 0, 1 and 2 are handled identically: blank end label, countdown to stop_at,
        // countdown shown, ended background hidden. A status outside 0 to 3 sets none of these.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_end_time_desc_1, "");
                // The remaining time is stop_at, converted by AppUtils.dateStringToMillis and
                // parsed as a long, minus the current time. A stop time 90 seconds ahead gives
                // 90000; a past stop time gives a negative value, which setCountdown shows as
                // zeros.
                setCountdown(timeEnd, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());
                if (timeEnd.getVisibility() == View.GONE) {
                    timeEnd.setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.iv_end_bg, false);
                break;

            case 1:
                helper.setText(R.id.tv_end_time_desc_1, "");
                setCountdown(timeEnd, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());
                if (timeEnd.getVisibility() == View.GONE) {
                    timeEnd.setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.iv_end_bg, false);
                break;

            case 2:

                helper.setText(R.id.tv_end_time_desc_1, "");

                setCountdown(timeEnd, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());

                if (timeEnd.getVisibility() == View.GONE) {
                    timeEnd.setVisibility(View.VISIBLE);
                }
                helper.setVisible(R.id.iv_end_bg, false);
                break;

            case 3:
                helper.setText(R.id.tv_end_time_desc_1, "已结束");
                // Ended lots hide the countdown view entirely rather than zeroing it, and show the
                // ended background.
                timeEnd.setVisibility(View.GONE);
                helper.setVisible(R.id.iv_end_bg, true);
                // In mode 0 the prompt and its underline are shown and the price block is hidden;
                // in any other mode the price block stays visible.
                if (mode == 0) {
                    litterLoginText.setVisibility(View.VISIBLE);
                    litterLoginText.setText("登录查看价格");
                    helper.setVisible(R.id.tv_see_price_line, true);
                    helper.setVisible(R.id.ll_product_price_child, false);
                } else {
                    helper.setVisible(R.id.tv_see_price_line, false);
                    litterLoginText.setVisibility(View.GONE);
                    helper.setVisible(R.id.ll_product_price_child, true);
                }
                break;

        }


        // An empty process_type is handled like types 0 and 1: no status line and the default
        // price color. A non-empty, non-numeric value throws in Integer.parseInt.
        if (TextUtils.isEmpty(item.getProcess_type())) {
            helper.setVisible(R.id.tv_product_status_line, false);
            helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
        } else {
            switch (Integer.parseInt(item.getProcess_type())) {
                case 0:
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;

                case 1:
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));

                    break;

                // Types 2 and 3 show the status line and give the line and the price the same
                // color, each type with its own color.
                case 2:
                    helper.setVisible(R.id.tv_product_status_line, true);
                    statusLine.setBackgroundColor(Color.parseColor("#ca0a37"));
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));

                    break;

                case 3:
                    helper.setVisible(R.id.tv_product_status_line, true);
                    statusLine.setBackgroundColor(Color.parseColor("#159867"));
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#159867"));
                    break;


                default:
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
            }


        }

    }

    //    倒计时
    private void setCountdown(CountdownView mCvCountdownView, long time) {
        // time is in milliseconds and is passed to AppUtils.getCountdownLevel in seconds to choose
        // which fields customTimeShow enables. Levels 0 and 1 use the same set; level 2 turns off
        // the first flag and level 3 the first two. Any other level leaves the view's previous
        // setting in place.
        if (time > 0) {
            int countdownLevel = AppUtils.getCountdownLevel(time / 1000);
            switch (countdownLevel) {
                case 0:
                    mCvCountdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 1:
                    mCvCountdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    mCvCountdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    mCvCountdownView.customTimeShow(false, false, true, true, false);
                    break;


            }

            // Stopping first drops any countdown left on a recycled view from its previous item
            // before the new time starts.
            mCvCountdownView.stop();
            mCvCountdownView.start(time);
        } else {
            // A zero or negative time, such as a stop time that has already passed, stops the view
            // and shows all zeros.
            mCvCountdownView.stop();
            mCvCountdownView.allShowZero();

        }
    }
}
