/*
 * Demo adapter for the buy-all-order item layout, filled at construction by
 * DemoDataFactory.createDemoList with 100 entries by default or the given size; convert sets no
 * views, so rows show the layout as inflated.
 */
package app.adapter;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;

public class MyBuyAllOrderDemoAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    public MyBuyAllOrderDemoAdapter() {
        super(R.layout.my_buy_allorder_item, DemoDataFactory.createDemoList(100));
    }

    public MyBuyAllOrderDemoAdapter(int size) {
        super(R.layout.my_buy_allorder_item, DemoDataFactory.createDemoList(size));
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {


    }
}
