/*
 * Fills each row of a themed auction session list with up to four product thumbnails, a counts
 * line, the theme name, and a closing label. The closing label's text, colour and visibility
 * depend on the session status code. Holders are recycled between items, so convert sets the views
 * it touches from the current item, and any view a branch leaves alone keeps its earlier state.
 * refresh redraws all rows after the backing list has been changed in place.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AuctionTimeData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class AuctionTimeAdapter extends BaseRecyclerAdapter<AuctionTimeData.DataBean,BaseViewHolder> {

    public AuctionTimeAdapter(List<AuctionTimeData.DataBean> item) {
        super(R.layout.daka_theme_time_auction_item, item);
    }

    /**
     * Callers change the list passed to the constructor and then call this to redraw every row,
     * because no narrower change is reported.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AuctionTimeData.DataBean dataBean) {
         List<AuctionTimeData.DataBean.ProductsBean> d = dataBean.getProducts();
        // A null or empty product list hides all four image views.
        if (d == null || d.size() <= 0) {
            baseViewHolder.getView(R.id.iv_theme_time_image_one).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_theme_time_image_two).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
        } else {
            // The product count decides how many of the four image slots are shown, filled in
            // order from the first product. For example, three products show slots one to three
            // and hide slot four, while six products fall into default and show only the first
            // four.
            switch (d.size()) {
                case 1:
                    baseViewHolder.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_two).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView imageOne2 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_one);
                    // Each URL is the fixed image host, then the product's image name, then the
                    // suffix from ScreenUtils, in that order.
                    ImageLoader.display(imageOne2, "http://pic.images.example/" + d.get(0).getImage() + ScreenUtils.getImageSuffix());
                    break;
                case 2:
                    baseViewHolder.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_three).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView imageOne3 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_one);
                    ImageView imageTwo2 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_two);
                    ImageLoader.display(imageOne3, "http://pic.images.example/" + d.get(0).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageTwo2, "http://pic.images.example/" + d.get(1).getImage() + ScreenUtils.getImageSuffix());
                    break;
                case 3:
                    baseViewHolder.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_three).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_four).setVisibility(View.GONE);
                    ImageView imageOne77 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_one);
                    ImageView imageTwo77 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_two);
                    ImageView imageThree77 = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_three);
                    ImageLoader.display(imageOne77, "http://pic.images.example/" + d.get(0).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageTwo77, "http://pic.images.example/" + d.get(1).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageThree77, "http://pic.images.example/" + d.get(2).getImage() + ScreenUtils.getImageSuffix());

                    break;
                default:
                    baseViewHolder.getView(R.id.iv_theme_time_image_one).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_two).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_three).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.iv_theme_time_image_four).setVisibility(View.VISIBLE);
                    ImageView imageOne = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_one);
                    ImageView imageTwo = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_two);
                    ImageView imageThree = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_three);
                    ImageView imageFour = (ImageView) baseViewHolder.getView(R.id.iv_theme_time_image_four);
                    ImageLoader.display(imageOne, "http://pic.images.example/" + d.get(0).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageTwo, "http://pic.images.example/" + d.get(1).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageThree, "http://pic.images.example/" + d.get(2).getImage() + ScreenUtils.getImageSuffix());
                    ImageLoader.display(imageFour, "http://pic.images.example/" + d.get(3).getImage() + ScreenUtils.getImageSuffix());
                    break;
            }
        }
        // With zero bids the counts line stops after the product and hot counts, so num 12 and hot
        // 300 show only those two numbers. Any other bid_times value adds the bid count as a third
        // segment.
        if (dataBean.getBid_times() == 0) {
            baseViewHolder.setText(R.id.tv_theme_time_number, dataBean.getNum() + "拍品 · " + dataBean.getHot() + "围观");
        } else {

            baseViewHolder.setText(R.id.tv_theme_time_number, dataBean.getNum() + "拍品 · " + dataBean.getHot() + "围观 · " + dataBean.getBid_times() + "出价");
        }
        baseViewHolder.setText(R.id.tv_theme_time_item_name, dataBean.getTheme());
        TextView tvSessionThemeEnd = (TextView) baseViewHolder.getView(R.id.tv_theme_time_end);
        // Status codes other than 3, 4, 5 and 8 match no case, so the end label and end badge keep
        // whatever state the recycled holder already had.
        switch (dataBean.getStatus()) {
            case 3:
                // The stop timestamp is turned into a string, formatted as hour and minute, and
                // followed by a fixed suffix. The grey colour and hidden badge are set again here
                // because a recycled row may last have shown status 5 or 8.
                tvSessionThemeEnd.setText(AppUtils.formatTimestamp("" +
                        dataBean.getStop_at_ts(), "HH:mm") + "开始结拍");
                if (tvSessionThemeEnd.getVisibility() == View.GONE) {
                    tvSessionThemeEnd.setVisibility(View.VISIBLE);
                }

                //设置结拍图标
                baseViewHolder.setVisible(R.id.iv_session_theme_end_bg, false);
                tvSessionThemeEnd.setTextColor(Color.parseColor("#8d8d8d"));
                break;
            case 4:

                // Status 4 gets the same text, colour and badge handling as status 3.
                tvSessionThemeEnd.setText(AppUtils.formatTimestamp("" +
                        dataBean.getStop_at_ts(), "HH:mm") + "开始结拍");
                if (tvSessionThemeEnd.getVisibility() == View.GONE) {
                    tvSessionThemeEnd.setVisibility(View.VISIBLE);
                }
                tvSessionThemeEnd.setTextColor(Color.parseColor("#8d8d8d"));
                baseViewHolder.setVisible(R.id.iv_session_theme_end_bg, false);

                break;
            case 5:
                //已终结
                baseViewHolder.setVisible(R.id.tv_theme_time_end, false);
                // This branch hides the label and shows the end badge, the reverse of every other
                // handled status.
                baseViewHolder.setVisible(R.id.iv_session_theme_end_bg, true);
                break;

            case 8:
                // This status shows a fixed label in orange instead of a time, and shows the label
                // again if an earlier binding had set it to GONE.
                tvSessionThemeEnd.setText("正在结拍");
                tvSessionThemeEnd.setTextColor(Color.parseColor("#fd9840"));
                if (tvSessionThemeEnd.getVisibility() == View.GONE) {
                    tvSessionThemeEnd.setVisibility(View.VISIBLE);
                }
                //设置结拍图标
                baseViewHolder.setVisible(R.id.iv_session_theme_end_bg, false);
                break;
        }
    }
}
