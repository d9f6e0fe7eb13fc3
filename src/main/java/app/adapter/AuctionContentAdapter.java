/*
 * Binds DakaDemoCeShi demo items to the auction content row layout. The list comes from
 * DemoDataFactory, with 100 items by default or a size chosen by the caller, and convert sets
 * nothing, so each row keeps the layout as inflated.
 */
package app.adapter;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import recycler.RecyclerViewHolder;

public class AuctionContentAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, RecyclerViewHolder>{

    public AuctionContentAdapter() {
        super(R.layout.daka_theme_auction_content_item, DemoDataFactory.createDemoList(100));
    }

    public AuctionContentAdapter(int size) {
        super(R.layout.daka_theme_auction_content_item, DemoDataFactory.createDemoList(size));
    }

    @Override
    protected void convert(RecyclerViewHolder helper, DakaDemoCeShi item) {

    }

}
