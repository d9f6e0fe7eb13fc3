/*
 * Fills each row of a seller's product list, choosing which widgets and texts to show from a
 * single status that applies to every row. The status is passed to the constructor and can be
 * replaced with setStatus. convert reads it on each bind, so rows already on screen keep their old
 * layout until they are bound again. Fields shared by all states are set first: the image, the
 * name, the artist and material, and the formatted update time. A switch on status then lays out
 * the draft, review, rejected, waiting, live and ended states. Prices arrive as strings, are
 * parsed as doubles and are truncated to whole numbers before formatting.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.SellerProductListData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.CustomDigitalClock;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.RecyclerViewHolder;
import app.util.AppUtils;

public class SellerProductListAdapter extends BaseRecyclerAdapter<SellerProductListData.DataBean, RecyclerViewHolder> {
    /**
     * The status applies to the whole list, not to single items; a value outside 1 to 6 matches no
     * case, so only the shared fields get set.
     */
    private int status = 0;
    private Context context;
    private List<SellerProductListData.DataBean> dataList;

    public SellerProductListAdapter(Context context, List<SellerProductListData.DataBean> data, int status) {
        super(R.layout.seller_product_list_item, data);
        this.status = status;
        this.context = context;
        this.dataList = data;
    }

    /**
     * Only changes the layout used for rows bound from now on; it does not refresh the list by
     * itself.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected void convert(RecyclerViewHolder helper, SellerProductListData.DataBean item) {
        // The image URL is the fixed host followed by the product's image name.
        ImageLoader.display((ImageView) helper.getView(R.id.iv_product_icon), "http://pic.auction.example/" + item.getImage());
        String data;
        int price;
        helper.setText(R.id.tv_seller_product_name, item.getName());
        helper.setText(R.id.tv_author_name, item.getArtist_name() + " / " + item.getMaterial());
        // The update time is parsed in yyyy-MM-dd HH:mm:ss form to seconds and reformatted for
        // display; cases 1 to 3 each put a different label in front of it.
        String buyTime = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(item.getUpdate_at(), "yyyy-MM-dd HH:mm:ss"), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");

        // 1 draft, 2 submitted for review, 3 rejected, 4 approved and waiting, 5 in auction, 6 auction ended
        switch (status) {
            // Cases 1 to 3 share one layout: the reserve price box shows, the pop area and bid
            // count are hidden, and tv_see_order becomes a clickable action. They differ only in
            // the action text and in the time and status labels.
            case 1:
                // An empty reserve price clears the text instead of being parsed; a value such as
                // "1500.80" is parsed as a double, truncated to 1500 and then passed to
                // formatNumber.
                if (!TextUtils.isEmpty(item.getReserve_price())) {
                    helper.setText(R.id.tv_draft_reserve_price, "\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                } else {
                    helper.setText(R.id.tv_draft_reserve_price, "");
                }
                helper.setVisible(R.id.ll_draft_reserve, true);
                helper.setVisible(R.id.rl_pop, false);
                helper.setText(R.id.tv_see_order, "\t\t\u5220\u9664\t\t\t");
                helper.setText(R.id.tv_reserve_price, "\u4fdd\u5b58\u65f6\u95f4\uff1a" + buyTime);
                helper.setText(R.id.tv_tv_auction_status, "\u62cd\u54c1\u8349\u7a3f");
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);
                helper.setVisible(R.id.ll_bid_num, false);
                // tv_see_order is registered for clicks only here, in cases 2 and 3, and for an
                // ended item whose result is 3.
                helper.addOnClickListener(R.id.tv_see_order);
                break;
            case 2:
                if (!TextUtils.isEmpty(item.getReserve_price())) {
                    helper.setText(R.id.tv_draft_reserve_price, "\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                } else {
                    helper.setText(R.id.tv_draft_reserve_price, "");
                }
                helper.setVisible(R.id.ll_draft_reserve, true);
                helper.setVisible(R.id.rl_pop, false);
                helper.setText(R.id.tv_see_order, "\u64a4\u56de\u9001\u62cd");
                helper.setText(R.id.tv_reserve_price, "\u63d0\u4ea4\u65f6\u95f4\uff1a" + buyTime);
                helper.setText(R.id.tv_tv_auction_status, "\u5df2\u63d0\u4ea4\uff0c\u5f85\u5ba1\u6838");
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);
                helper.setVisible(R.id.ll_bid_num, false);
                helper.addOnClickListener(R.id.tv_see_order);
                break;
            case 3:
                if (!TextUtils.isEmpty(item.getReserve_price())) {
                    helper.setText(R.id.tv_draft_reserve_price, "\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                } else {
                    helper.setText(R.id.tv_draft_reserve_price, "");
                }
                helper.setVisible(R.id.ll_draft_reserve, true);
                helper.setVisible(R.id.rl_pop, false);
                helper.setText(R.id.tv_see_order, "\u9a73\u56de\u7406\u7531");
                helper.setText(R.id.tv_reserve_price, "\u9a73\u56de\u65f6\u95f4\uff1a" + buyTime);
                helper.setText(R.id.tv_tv_auction_status, "\u9001\u62cd\u88ab\u9a73\u56de");
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);
                helper.setVisible(R.id.ll_bid_num, false);
                helper.addOnClickListener(R.id.tv_see_order);
                break;
            // In the waiting state the auction window is shown as start-stop in a shorter date
            // pattern along with the current price. The action text goes INVISIBLE, so it still
            // takes up space, while the delete button goes GONE.
            case 4:
                helper.setVisible(R.id.ll_draft_reserve, false);
                String startTime = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(item.getStart_at(), "yyyy-MM-dd HH:mm:ss"), "MM\u6708dd\u65e5 HH:mm");
                String endTime = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(item.getStop_at(), "yyyy-MM-dd HH:mm:ss"), "MM\u6708dd\u65e5 HH:mm");

                // current_price must hold a number here, because Double.valueOf throws
                // NumberFormatException on an empty or non-numeric string.
                String price1 = AppUtils.formatNumber((int) Double.valueOf(item.getCurrent_price()).doubleValue());
                helper.setVisible(R.id.ll_price_statu, true);
                helper.setVisible(R.id.tv_draft_desc, false);
                TextView delBut = (TextView) helper.getView(R.id.tv_bt_del);
                TextView seeOrder = (TextView) helper.getView(R.id.tv_see_order);
                seeOrder.setVisibility(View.INVISIBLE);
                delBut.setVisibility(View.GONE);
                helper.setVisible(R.id.rl_time, true);
                helper.setVisible(R.id.rl_pop, true);
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);
                helper.setVisible(R.id.tv_bid_num, false);
                helper.setText(R.id.tv_my_buy_end, "\u62cd\u5356\u65f6\u95f4\uff1a" + startTime + "-" + endTime);
                helper.setText(R.id.tv_auction_price, "\u00a5" + price1);
                helper.setText(R.id.tv_tv_auction_status, "\u5ba1\u6838\u901a\u8fc7\uff0c\u7b49\u5f85\u62cd\u5356");

                // The reserve note appears only when the truncated reserve is above zero; "0.50"
                // truncates to 0, so the note stays hidden.
                if (!TextUtils.isEmpty(item.getReserve_price()) && (int) Double.valueOf(item.getReserve_price()).doubleValue() > 0) {
                    helper.setVisible(R.id.tv_reserve_price, true);
                    helper.setText(R.id.tv_reserve_price, "\u672c\u4ef6\u8bbe\u6709\u4fdd\u7559\u4ef7\uff1a\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                } else {
                    helper.setVisible(R.id.tv_reserve_price, false);
                }

                break;
            // Live state: the time window and the status label are hidden, the bid count shows if
            // there are any bids, and a countdown clock runs to the stop time.
            case 5:
                helper.setVisible(R.id.ll_draft_reserve, false);

                // price keeps the truncated current bid for the reserve comparison below.
                price = (int) Double.valueOf(item.getCurrent_price()).doubleValue();
                String data2 = AppUtils.formatNumber(price);
                TextView seeOrde2 = (TextView) helper.getView(R.id.tv_see_order);
                seeOrde2.setVisibility(View.INVISIBLE);
                helper.setVisible(R.id.ll_price_statu, true);
                helper.setVisible(R.id.tv_draft_desc, false);
                helper.setVisible(R.id.tv_bt_del, false);
                helper.setVisible(R.id.rl_pop, false);
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);

                helper.setVisible(R.id.tv_my_buy_end, false);
                helper.setText(R.id.tv_auction_price, "\u00a5" + data2);
                helper.setVisible(R.id.tv_tv_auction_status, false);
                if (item.getBid_times() > 0) {
                    helper.setVisible(R.id.tv_bid_num, true);
                    helper.setText(R.id.tv_bid_num, item.getBid_times() + "\u6b21");
                } else {
                    helper.setVisible(R.id.tv_bid_num, false);
                }

                if (!TextUtils.isEmpty(item.getReserve_price()) && (int) Double.valueOf(item.getReserve_price()).doubleValue() > 0) {
                    // Whole numbers are compared after truncation. A reserve of 2000 against a
                    // current bid of 1999.99 (1999) shows the not-reached note in daka_color_33,
                    // while a current bid of 2000 counts as reached and uses daka_color_24.
                    if ((int) Double.valueOf(item.getReserve_price()).doubleValue() > price) {
                        helper.setVisible(R.id.tv_reserve_price, true);
                        helper.setText(R.id.tv_reserve_price, "\u672a\u8fbe\u4fdd\u7559\u4ef7\uff0c\u4fdd\u7559\u4ef7\uff1a\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                        helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_33));
                    } else {
                        helper.setText(R.id.tv_reserve_price, "\u5df2\u8fbe\u4fdd\u7559\u4ef7\uff0c\u4fdd\u7559\u4ef7\uff1a\u00a5" + AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue()));
                        helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_24));
                        helper.setVisible(R.id.tv_reserve_price, true);
                    }
                } else {
                    helper.setVisible(R.id.tv_reserve_price, false);
                    helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_24));
                }

                CustomDigitalClock digClock = (CustomDigitalClock) helper.getView(R.id.clock_end);
                // dateStringToMillis returns a string, which is parsed here into a long end time
                // for the clock; a non-numeric result throws NumberFormatException.
                long enTimes = Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at()));
                digClock.setEndTime(enTimes);
                break;
            // Ended state: the price text and colour depend on the reserve, the sale result and
            // whether anyone bid, and the result code then picks the end-time label and whether
            // the order action shows.
            case 6:
                helper.setVisible(R.id.ll_draft_reserve, false);

                price = (int) Double.valueOf(item.getCurrent_price()).doubleValue();
                int startingPrice = (int) Double.valueOf(item.getStarting_price()).doubleValue();
                data = AppUtils.formatNumber(price);

                // These reuse the TextView locals declared in case 4. The whole switch is one
                // scope, so the names are visible here, but they must be assigned again because
                // case 4 did not run.
                delBut = (TextView) helper.getView(R.id.tv_bt_del);
                seeOrder = (TextView) helper.getView(R.id.tv_see_order);

                helper.setVisible(R.id.ll_price_statu, true);
                helper.setVisible(R.id.tv_draft_desc, false);
                helper.setVisible(R.id.tv_bt_del, false);
                helper.setVisible(R.id.rl_pop, true);
                helper.setVisible(R.id.tv_line_bottom_1, true);
                helper.setVisible(R.id.tv_line_bottom_2, false);
                helper.setText(R.id.tv_auction_price, "\u00a5" + data);

                // Reuses the endTime local from case 4, this time formatted with the full year
                // pattern.
                endTime = AppUtils.formatTimestamp(AppUtils.parseDateToSeconds(item.getStop_at(), "yyyy-MM-dd HH:mm:ss"), "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
                if (item.getBid_times() > 0) {
                    helper.setVisible(R.id.tv_bid_num, true);
                    helper.setText(R.id.tv_bid_num, item.getBid_times() + "\u6b21");
                } else {
                    helper.setVisible(R.id.tv_bid_num, false);
                }

                // A positive reserve compares against the price and shows the reserve amount. With
                // no reserve, result 3 marks the item sold and shows the deal image. Otherwise
                // only the price stays, in daka_color_24.
                if (!TextUtils.isEmpty(item.getReserve_price()) && (int) Double.valueOf(item.getReserve_price()).doubleValue() > 0) {
                    helper.setVisible(R.id.tv_reserve_price, true);
                    helper.setVisible(R.id.tv_my_buy_end, true);
                    helper.setVisible(R.id.iv_deal_succeed, false);
                    String rePrice = AppUtils.formatNumber((int) Double.valueOf(item.getReserve_price()).doubleValue());
                    helper.setVisible(R.id.rl_pop, true);
                    seeOrder.setVisibility(View.VISIBLE);
                    delBut.setVisibility(View.GONE);
                    if ((int) Double.valueOf(item.getReserve_price()).doubleValue() > price) {
                        helper.setText(R.id.tv_reserve_price, "\u672a\u8fbe\u4fdd\u7559\u4ef7\uff0c\u672a\u6210\u4ea4");
                        helper.setText(R.id.tv_my_buy_end, "\u4fdd\u7559\u4ef7\uff1a\u00a5" + rePrice);
                        helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_33));
                    } else {
                        helper.setText(R.id.tv_reserve_price, "\u5df2\u8fbe\u4fdd\u7559\u4ef7\uff0c\u6210\u4ea4");
                        helper.setText(R.id.tv_my_buy_end, "\u4fdd\u7559\u4ef7\uff1a\u00a5" + rePrice);
                        helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_24));
                    }
                } else if (item.getResult() == 3) {
                    helper.setVisible(R.id.tv_reserve_price, true);
                    helper.setText(R.id.tv_reserve_price, "\u5df2\u6210\u4ea4");
                    helper.setVisible(R.id.tv_my_buy_end, false);
                    helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_24));
                    helper.setVisible(R.id.iv_deal_succeed, true);
                    helper.setVisible(R.id.rl_pop, false);
                } else {
                    helper.setVisible(R.id.tv_reserve_price, false);
                    helper.setVisible(R.id.tv_my_buy_end, false);
                    helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_24));
                    helper.setVisible(R.id.iv_deal_succeed, false);
                    helper.setVisible(R.id.rl_pop, true);
                }

                // Runs after the reserve branches and overrides them: when the current price
                // string equals the starting price string and there were no bids, the price turns
                // daka_color_2, the no-bid note replaces the reserve text and the action is
                // hidden. The strings are compared as they are, so "100" and "100.00" do not
                // match.
                if (item.getCurrent_price().equals(item.getStarting_price()) && item.getBid_times() == 0) {
                    helper.setTextColor(R.id.tv_auction_price, context.getResources().getColor(R.color.daka_color_2));
                    helper.setVisible(R.id.tv_my_buy_end, false);
                    helper.setVisible(R.id.tv_reserve_price, true);
                    helper.setText(R.id.tv_reserve_price, "\u65e0\u4eba\u5e94\u4ef7\uff0c\u672a\u6210\u4ea4");
                    seeOrder.setVisibility(View.INVISIBLE);
                    helper.setVisible(R.id.rl_pop, false);
                }

                // only a sold item (result 3) offers the order button
                switch (item.getResult()) {
                    // Runs last, so for result 3 it makes the action visible again even after the
                    // no-bid block hid it. Results 0, 1, 2 and 4 keep it invisible; any other
                    // result leaves the status text unchanged.
                    case 0:
                        seeOrder.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.tv_tv_auction_status, "\u7ed3\u62cd\uff1a" + endTime);
                        break;
                    case 1:
                        seeOrder.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.tv_tv_auction_status, "\u7ed3\u62cd\uff1a" + endTime);
                        break;
                    case 2:
                        seeOrder.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.tv_tv_auction_status, "\u7ed3\u62cd\uff1a" + endTime);
                        break;
                    case 3:
                        helper.setVisible(R.id.tv_see_order, true);
                        helper.setText(R.id.tv_tv_auction_status, "\u843d\u69cc\uff1a" + endTime);
                        seeOrder.setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.tv_see_order);
                        break;
                    case 4:
                        seeOrder.setVisibility(View.INVISIBLE);
                        helper.setText(R.id.tv_tv_auction_status, "\u7ed3\u62cd\uff1a" + endTime);
                        break;
                }

                break;
        }
    }

}
