/*
 * Binds auction products into rows that hold two alternative layouts, ll_level and ry_auction_one;
 * showVerticalLevel picks which one is visible. For every item, updateImageSize first sets the
 * shared imageHeight from the item's image size and a cell width fixed at construction. That
 * height then drives the resized image URL, the image view height and the ended overlay height.
 * The item's status chooses between live countdowns, run by startCountdown with one shared
 * DynamicConfig builder, and an ended state whose price visibility depends on loginState;
 * process_type then picks the price color and status line. Clicks on the price prompts and the
 * like area are registered as child clicks for the host.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.ScreenUtils;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeAllProductData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class HomeAllProductAdapter extends BaseRecyclerAdapter<HomeAllProductData.DataBean, BaseViewHolder> {

    private Context context;
    /**
     * When true, ll_level is shown and ry_auction_one hidden; false does the reverse.
     */
    private boolean showVerticalLevel = true;//本地切换竖向布局
    /**
     * A value of 0 is treated as logged out: ended items then hide the price and show a log-in
     * prompt. Any other value shows the price.
     */
    private int loginState;



    public HomeAllProductAdapter(List<HomeAllProductData.DataBean> list, Context context) {
        super(R.layout.home_all_product_level_vertical, list);
        this.context = context;

        // Each cell is 9/20 of the screen width in integer arithmetic; a 1080 px screen gives 9720
        // / 20 = 486.
        itemWidth = (ScreenUtils.getScreenWidth(context) * 9) / 20;
    }


    /**
     * 是否登录
     */
    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    /**
     * 切换竖向布局
     */
    public void setShowVerticalLevel(boolean showVerticalLevel) {
        this.showVerticalLevel = showVerticalLevel;
        // Rebinds every visible row so the new layout choice applies at once, not only to rows
        // bound later.
        notifyDataSetChanged();
    }

    /**
     * Created lazily on the first live countdown and reused for every row after that, so each call
     * overwrites the unit flags set by the previous one.
     */
    private DynamicConfig.Builder countdownBuilder;


    /**
     * Shared by all rows. It is set again for every item that is bound.
     */
    int imageHeight;
    /**
     * Fixed in the constructor; used as the width in the resized image URL and in the height ratio
     * of updateImageSize.
     */
    int itemWidth;

    @Override
    protected void convert(BaseViewHolder holder, HomeAllProductData.DataBean data) {

        // Must run first. imageHeight is one field shared by all rows, and the URL, image height
        // and overlay height below read the value just computed for this item.
        updateImageSize(data);

        if (showVerticalLevel) {
            holder.setVisible(R.id.ll_level, true);
            holder.setVisible(R.id.ry_auction_one, false);
        } else {
            holder.setVisible(R.id.ll_level, false);
            holder.setVisible(R.id.ry_auction_one, true);
        }

        ImageView ivProductIcon = (ImageView) holder.getView(R.id.iv_product_icon);
        ImageView art_icon_item = (ImageView) holder.getView(R.id.art_icon_item);
        ImageLoader.display(ivProductIcon, "http://pic.gallery.example/" + data.getImage() + ScreenUtils.IMAGE_LIST_SIZE());
        // The second URL requests a size matched to the cell; for example, itemWidth 486 and
        // imageHeight 729 give the suffix "@1e_486w_729h_1c_0i_1o_90Q_1x.jpg".
        ImageLoader.display(art_icon_item, "http://pic.gallery.example/" + data.getImage() + "@1e_" + itemWidth + "w_" + imageHeight + "h_1c_0i_1o_90Q_1x.jpg");

        // Sets the layout height directly to the computed imageHeight so the cell keeps the
        // image's aspect ratio.
        art_icon_item.getLayoutParams().height = imageHeight;


        // Both layouts get the same lot, name, artist and material text, since either one may be
        // the visible layout.
        holder.setText(R.id.tv_art_name, data.getLot() + ". " + data.getProduct_name())
                .setText(R.id.tv_produvt_artist, data.getArtist_name() + " / " + data.getMaterial());

        holder.setText(R.id.tv_product_name, data.getLot() + ". " + data.getProduct_name());
        holder.setText(R.id.tv_artist_name, data.getArtist_name() + " / " + data.getMaterial());
        TextView textView_status_line = (TextView) holder.getView(R.id.tv_product_status_line);

        // With no bids, the bid count and its icon are hidden; otherwise, for example, 5 bids show
        // "5次".
        if (data.getBid_times() == 0) {
            holder.setVisible(R.id.tv_bid_number, false);
            holder.setVisible(R.id.iv_bid_icon, false);
        } else {

            holder.setVisible(R.id.tv_bid_number, true);
            holder.setVisible(R.id.iv_bid_icon, true);
            holder.setText(R.id.tv_bid_number, data.getBid_times() + "次");
        }
        ImageView status_bg = (ImageView) holder.getView(R.id.iv_home_end_bg);
        ViewGroup.LayoutParams params = status_bg.getLayoutParams();
        // The ended overlay is made 300 px taller than the image, so 729 becomes 1029.
        params.height = imageHeight + 300;

        // The price string is parsed as a double and cast to int, dropping any fraction, so
        // "1234.9" is formatted from 1234. A string that is not a number makes Double.valueOf
        // throw NumberFormatException.
        String saleNumber = AppUtils.formatNumber((int) Double.valueOf(data.getCurrent_price()).doubleValue());
        holder.setText(R.id.tv_product_price, "¥" + saleNumber);
        holder.setText(R.id.tv_produvt_money, "¥ " + saleNumber);

        TextView tv_login_see = (TextView) holder.getView(R.id.tv_login_see);
        TextView tv_see_price = (TextView) holder.getView(R.id.tv_see_price);

        // Registered on every bind, even while the prompts are hidden, so the host decides what a
        // tap does.
        holder.addOnClickListener(R.id.tv_see_price);
        holder.addOnClickListener(R.id.tv_login_see);
        holder.addOnClickListener(R.id.rl_like);
        // is_favorite equal to 1 shows the liked image; any other value shows the unliked one.
        if (data.getIs_favorite() == 1) {
            holder.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
        }

        CountdownView tv_product_time = (CountdownView) holder.getView(R.id.tv_product_time);
        CountdownView ct_time_end = (CountdownView) holder.getView(R.id.ct_time_end);

        // Statuses 0, 1 and 2 take the same live branch, and 3 is the ended state. Any other
        // status matches no case, so the prompts, countdowns and overlays keep whatever a recycled
        // row last showed.
        switch (data.getStatus()) {
            case 0:
                tv_login_see.setVisibility(View.GONE);
                tv_see_price.setVisibility(View.GONE);
                holder.setText(R.id.tv_product_time_name, "");
                // Makes visible again any countdown view that an ended item hid in an earlier bind
                // of this recycled holder.
                if (tv_product_time.getVisibility() == View.GONE) {
                    tv_product_time.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_end_time_desc_1, "");
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                // Remaining time is stop_at converted to epoch milliseconds minus the current
                // time. A stop time already passed makes it zero or less, and startCountdown then
                // shows the ended label and hides both countdowns.
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                holder.setVisible(R.id.iv_end_bg, false);
                holder.setVisible(R.id.iv_home_end_bg, false);
                holder.setVisible(R.id.tv_login_line_, false);
                holder.setVisible(R.id.tv_see_price_line, false);
                holder.setVisible(R.id.ll_product_price_child, true);
                break;
            case 1:

                tv_login_see.setVisibility(View.GONE);
                tv_see_price.setVisibility(View.GONE);
                holder.setText(R.id.tv_product_time_name, "");
                if (tv_product_time.getVisibility() == View.GONE) {
                    tv_product_time.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_end_time_desc_1, "");
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                holder.setVisible(R.id.iv_end_bg, false);
                holder.setVisible(R.id.iv_home_end_bg, false);
                holder.setVisible(R.id.tv_login_line_, false);
                holder.setVisible(R.id.tv_see_price_line, false);
                holder.setVisible(R.id.ll_product_price_child, true);
                break;

            case 2:
                tv_login_see.setVisibility(View.GONE);
                tv_see_price.setVisibility(View.GONE);
                holder.setText(R.id.tv_product_time_name, "");
                if (tv_product_time.getVisibility() == View.GONE) {
                    tv_product_time.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_end_time_desc_1, "");
                if (ct_time_end.getVisibility() == View.GONE) {
                    ct_time_end.setVisibility(View.VISIBLE);
                }
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                startCountdown(holder,tv_product_time, ct_time_end, Long.parseLong(AppUtils.dateStringToMillis(data.getStop_at())) - System.currentTimeMillis());
                holder.setVisible(R.id.iv_end_bg, false);
                holder.setVisible(R.id.iv_home_end_bg, false);
                holder.setVisible(R.id.tv_login_line_, false);
                holder.setVisible(R.id.tv_see_price_line, false);
                holder.setVisible(R.id.ll_product_price_child, true);
                break;

            case 3:  // 已结束
                // When logged out, both layouts replace the price with a log-in prompt, clear the
                // price texts and hide the price block.
                if (loginState == 0) {
                    tv_login_see.setVisibility(View.VISIBLE);
                    tv_see_price.setVisibility(View.VISIBLE);
                    tv_login_see.setText("登录查看价格");
                    tv_see_price.setText("登录查看价格");
                    holder.setVisible(R.id.tv_login_line_, true);
                    holder.setVisible(R.id.tv_see_price_line, true);
                    holder.setText(R.id.tv_produvt_money, "");
                    holder.setText(R.id.tv_product_price, "");
                    holder.setVisible(R.id.ll_product_price_child, false);
                } else {
                    holder.setVisible(R.id.tv_login_line_, false);
                    holder.setVisible(R.id.tv_see_price_line, false);
                    tv_login_see.setVisibility(View.GONE);
                    tv_see_price.setVisibility(View.GONE);
                    holder.setVisible(R.id.ll_product_price_child, true);

                }
                // Ended items show the ended label in both layouts, hide both countdowns and show
                // both end overlays.
                holder.setText(R.id.tv_product_time_name, "已结束");
                tv_product_time.setVisibility(View.GONE);
                holder.setText(R.id.tv_end_time_desc_1, "已结束");
                ct_time_end.setVisibility(View.GONE);
                holder.setVisible(R.id.iv_end_bg, true);
                holder.setVisible(R.id.iv_home_end_bg, true);

                break;
        }

        // process_type 0 and 1 give the default dark price with no status line. Types 2 and 3 show
        // the line and tint both the line and the price with their own color. Any other value uses
        // the default.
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
     * Intermediate results of updateImageSize, kept as fields and overwritten on each bind.
     */
    int scaledWidth;
    int scaledHeight;
    /**
     * Sets imageHeight to 400 when either image dimension is 0. Example: itemWidth 486 with a
     * scaled size of 800 x 1200 gives 486 * 1200 /
     * 800 = 729. A width that scales to 0 also falls back to 400.
     */
    public void updateImageSize(HomeAllProductData.DataBean data) {
        if (data.getImage_width() != 0 && data.getImage_height() != 0) {
            scaledWidth  = DensityUtil.scaleSize( context,data.getImage_width());
            scaledHeight = DensityUtil.scaleSize( context,data.getImage_height());


            if (scaledWidth != 0) {
                // Integer division truncates; for example, 486 * 1000 / 700 = 694.
                imageHeight = (itemWidth * scaledHeight) / scaledWidth;
            } else {
                imageHeight = 400;
            }
        } else {
            imageHeight = 400;
        }
    }


    /**
     * 倒计时总天数中的时分秒
     */
    private void startCountdown(BaseViewHolder holder,CountdownView countdownView, CountdownView countdownView2, long remainTime) {

        // Zero or negative remaining time takes the ended branch.
        if (remainTime > 0) {

            if (countdownBuilder == null) {
                countdownBuilder = new DynamicConfig.Builder();
            }
            // The level comes from the remaining whole seconds. Levels 0 and 1 show days to
            // seconds, level 2 drops days, level 3 shows only minutes and seconds, and
            // milliseconds are never shown. A level outside 0 to 3 builds with whatever flags the
            // shared builder last held.
            int level = AppUtils.getCountdownLevel(remainTime / 1000);
            switch (level) {
                case 0:
                    countdownBuilder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    break;
                case 1:
                    countdownBuilder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    break;
                case 2:
                    countdownBuilder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    break;
                case 3:
                    countdownBuilder.setShowDay(false).setShowHour(false).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
                    break;
            }
            // Both countdown views get the same configuration and the same remaining time, so both
            // layouts show identical timers.
            countdownView.dynamicShow(countdownBuilder.build());
            countdownView2.dynamicShow(countdownBuilder.build());
            // Stopping before starting cancels any timer a recycled view was running for an
            // earlier item.
            countdownView.stop();
            countdownView.start(remainTime);

            countdownView2.stop();
            countdownView2.start(remainTime);
        } else {
            // Past the stop time, both labels read "已结束" (ended), and both countdowns are hidden,
            // stopped and reset to zero.
            holder.setText(R.id.tv_product_time_name, "已结束");
            holder.setText(R.id.tv_end_time_desc_1, "已结束");

            countdownView.setVisibility(View.GONE);
            countdownView.stop();
            countdownView.allShowZero();

            countdownView2.setVisibility(View.GONE);
            countdownView2.stop();
            countdownView2.allShowZero();
        }
    }
}
