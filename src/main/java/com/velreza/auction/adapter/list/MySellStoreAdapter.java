/*
 * Fills daka_mysell_store_item rows with DakaDemoCeShi entries from
 * DemoDataFactory.createDemoList, which is asked for 100 by the no-argument constructor or for
 * count by the other; convert binds nothing to the rows.
 */
package com.velreza.auction.adapter.list;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import app.demo.DemoDataFactory;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

public class MySellStoreAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    public MySellStoreAdapter() {
        super(R.layout.daka_mysell_store_item, DemoDataFactory.createDemoList(100));
    }

    public MySellStoreAdapter(int count) {
        super(R.layout.daka_mysell_store_item, DemoDataFactory.createDemoList(count));
    }


    @Override
    protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {
    }
}
