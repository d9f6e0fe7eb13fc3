/*
 * Fills the order list with a generated demo list of records, 100 by default or the given size.
 * Nothing is bound into each row, so rows show only the static my_buy_allorder_item layout.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;

import app.demo.DemoDataFactory;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import java.util.Random;

public class MyBuyAllOrderAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {
    private Context context;
    private int itemType;

    public MyBuyAllOrderAdapter() {
        super(R.layout.my_buy_allorder_item, DemoDataFactory.createDemoList(100));
    }

    public MyBuyAllOrderAdapter( int size, Context context, int itemType) {
        super(R.layout.my_buy_allorder_item, DemoDataFactory.createDemoList(size));
        this.context = context;
        this.itemType = itemType;
    }

    @Override
    protected void convert(BaseViewHolder holder, DakaDemoCeShi item) {


    }
    /**
     * Returns the current time plus the chosen table entry times 1000 ms; for example, index 2
     * picks 640, giving 640 000 ms, about 10.7 minutes ahead.
     */
    private long randomDelay() {
        long now = System.currentTimeMillis(); //当前时间毫秒数
        long[] array = {500,200,640,120,300,450,100,1000,1540,2500};
        int count = new Random().nextInt(9);
        long futureExcess = 1000 * array[count];
        return now + futureExcess;
    }
}
