package fragment;

import com.velreza.auction.bean.dakabean.MyLikeJoinData;

import java.util.HashMap;

import app.adapter.JoinedListAdapter;
import http.MyLikeRequests;
import recycler.BaseRecyclerAdapter;

/**
 * 我的参拍 tab: the lots the user joined (bid on or paid the margin for) in one state.
 */
public abstract class JoinedPageFragment extends ListPageFragment<MyLikeJoinData.DataBean> {

    /** The lot's status: 1 being auctioned, 2 in preview, 3 finished. */
    protected abstract int getStatus();

    @Override
    protected BaseRecyclerAdapter<MyLikeJoinData.DataBean, ?> createAdapter() {
        return new JoinedListAdapter(rows, getActivity());
    }

    @Override
    protected void request(final int page) {
        HashMap<String, String> params = pageParams(page);
        params.put("status", "" + getStatus());
        MyLikeRequests.getMyLikeJoins(getActivity(), params, "https://api2.auction.example/Favorite/joinList", new PageCallback<MyLikeJoinData>() {
            @Override
            public void onSuccess(MyLikeJoinData data) {
                showPage(page, data.getData());
            }
        });
    }
}
