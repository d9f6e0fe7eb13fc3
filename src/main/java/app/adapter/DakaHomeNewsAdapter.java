/*
 * Recycler adapter over generated demo items for the news row layout. The default constructor
 * creates 100 items and the other creates the given count. convert sets nothing, so each row shows
 * the layout as inflated.
 */
package app.adapter;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class DakaHomeNewsAdapter extends BaseRecyclerAdapter<DakaDemoCeShi, BaseViewHolder> {

    public DakaHomeNewsAdapter() {
        super(R.layout.daka_home_agent_system_news_item, DemoDataFactory.createDemoList(100));
    }

    public DakaHomeNewsAdapter(int count) {
        super(R.layout.daka_home_agent_system_news_item, DemoDataFactory.createDemoList(count));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DakaDemoCeShi dakaDemoCeShi) {

    }
}
