/*
 * Fills the home session layout with generated demo entries from DemoDataFactory; the no-argument
 * constructor asks for 100 of them, and the other constructor takes the count.
 */
package com.velreza.auction.adapter.list;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class DemoAdapter extends BaseRecyclerAdapter<DakaDemoCeShi,BaseViewHolder> {

    public DemoAdapter() {
        super(R.layout.daka_home_session_item, DemoDataFactory.createDemoList(100));
    }

    public DemoAdapter(int demosCount) {
        super(R.layout.daka_home_session_item, DemoDataFactory.createDemoList(demosCount));
    }

    /**
     * Binds nothing, so every row shows the layout exactly as it was inflated.
     */
    @Override protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {

    }


}
