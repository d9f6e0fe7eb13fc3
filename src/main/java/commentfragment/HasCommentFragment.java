/*
 * Lists the buyer's already-evaluated orders page by page, with EvaluateCenterAdapter drawing the
 * evaluation centre's rows. The base list fragment calls request for each page. request adds
 * status "1" to the paging parameters, sends the evaluation centre request, and passes the
 * returned list and its page number to showPage.
 */
package commentfragment;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.EvaluateCentreData;

import app.adapter.EvaluateCenterAdapter;
import fragment.ListPageFragment;
import http.OrderRequests;
import recycler.BaseRecyclerAdapter;

import java.util.HashMap;

/**
 * 我的评价 tab: orders already evaluated, as the evaluation centre lists them.
 */
public class HasCommentFragment extends ListPageFragment<EvaluateCentreData.DataBean.ListBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.has_comment_fragment;
    }

    @Override
    protected String getEmptyText() {
        return "暂无已评价订单";
    }

    @Override
    protected BaseRecyclerAdapter<EvaluateCentreData.DataBean.ListBean, ?> createAdapter() {
        return new EvaluateCenterAdapter(rows, getActivity());
    }

    @Override
    protected void request(final int page) {
        HashMap<String, String> params = pageParams(page);
        params.put("status", "1");
        OrderRequests.getEvaluateCentre(getActivity(), params, "https://api.shop.example/Assessment/buyerAssessmentCenter", new PageCallback<EvaluateCentreData>() {
            @Override
            public void onSuccess(EvaluateCentreData data) {
                showPage(page, data.getData().getList());
            }
        });
    }
}
