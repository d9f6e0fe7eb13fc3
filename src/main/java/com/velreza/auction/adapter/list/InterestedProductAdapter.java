/*
 * Binds an auction room's recommended products: thumbnail, name, artist, and a price area whose
 * content depends on product status and on whether the user is logged in. loginState is set at
 * construction and can be changed with setLoginState. The new value applies only to rows bound
 * afterwards, because the setter does not refresh the list. token is stored but not read here.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

public class InterestedProductAdapter extends BaseRecyclerAdapter<RoomAllProductData.DataBean.ProductsBean, BaseViewHolder> {
    private Context context;
    private String token;
    private int loginState;

    public InterestedProductAdapter(List<RoomAllProductData.DataBean.ProductsBean> datas, Context context, String token, int loginState) {
        super(R.layout.room_interested_item, datas);
        this.context = context;
        this.token = token;
        this.loginState = loginState;
    }

    public void setLoginState(int loginState) {
        this.loginState = loginState;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomAllProductData.DataBean.ProductsBean item) {
        ImageView imageView = helper.getView(R.id.iv_one_interest_product_icon);
        // The thumbnail URL is the image host prefix, then the item's image path, then a size
        // suffix chosen by ScreenUtils for this context.
        String logo = "http://pic.auction.example/" + item.getImage() + ScreenUtils.getThumbnailSuffix(context);
        ImageLoader.display(imageView, logo);
        helper.setText(R.id.tv_one_interest_product_name, item.getProduct_name());
        helper.setText(R.id.tv_one_interest_product_author, item.getArtist_name());

        TextView moneyText = helper.getView(R.id.tv_one_interest_product_money);
        TextView seeType = helper.getView(R.id.tv_one_interest_product_see);
        helper.setClickable(R.id.tv_one_interest_product_see);
        // The price string is parsed as a double and truncated to int before formatting, so
        // "1234.99" becomes 1234 ahead of AppUtils.formatNumber. A null or non-numeric price
        // throws here, before any visibility is set.
        String currentPriceetStss=AppUtils.formatNumber((int)(Double.valueOf(item.getCurrent_price()).doubleValue()));
        // Status 1 and 3 show the price or a login prompt; any other status hides both.
        switch (item.getStatus()) {
            case 1:
                seeType.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_interest_line_see, false);
                moneyText.setVisibility(View.VISIBLE);
                moneyText.setText("¥" + currentPriceetStss);
                break;

            case 3:
                // loginState 0 is treated as logged out: the price is hidden and the
                // log-in-to-see-price prompt is shown with its underline. Any other value shows
                // the price exactly as status 1 does.
                if (loginState == 0) {
                    seeType.setVisibility(View.VISIBLE);
                    moneyText.setVisibility(View.GONE);
                    seeType.setText("登录查看价格");
                    helper.setVisible(R.id.tv_interest_line_see, true);
                } else {
                    seeType.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_interest_line_see, false);
                    moneyText.setVisibility(View.VISIBLE);
                    moneyText.setText("¥" + currentPriceetStss);
                }


                break;

            default:
                // Every branch sets all three views because rows are recycled and would otherwise
                // keep the previous item's state.
                seeType.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_interest_line_see, false);
                moneyText.setVisibility(View.GONE);
                break;
        }
    }
}
