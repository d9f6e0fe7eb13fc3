/*
 * Binds each lot of a session's detail response to one row of a list. convert reads the lot's
 * fields and sets every view of the row. It sets visibility and colour in both branches of each
 * choice, because rows are reused and would otherwise keep the look of an earlier lot. The login
 * state set through setLoginState is read on every bind, and setCountdown restarts the row's
 * CountdownView from the lot's stop time. Taps on the heart and on the login prompt are only
 * registered here; what they do is left to the adapter's caller.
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
import com.velreza.auction.bean.dakabean.ThemeSessionDetailsData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

/**
 * Lots of a session: image, lot number and name, artist, price, bid count, favourite heart, a
 * countdown to the stop time; ended lots show their price only when logged in.
 */
public class ThemeSessionAdapter2 extends BaseRecyclerAdapter<ThemeSessionDetailsData.DataBean.ProductsBean, BaseViewHolder> {

    /**
     * 1 logged in; anything else hides the price of ended lots behind a login prompt.
     */
    private int loginState = 0;

    /**
     * Uses the theme_session_list_item layout, and the given list becomes the adapter's rows.
     */
    public ThemeSessionAdapter2(List<ThemeSessionDetailsData.DataBean.ProductsBean> data, Context context) {
        super(R.layout.theme_session_list_item, data);
        this.context = context;
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep the old one
     * until they are redrawn.
     */
    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    /**
     * Takes the list as the adapter's rows without redrawing; setNewData or a refresh shows it.
     */
    public void setDataList(List<ThemeSessionDetailsData.DataBean.ProductsBean> list) {
        // A null list is ignored, so the previous rows stay.
        if (list != null) {
            // The caller's list object itself becomes the rows, so later changes the caller makes
            // to it are seen here too.
            mData = list;
        }
    }

    /**
     * Runs once for each row as it is shown, including a reused row that now shows a different
     * lot.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThemeSessionDetailsData.DataBean.ProductsBean item) {
        ImageView imageView = helper.getView(R.id.iv_product_icon);
        // The image URL is the fixed host, then the lot's image path, then the thumbnail suffix
        // that ScreenUtils gives.
        ImageLoader.display(imageView, "http://pic.auction.example/" + item.getImage() + ScreenUtils.getThumbnailSuffix());
        // For example, lot "12" and name "Vase" give "12. Vase".
        helper.setText(R.id.tv_product_name, item.getLot() + ". " + item.getProduct_name());
        helper.setText(R.id.tv_artist_name, item.getArtist_name() + " / " + item.getMaterial());
        // The price string is parsed as a double and cut to an int before formatting, so "1234.9"
        // becomes 1234; a null or empty price shows as "0".
        String price = TextUtils.isEmpty(item.getCurrent_price()) ? "0"
                : AppUtils.formatNumber((int) Double.valueOf(item.getCurrent_price()).doubleValue());
        helper.setText(R.id.tv_product_price, "¥" + price);

        // A lot with no bids hides both the count and its icon; the else branch shows them again
        // for a reused row.
        if (item.getBid_times() == 0) {
            helper.setVisible(R.id.tv_bid_number, false);
            helper.setVisible(R.id.iv_bid_icon, false);
        } else {
            helper.setVisible(R.id.tv_bid_number, true);
            helper.setVisible(R.id.iv_bid_icon, true);
            // For example, 5 bids read "5次".
            helper.setText(R.id.tv_bid_number, item.getBid_times() + "次");
        }

        helper.addOnClickListener(R.id.rl_like);
        helper.addOnClickListener(R.id.tv_see_login);
        // is_favorite 1 shows the filled heart; any other value shows the empty one.
        helper.setImageResource(R.id.iv_like, item.getIs_favorite() == 1 ? R.mipmap.home_like_product : R.mipmap.home_unlike_product);

        TextView loginText = helper.getView(R.id.tv_see_login);
        CountdownView timeEnd = helper.getView(R.id.ct_time_end);
        // Status 3 means the lot has ended: the row shows the end label and overlay and hides the
        // countdown.
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_end_time_desc_1, "已结束");
            timeEnd.setVisibility(View.GONE);
            helper.setVisible(R.id.iv_end_bg, true);
            // Any login state other than 1 swaps the price block for the login prompt and its
            // line.
            if (loginState != 1) {
                loginText.setVisibility(View.VISIBLE);
                loginText.setText("登录查看价格");
                helper.setVisible(R.id.tv_see_price_line, true);
                helper.setVisible(R.id.ll_product_price_child, false);
            } else {
                loginText.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_see_price_line, false);
                helper.setVisible(R.id.ll_product_price_child, true);
            }
        } else {
            // A lot that has not ended resets every view the ended branch may have changed, since
            // this row may have shown an ended lot before.
            helper.setText(R.id.tv_end_time_desc_1, "");
            timeEnd.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.iv_end_bg, false);
            loginText.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_see_price_line, false);
            helper.setVisible(R.id.ll_product_price_child, true);
            // Remaining time is the stop time in milliseconds, as a string from AppUtils parsed to
            // a long, minus the current time; a stop time 90,500 ms ahead gives 90500.
            setCountdown(timeEnd, Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())) - System.currentTimeMillis());
        }

        // Process type 2 (leading bid) shows red, 3 (deal) green, others the plain price colour.
        TextView statusLine = helper.getView(R.id.tv_product_status_line);
        // An empty process type counts as 0 and gets the plain colour.
        int processType = TextUtils.isEmpty(item.getProcess_type()) ? 0 : Integer.parseInt(item.getProcess_type());
        if (processType == 2 || processType == 3) {
            int color = Color.parseColor(processType == 2 ? "#ca0a37" : "#159867");
            helper.setVisible(R.id.tv_product_status_line, true);
            statusLine.setBackgroundColor(color);
            helper.setTextColor(R.id.tv_product_price, color);
        } else {
            helper.setVisible(R.id.tv_product_status_line, false);
            helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
        }
    }

    /**
     * Picks which time fields to show from the remaining seconds, then restarts the countdown; a
     * time of zero or less shows zeros.
     */
    private void setCountdown(CountdownView countdownView, long time) {
        if (time > 0) {
            // Milliseconds become whole seconds here, so 90500 gives 90. A level other than 0 to 3
            // leaves the view's current field setting unchanged.
            switch (AppUtils.getCountdownLevel(time / 1000)) {
                case 0:
                case 1:
                    // Levels 0 and 1 show days, hours, minutes and seconds. Level 2 drops the
                    // days, and level 3 drops days and hours. No level shows milliseconds.
                    countdownView.customTimeShow(true, true, true, true, false);
                    break;
                case 2:
                    countdownView.customTimeShow(false, true, true, true, false);
                    break;
                case 3:
                    countdownView.customTimeShow(false, false, true, true, false);
                    break;
            }
            // Stops the timer left from this view's earlier lot before starting the new one.
            countdownView.stop();
            countdownView.start(time);
        } else {
            // A stop time now or in the past halts the view at all zeros.
            countdownView.stop();
            countdownView.allShowZero();
        }
    }
}
