/*
 * Binds each auction lot in a list to a row of theme_session_list_item, showing image, lot and
 * name, artist and material, bid count, price, favourite icon, a process-type status line, and
 * either a live countdown or an ended marker. convert passes every row to bindData. When a row is
 * attached to the window, convertRefresh finds its item by holder position in dataList and
 * restarts the timer; when it is detached, stopCountdown halts it. Timers are started only by
 * bindCountdown, which reconfigures one DynamicConfig.Builder shared by all rows before each
 * build.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyLikeJoinData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class JoinedListAdapter extends BaseRecyclerAdapter<MyLikeJoinData.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Must be the same list the base adapter displays, because convertRefresh maps a holder
     * position back to an item through it. Pass the new list to setDataList whenever the adapter's
     * data is replaced, or positions will index a stale list.
     */
    private List<MyLikeJoinData.DataBean> dataList ;
    /**
     * Only the value 0 selects the logged-out layout for ended rows; any other value shows the
     * price.
     */
    private int loginStatus = 1;
    /**
     * Created on the first bindCountdown call that has time left, then shared by every row, so its
     * show flags carry over from one call to the next.
     */
    private DynamicConfig.Builder countdownBuilder;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyLikeJoinData.DataBean dataBean) {
        bindData(baseViewHolder,dataBean);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        BaseViewHolder baseViewHolder = holder;
        // Re-entering the window restarts the timer from the current clock, because the timer was
        // stopped on detach and would otherwise show a stale value.
        convertRefresh(baseViewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        BaseViewHolder baseViewHolder = holder;
        // Rows scrolled off screen stop ticking until they are attached again.
        stopCountdown(baseViewHolder);
    }

    public JoinedListAdapter(List<MyLikeJoinData.DataBean> data, Context context) {
        super(R.layout.theme_session_list_item, data);
        this.context = context;
        this.dataList = data;

    }

    public void setDataList(List<MyLikeJoinData.DataBean> listData){
        this.dataList = listData;
    }


    protected void bindData(BaseViewHolder baseViewHolder, final MyLikeJoinData.DataBean productBeanItem) {

        TextView tvLoginLook = baseViewHolder.getView(R.id.tv_see_login);
        ImageView iv = baseViewHolder.getView(R.id.iv_product_icon);
        ImageLoader.display(iv, "http://pic.images.example/" + productBeanItem.getImage() + ScreenUtils.getImageSuffix());
        baseViewHolder.setText(R.id.tv_product_name, productBeanItem.getLot() + ". " + productBeanItem.getProduct_name());
        baseViewHolder.setText(R.id.tv_artist_name, productBeanItem.getArtist_name() + " / " + productBeanItem.getMaterial());
        //拍卖状态线
        TextView auctionStatusLine = baseViewHolder.getView(R.id.tv_product_status_line);

        // The price is parsed as a double and truncated toward zero before formatting, so 1999.8
        // is formatted as 1999.
        String currentPrice = AppUtils.formatNumber((int) Double.valueOf(productBeanItem.getCurrent_price()).doubleValue());
        // With no bids, both the count and its icon are hidden instead of showing zero.
        if (productBeanItem.getBid_times() == 0) {
            baseViewHolder.setVisible(R.id.tv_bid_number, false);
            baseViewHolder.setVisible(R.id.iv_bid_icon, false);

        } else {
            baseViewHolder.setVisible(R.id.tv_bid_number, true);
            baseViewHolder.setVisible(R.id.iv_bid_icon, true);
            baseViewHolder.setText(R.id.tv_bid_number, productBeanItem.getBid_times() + "次");
        }
        baseViewHolder.setText(R.id.tv_product_price, "¥" + currentPrice);
        //收藏点击监听
        baseViewHolder.addOnClickListener(R.id.rl_like);
        // Only is_favorite == 1 shows the filled icon; any other value counts as not favourited.
        if (productBeanItem.getIs_favorite() == 1) {
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
        } else {
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
        }


        // TextUtils.isEmpty also accepts null, so a missing process_type gets the same look as
        // type 0: no status line and the neutral price colour.
        if (TextUtils.isEmpty(productBeanItem.getProcess_type())) {
            baseViewHolder.setVisible(R.id.tv_product_status_line, false);
            baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
        } else {
            // A non-empty value that is not an integer makes parseInt throw NumberFormatException,
            // which is not caught here. Every branch sets both visibility and colour because the
            // holder may still carry another lot's state. Types 1 and 2 share one colour for line
            // and price, type 3 uses another, and unknown types fall back to the neutral look.
            switch (Integer.parseInt(productBeanItem.getProcess_type())) {
                case 0:
                    baseViewHolder.setVisible(R.id.tv_product_status_line, false);
                    baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
                case 1:
                    baseViewHolder.setVisible(R.id.tv_product_status_line, true);
                    auctionStatusLine.setBackgroundColor(Color.parseColor("#ca0a37"));
                    baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));
                    break;
                case 2:
                    baseViewHolder.setVisible(R.id.tv_product_status_line, true);
                    auctionStatusLine.setBackgroundColor(Color.parseColor("#ca0a37"));
                    baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));
                    break;
                case 3:
                    baseViewHolder.setVisible(R.id.tv_product_status_line, true);
                    auctionStatusLine.setBackgroundColor(Color.parseColor("#159867"));
                    baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#159867"));
                    break;
                default:
                    baseViewHolder.setVisible(R.id.tv_product_status_line, false);
                    baseViewHolder.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
            }
        }

        // A status other than 1 or 3 leaves the countdown, ended marker and login prompt as the
        // recycled holder last had them.
        switch (productBeanItem.getStatus()) {
            case 1://倒计时中
                tvLoginLook.setVisibility(View.GONE);
                baseViewHolder.setText(R.id.tv_end_time_desc_1, "");
                baseViewHolder.setVisible(R.id.ct_time_end, true);
                baseViewHolder.setVisible(R.id.iv_end_bg, false);
                // The stop time is in seconds; the 1000L multiplier keeps the product in long
                // milliseconds. A stop 90 s from now gives about 90000. A negative or zero result
                // sends bindCountdown to its ended branch.
                long leftTimeNormal = productBeanItem.getStop_at_ts() * 1000L - System.currentTimeMillis();
                CountdownView tvTimeCount = baseViewHolder.getView(R.id.ct_time_end);
                bindCountdown(baseViewHolder, tvTimeCount, leftTimeNormal);
                break;
            case 3://已结束
                baseViewHolder.setText(R.id.tv_end_time_desc_1, "已结束");
                baseViewHolder.setVisible(R.id.ct_time_end, false);
                baseViewHolder.setVisible(R.id.iv_end_bg, true);
                // Ended lots hide the price behind a login prompt only when loginStatus is 0.
                if (loginStatus == 0) {
                    //未登陆
                    tvLoginLook.setVisibility(View.VISIBLE);
                    baseViewHolder.setVisible(R.id.tv_see_price_line, true);
                    tvLoginLook.setText("登录查看价格");
                    baseViewHolder.setVisible(R.id.ll_product_price_child, false);
                } else {
                    //登陆的情况
                    baseViewHolder.setVisible(R.id.tv_see_price_line, false);
                    tvLoginLook.setVisibility(View.GONE);
                    baseViewHolder.setVisible(R.id.ll_product_price_child, true);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void convertRefresh(BaseViewHolder baseViewHolder) {
        // The position indexes dataList rather than the bound item, so the size check skips
        // holders whose position lies past the end of the list, for example after the list
        // shrinks.
        int position = baseViewHolder.getItemPosition();
        if (position < dataList.size()){
            MyLikeJoinData.DataBean productBeanItem = dataList.get(position);
            CountdownView tvTimeCount = baseViewHolder.getView(R.id.ct_time_end);
            long leftTimeNormal = productBeanItem.getStop_at_ts() * 1000L - System.currentTimeMillis();
            // Only counting-down items get a restarted timer; ended rows keep the look bindData
            // gave them.
            if (tvTimeCount != null && productBeanItem.getStatus() == 1){
                bindCountdown(baseViewHolder,tvTimeCount,leftTimeNormal);
            }
        }
    }
    //停止倒计时
    public void stopCountdown(BaseViewHolder baseViewHolder){
        // The null check skips holders whose layout has no countdown view.
        CountdownView tvTimeCount = baseViewHolder.getView(R.id.ct_time_end);
        if (tvTimeCount != null){
            tvTimeCount.stop();
        }
    }


    /**
     * Starts a timer when leftMillis is positive and otherwise switches the row to its ended look.
     * Callers compute leftMillis immediately before calling, so the value reflects the current
     * clock.
     */
    private void bindCountdown(BaseViewHolder baseViewHolder,CountdownView countdownView,long leftMillis){
        //倒计时
        if (leftMillis > 0) {//未结束

            if (countdownBuilder == null){
                countdownBuilder = new DynamicConfig.Builder();
            }
            // The level is taken from whole seconds left. Levels 0 and 1 show days through
            // seconds, 2 drops days, 3 drops hours, and 4 shows seconds only; milliseconds are
            // never shown. Any other level leaves the flags from the previous call, or the builder
            // defaults on first use.
            int countdownLevel = AppUtils.getCountdownLevel(leftMillis / 1000);
            switch (countdownLevel) {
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
                case 4:
                    countdownBuilder.setShowDay(false).setShowHour(false).setShowMinute(false).setShowSecond(true).setShowMillisecond(false);
                    break;
                default:
                    break;
            }
            // Stopping first cancels any timer still running on this recycled view before the new
            // layout and duration are applied.
            countdownView.stop();
            countdownView.dynamicShow(countdownBuilder.build());
            countdownView.start(leftMillis);
            baseViewHolder.setText(R.id.tv_end_time_desc_1, "");
            baseViewHolder.setVisible(R.id.iv_end_bg, false);
            countdownView.setVisibility(View.VISIBLE);
        } else {
            // Time is up: the blank text is replaced by the ended label, and the timer is hidden,
            // stopped and zeroed behind the ended background.
            baseViewHolder.setText(R.id.tv_end_time_desc_1, "已结束");
            countdownView.setVisibility(View.GONE);
            countdownView.stop();
            countdownView.allShowZero();
            baseViewHolder.setVisible(R.id.iv_end_bg, true);
        }
    }
}
