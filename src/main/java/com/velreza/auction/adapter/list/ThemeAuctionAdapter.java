package com.velreza.auction.adapter.list;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * Theme auction grid of demo rows (DemoDataFactory), count rows to start with; the rows carry no
 * content of their own.
 */
public class ThemeAuctionAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    public ThemeAuctionAdapter(int count) {
        super(R.layout.daka_theme_auction_content_item, DemoDataFactory.createDemoList(count));
    }

    /**
     * Ends paging: true removes the paging row, false shows "no more".
     */
    public void setHasMore(boolean gone) {
        loadMoreEnd(gone);
    }

    public void showLoadFailed() {
        loadMoreFail();
    }

    @Override
    protected void convert(BaseViewHolder helper, DakaDemoCeShi item) {
    }
}
