/*
 * Adapts the list of order items to the buy-all-order item layout; convert sets nothing, and
 * refresh only forwards to the base adapter's refreshItems.
 */
package app.adapter;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BuyAllOrderData;

import java.util.List;

public class BuyAllOrderAdapter extends BaseRecyclerAdapter<BuyAllOrderData.DataBean, BaseViewHolder> {

    public BuyAllOrderAdapter(List<BuyAllOrderData.DataBean> data) {
        super(R.layout.my_buy_allorder_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyAllOrderData.DataBean item) {

    }

    public void refresh() { refreshItems(); }

}
