/*
 * Each page request reads the current lot from the application's shared data, posts its product_id
 * to the bid log endpoint and hands the returned list to showPage. The adapter receives the rows
 * list and the user id stored in settings.
 */
package tab;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.RoomBidRecordAdapter;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.dakabean.RoomBidRecodeData;
import com.velreza.auction.bean.dakarsp.ThemeItemDescData;

import java.util.HashMap;

import fragment.ListPageFragment;
import http.RoomRequests;
import prefs.AppPrefs;
import recycler.BaseRecyclerAdapter;

/**
 * 拍卖主持 tab: the bids on the lot the host put under "theme_product", newest first, as the
 * room's bid history lists them.
 */
public class BidListFragment extends ListPageFragment<RoomBidRecodeData.DataBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.bid_list_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无出价记录";
    }

    @Override
    protected BaseRecyclerAdapter<RoomBidRecodeData.DataBean, ?> createAdapter() {
        return new RoomBidRecordAdapter(rows, getActivity(), (String) AppPrefs.getSetting(getActivity(), AppPrefs.SettingKey.DAKA_MY_USERID));
    }

    @Override
    protected void request(final int page) {
        ThemeItemDescData.DataBean.ProductDataBean product =
                (ThemeItemDescData.DataBean.ProductDataBean) IkanApplication.getInstance().getData("theme_product");
        // When no lot is stored, the page is shown with null data and no network call is made.
        if (product == null) {
            showPage(page, null);
            return;
        }
        // The params carry no page number, so any page asks for the same full history.
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", product.getProduct_id());
        RoomRequests.getRoomBidRecords(getActivity(), params, "https://api2.auction.example/Product/getProcessLogs", new PageCallback<RoomBidRecodeData>() {
            @Override
            public void onSuccess(RoomBidRecodeData data) {
                // data.getData() is passed as it is, so every row of the answer goes into this one
                // page.
                showPage(page, data.getData());
            }
        });
    }

    /** The bid history comes whole in one answer. */
    @Override
    public void onLoadMore() {
        adapter.loadMoreEnd();
    }
}
