/*
 * Lists demo rows with the same system-news item layout. The list comes from DemoDataFactory, with
 * 100 items by default or the given count.
 */
package app.adapter;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import app.demo.DemoDataFactory;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class SystemNewsListAdapter extends BaseRecyclerAdapter<DakaDemoCeShi,BaseViewHolder>{

    public SystemNewsListAdapter() {
        super(R.layout.daka_home_agent_system_news_item, DemoDataFactory.createDemoList(100));
    }

    public SystemNewsListAdapter(int count) {
        super(R.layout.daka_home_agent_system_news_item, DemoDataFactory.createDemoList(count));
    }
    /**
     * convert leaves every view untouched, so the rows differ only in their position.
     */
    @Override
    protected void convert(BaseViewHolder holder, DakaDemoCeShi item) {

    }
}
