package orderlist;

import com.velreza.auction.bean.dakabean.BuyAllOrderData;

import java.util.HashMap;

import app.adapter.BuyOrderAdapter;
import fragment.ListPageFragment;
import http.UserApi;
import recycler.BaseRecyclerAdapter;

/**
 * 订单 tab: the user's orders in one status, as the buyer's order screens list them.
 */
public abstract class BuyerOrderPageFragment extends ListPageFragment<BuyAllOrderData.DataBean> {

    /** The buyerOrderList status: 0 all, 1 to pay, 2 to receive, 3 to evaluate, 4 cancelled, 6 received. */
    protected abstract int getStatus();

    @Override
    protected BaseRecyclerAdapter<BuyAllOrderData.DataBean, ?> createAdapter() {
        return new BuyOrderAdapter(getActivity(), rows, 1);
    }

    @Override
    protected void request(final int page) {
        HashMap<String, String> params = pageParams(page);
        params.put("status", "" + getStatus());
        UserApi.fetchBuyAllOrder(getActivity(), params, "https://api.shop.example/Order/buyerOrderList", new PageCallback<BuyAllOrderData>() {
            @Override
            public void onSuccess(BuyAllOrderData data) {
                showPage(page, data.getData());
            }
        });
    }
}
