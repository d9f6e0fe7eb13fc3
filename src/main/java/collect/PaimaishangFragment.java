package collect;

import com.velreza.auction.R;
import com.velreza.auction.adapter.list.LikeAgentAdapter;
import com.velreza.auction.bean.dakabean.LikeAgentData;

import fragment.ListPageFragment;
import http.HomeRequests;
import recycler.BaseRecyclerAdapter;

/**
 * 收藏 tab: the auction houses (agents) the user follows.
 */
public class PaimaishangFragment extends ListPageFragment<LikeAgentData.DataBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.paimaishang_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无收藏的拍卖商";
    }

    @Override
    protected BaseRecyclerAdapter<LikeAgentData.DataBean, ?> createAdapter() {
        return new LikeAgentAdapter(rows, getActivity());
    }

    @Override
    protected void request(final int page) {
        HomeRequests.getLikedAgents(getActivity(), pageParams(page), "https://api.auction.example/Favorite/favoriteAgentList", new PageCallback<LikeAgentData>() {
            @Override
            public void onSuccess(LikeAgentData data) {
                showPage(page, data.getData());
            }
        });
    }
}
