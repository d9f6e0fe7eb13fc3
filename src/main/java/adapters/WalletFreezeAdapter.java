/*
 * Fills rows of the money_freeze_auction_item layout through BaseRecyclerAdapter, which calls
 * convert once for each frozen-margin item.
 */
package adapters;

import android.content.Context;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakarsp.WalletFreezeData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import app.util.ScreenUtils;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Lots whose margin is frozen in the wallet: image, lot and name, artist, frozen amount and
 * starting price.
 */
public class WalletFreezeAdapter extends BaseRecyclerAdapter<WalletFreezeData.DataBean.IngDataBean, BaseViewHolder> {

    public WalletFreezeAdapter(Context context, List<WalletFreezeData.DataBean.IngDataBean> data) {
        super(R.layout.money_freeze_auction_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletFreezeData.DataBean.IngDataBean item) {
        ImageView imageView = helper.getView(R.id.iv_auction_one_icon);
        // The image url is the image host, then the item's image path, then the screen-dependent
        // suffix from ScreenUtils.
        ImageLoader.display(imageView, "http://img.shop.example/" + item.getImage() + ScreenUtils.getImageSuffix());
        helper.setText(R.id.tv_auction_one_title, "Lot." + item.getLot() + " " + item.getProduct_name());
        helper.setText(R.id.tv_auction_one_name, item.getArtist_name());
        // The layout's time-description field is reused to show the frozen margin amount.
        helper.setText(R.id.tv_auction_time_desc, "冻结金额：¥" + item.getMargin());
        helper.setText(R.id.tv_auction_one_current_price, "起拍价：¥" + item.getStarting_price());
        // The end-time field is hidden on every bind, so these rows never show it.
        helper.setVisible(R.id.tv_auction_one_end_time, false);
    }
}
