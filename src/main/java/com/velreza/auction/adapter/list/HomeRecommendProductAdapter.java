/*
 * Binds recommended auction lots on the home screen into list rows: image, lot number and name,
 * artist and material, price, a like toggle, a countdown or ended label, and a colour that marks
 * the bidding state. The price string is parsed as a double and cast to int before AppUtils
 * formats it, so 1234.56 shows as 1234, and a non-numeric price throws. Rows are reused, but
 * status and process values outside the handled cases leave earlier view settings in place. The
 * like area goes to the base adapter's child-click callback, so the listener that handles those
 * clicks does the toggling.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bitmap.ImageLoader;
import com.velreza.auction.view.CustomDigitalClock;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.util.AppUtils;
import app.util.ScreenUtils;

/**
 * 用于主界面推荐部分展示的
 */

public class HomeRecommendProductAdapter extends BaseRecyclerAdapter<HomeData.DataBean.RecommendProductBean, BaseViewHolder> {
    private Context context;
    private String label;
    /**
     * Refers to the same list object given to the base adapter.
     */
    private List<HomeData.DataBean.RecommendProductBean> products;


    public HomeRecommendProductAdapter(List<HomeData.DataBean.RecommendProductBean> data, Context context, String label) {
        super(R.layout.home_list_product_item, data);
        this.context = context;
        this.label = label;
        this.products = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeData.DataBean.RecommendProductBean item) {
        ImageView iv_product_icon = helper.getView(R.id.iv_product_icon);
        // The image address is a fixed base, then the item's image path, then the suffix
        // ScreenUtils returns.
        ImageLoader.display(iv_product_icon, "http://img.auction.example/" + item.getImage() + ScreenUtils.getImageSizeSuffix());
        // Lot 12 with product name Vase renders as "12. Vase".
        helper.setText(R.id.tv_product_name, item.getLot() + ". " + item.getProduct_name());
        helper.setText(R.id.tv_artist_name, item.getArtist_name() + " / " + item.getMaterial());
//        判断商品是否是拍品过程中拍品上边的那条线颜色
        TextView tv_product_status_line = helper.getView(R.id.tv_product_status_line);
//        商品价格
        helper.setText(R.id.tv_product_price, "¥" + AppUtils.formatNumber((int) Double.valueOf(item.getCurrent_price()).doubleValue()));

//        喜欢和不喜欢状态
        helper.addOnClickListener(R.id.rl_like);
        // Only 1 shows the liked icon; any other value shows the unliked one.
        if (item.getIs_favorite() == 1) {
            helper.setImageResource(R.id.iv_like, R.mipmap.home_like_product);
        } else {
            helper.setImageResource(R.id.iv_like, R.mipmap.home_unlike_product);
        }

        // By status, 1 shows the countdown, 3 hides it and shows the ended label, and 2 and 4 hide
        // it with an empty label. Any other status leaves both views as the reused row had them.
        CustomDigitalClock cdc_home_product_end_time = helper.getView(R.id.cdc_home_product_end_time);
        switch (item.getStatus()) {
            case 1://正在拍卖中
                helper.setText(R.id.tv_end_time_desc_1, "");
                helper.setVisible(R.id.cdc_home_product_end_time, true);
                // AppUtils turns stop_at into a string of milliseconds, and parseLong reads it; a
                // result that is not a whole number throws NumberFormatException.
                cdc_home_product_end_time.setEndTime(Long.parseLong(AppUtils.dateStringToMillis(item.getStop_at())));
                break;
            case 2:
                helper.setText(R.id.tv_end_time_desc_1, "");
                cdc_home_product_end_time.setVisibility(View.GONE);
                break;
            case 3://拍卖结束
                helper.setVisible(R.id.cdc_home_product_end_time, false);
                helper.setText(R.id.tv_end_time_desc_1, "已结束");
                cdc_home_product_end_time.setVisibility(View.GONE);
                break;
            case 4:
                helper.setText(R.id.tv_end_time_desc_1, "");
                cdc_home_product_end_time.setVisibility(View.GONE);
                break;
        }
        // A null or empty process type is treated like types 0 and 1: no status line and the dark
        // price colour.
        if (TextUtils.isEmpty(item.getProcess_type())) {
            helper.setVisible(R.id.tv_product_status_line, false);
            helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
        } else {
            // A non-numeric process type makes parseInt throw, which aborts binding this row.
            switch (Integer.parseInt(item.getProcess_type())) {
                case 0:
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
                case 1://黑色
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
                case 2://红色
                    // Types 2 and 3 show the line above the item and give it the same colour as
                    // the price text.
                    helper.setVisible(R.id.tv_product_status_line, true);
                    tv_product_status_line.setBackgroundColor(Color.parseColor("#ca0a37"));
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#ca0a37"));
                    break;
                case 3://绿色
                    helper.setVisible(R.id.tv_product_status_line, true);
                    tv_product_status_line.setBackgroundColor(Color.parseColor("#159867"));
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#159867"));
                    break;
                // Unknown types fall back to the plain look: no line and the dark price.
                default:
                    helper.setVisible(R.id.tv_product_status_line, false);
                    helper.setTextColor(R.id.tv_product_price, Color.parseColor("#2d2d2d"));
                    break;
            }
        }

    }


}
