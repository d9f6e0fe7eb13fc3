/*
 * Binds rows of orders that already have an evaluation. Each bind sets fixed labels and fills the
 * names, deal time and price, then picks the end-line text from the receive and comment timestamps
 * and loads the buyer photo and product image. It then restyles the two action buttons from
 * assessment_status and lights two rows of five stars from the product and service scores. Taps on
 * the title row and both buttons are only registered with addOnClickListener; handling them is
 * left to whoever listens on the adapter. The context is used only to resolve the button text
 * color.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;
import com.velreza.auction.bitmap.ImageLoader;

import app.util.AppUtils;
import app.util.ScreenUtils;

import java.util.List;

public class EvaluateCenterAdapter extends BaseRecyclerAdapter<EvaluateCentreData.DataBean.ListBean, BaseViewHolder> {

    private Context context;

    public EvaluateCenterAdapter(List<EvaluateCentreData.DataBean.ListBean> data, Context context) {
        super(R.layout.have_evaluation_order_item, data);
        this.context = context;
    }

    /**
     * Each call must set again every view it touches, because nothing left over from the previous
     * item shown in the same row is cleared for it.
     */
    @Override
    protected void convert(BaseViewHolder helper, EvaluateCentreData.DataBean.ListBean item) {

        // Every row here gets the same fixed status text. The countdown clock, state tag, overdue
        // time and confirm button are hidden on each bind, which also clears them on a reused row.
        helper.setText(R.id.tv_waiting_payment_state, "已评价")
                .setText(R.id.rv_buyer_name, item.getVendor_name())
                .setText(R.id.tv_order_product_name, item.getProduct_name())
                .setVisible(R.id.digitalclock, false)
                .setVisible(R.id.iv_order_state_tag, false)
                .setVisible(R.id.tv_my_buy_overdue_time, false)
                .setVisible(R.id.tv_bt_countersign, false)
                .addOnClickListener(R.id.rl_mybuy_order_item_title)
                .addOnClickListener(R.id.tv_bt_lengthen)
                .addOnClickListener(R.id.tv_bt_relation)
                .setText(R.id.tv_order_luochui_time, "成交时间：" + item.getCreate_at());
        // The price goes through Double.valueOf and an int cast, which drops any fraction before
        // formatting, so a current price of 1999.99 is shown as the symbol plus
        // formatNumber(1999). Values above Integer.MAX_VALUE clamp to that maximum. If the price
        // is text that Double.valueOf cannot parse, it throws NumberFormatException.
        helper.setText(R.id.tv_order_luochui_money, "¥" + AppUtils.formatNumber((int) Double.valueOf(item.getCurrent_price()).doubleValue()));

        ImageView iv_buyer_icon = helper.getView(R.id.riv_buyer_icon);
        ImageView iv_product_icon = helper.getView(R.id.iv_product_icon);
        TextView tvMyBuyEnd = helper.getView(R.id.tv_my_buy_end);
        // tv_bt_lengthen is the optional second button; the switch below decides whether it shows.
        TextView tvBiLengthen = helper.getView(R.id.tv_bt_lengthen);
        TextView tvBtRelation = helper.getView(R.id.tv_bt_relation);
        tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_b);
        tvBtRelation.setTextColor(Color.parseColor("#ffffff"));
        tvBtRelation.setText("评价晒单");

        // The receive timestamp arrives as an untyped value and only its string form is compared
        // with "false". A boolean false or the text false selects the received label, and any
        // other value selects the comment-time line. A null value throws NullPointerException on
        // toString.
        String receive_date_ts = item.getReceive_date_ts().toString();
        if (receive_date_ts.equals("false")) {
            tvMyBuyEnd.setText("已收货");
        } else {
            // In this branch the comment timestamp must be a Double, and any other boxed type such
            // as Integer fails the cast. Math.round turns it into a long, rounding half up, so
            // 1500000000.6 becomes 1500000001.
            long comment_date_ts = Math.round((Double) item.getComment_date_ts());
            String pattern = "MM月dd日 HH:mm";
            // The long is passed as decimal text together with a month-day hour:minute pattern;
            // how the number is read as a time is up to AppUtils.formatTimestamp.
            String commentTime = AppUtils.formatTimestamp("" + comment_date_ts, pattern);
            tvMyBuyEnd.setText("评价时间：" + commentTime);
        }

        //买家头像
        ImageLoader.display(iv_buyer_icon, "http://pic.auction.example/" + item.getAgent_photo() + ScreenUtils.getImageSuffix());
        //产品图片
        ImageLoader.display(iv_product_icon, "http://pic.auction.example/" + item.getImage() + ScreenUtils.getImageSuffix());
        // assessment_info is read here and twice more below without a null check, so every item
        // needs one.
        int assessment_status = item.getAssessment_info().getAssessment_status();

        // Status 1 and 2 show the second button with the outlined background and daka_color_2
        // text, and differ only in its label. Status 3, 4 and any other value hide it. In every
        // branch the relation button gets the outlined style, daka_color_2 text and the same view
        // label. Because each branch sets the second button's visibility, a reused row never keeps
        // it from a previous binding.
        switch (assessment_status) {
            case 1:
                tvBiLengthen.setVisibility(View.VISIBLE);
                tvBiLengthen.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBiLengthen.setText("修改评价");
                tvBtRelation.setText("查看评价");
                tvBiLengthen.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                tvBtRelation.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                break;
            case 2:
                tvBiLengthen.setVisibility(View.VISIBLE);
                tvBiLengthen.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBiLengthen.setText("追加评价");
                tvBtRelation.setText("查看评价");
                tvBiLengthen.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                tvBtRelation.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                break;
            case 3:
                tvBiLengthen.setVisibility(View.GONE);
                tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBtRelation.setText("查看评价");
                tvBtRelation.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                break;
            case 4:
                tvBiLengthen.setVisibility(View.GONE);
                tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBtRelation.setText("查看评价");
                tvBtRelation.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                break;
            default:
                tvBiLengthen.setVisibility(View.GONE);
                tvBtRelation.setBackgroundResource(R.drawable.daka_line_b_contes_w);
                tvBtRelation.setText("查看评价");
                tvBtRelation.setTextColor(context.getResources().getColor(R.color.daka_color_2));
                break;
        }

        //产品评分
        int product_score = item.getAssessment_info().getProduct_score();
        // A product score n from 1 to 5 lights the first n stars with order_evaluation_item_stars
        // and the rest with the underscore variant; for example, 3 lights stars 1 to 3 and leaves
        // 4 and 5 unlit. Any other value, including 0 or a negative, leaves all five unlit. Every
        // branch sets all five images, so no star carries over from a reused row.
        switch (product_score) {
            case 1:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 2:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 3:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 4:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 5:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars);
                break;
            default:
                helper.setImageResource(R.id.iv_pro_score1, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score2, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_pro_score5, R.mipmap.order_evaluation_item_stars_);
                break;
        }

        //服务评分
        int service_score = item.getAssessment_info().getService_score();
        // Uses the same mapping as the product score on the iv_service_score views; a service
        // score of 4 lights stars 1 to 4 and leaves star 5 unlit. A change to the star images or
        // the score range has to be made in both switches.
        switch (service_score) {
            case 1:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 2:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 3:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 4:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars_);
                break;
            case 5:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars);
                break;
            default:
                helper.setImageResource(R.id.iv_service_score_1, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_2, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_3, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_4, R.mipmap.order_evaluation_item_stars_);
                helper.setImageResource(R.id.iv_service_score_5, R.mipmap.order_evaluation_item_stars_);
                break;
        }
    }

}
