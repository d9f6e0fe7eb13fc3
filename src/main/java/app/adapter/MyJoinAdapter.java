/*
 * Demo adapter for the my-join item layout whose data comes from DemoDataFactory.createDemoList,
 * with 100 entries by default or the given size; convert binds nothing, so rows show the inflated
 * layout.
 */
package app.adapter;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;

public class MyJoinAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    public MyJoinAdapter() {
        super(R.layout.daka_mybuy_myjoin_item, DemoDataFactory.createDemoList(100));
    }

    public MyJoinAdapter(int size) {
        super(R.layout.daka_mybuy_myjoin_item, DemoDataFactory.createDemoList(size));
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {

    }
}
