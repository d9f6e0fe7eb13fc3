package collect;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.MyLikeData;

import app.adapter.LikeListAdapter;
import fragment.ListPageFragment;
import http.MyLikeRequests;
import recycler.BaseRecyclerAdapter;

/**
 * Lots tab of the collection and sponsor screens: the lots the user keeps.
 */
public class PaipingFragment extends ListPageFragment<MyLikeData.DataBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.paiping_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无拍品";
    }

    @Override
    protected BaseRecyclerAdapter<MyLikeData.DataBean, ?> createAdapter() {
        return new LikeListAdapter(rows, getActivity());
    }

    @Override
    protected void request(final int page) {
        MyLikeRequests.getMyLikes(getActivity(), pageParams(page), "https://api.auction.example/Favorite/favoriteProductList", new PageCallback<MyLikeData>() {
            @Override
            public void onSuccess(MyLikeData data) {
                showPage(page, data.getData());
            }
        });
    }
}
