/*
 * Fills a recycler list with placeholder DakaDemoCeShi items from DemoDataFactory and reports taps
 * on any row to an optional listener, which receives neither the position nor the item.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.view.View;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;

public class AddStoreClassifyAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    private OnClassifyClickListener listener;

    public AddStoreClassifyAdapter() {
        // The no-argument form always builds 100 demo items.
        super(R.layout.add_store_classify_item, DemoDataFactory.createDemoList(100));
    }

    public AddStoreClassifyAdapter(Context context, int count) {
        super(R.layout.add_store_classify_item, DemoDataFactory.createDemoList(count));
    }

    public void setListener(OnClassifyClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DakaDemoCeShi item) {
        // The listener field is read at tap time, so one set after binding still receives clicks;
        // with none set, taps do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }


    public interface OnClassifyClickListener {
        void onItemClick();
    }
}
