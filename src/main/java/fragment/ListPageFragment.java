package fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.HttpCallback;
import recycler.BaseRecyclerAdapter;

/**
 * Tab page of the older list screens that lists what the app already fetches elsewhere: request
 * sends the app's request for one page, and its rows show in R.id.rv_list with the adapter of the
 * screen that lists the same thing. The page's hint shows in R.id.tv_empty when the answer is
 * empty. The host reloads a page through refresh / loadPage; scrolling to the end asks for the
 * next page.
 */
public abstract class ListPageFragment<T> extends PlainPageFragment implements BaseRecyclerAdapter.OnLoadMoreListener {

    /** Rows asked for per page; a shorter page is the last. */
    protected static final int PAGE_SIZE = 20;

    protected final List<T> rows = new ArrayList<>();
    protected BaseRecyclerAdapter<T, ?> adapter;
    /** The last page shown. */
    private int shownPage;

    /** The adapter of the rows, bound to the rows list. */
    protected abstract BaseRecyclerAdapter<T, ?> createAdapter();

    /** Sends the request for a page; its answer goes to showPage. */
    protected abstract void request(int page);

    @Override
    protected void initViews() {
        RecyclerView list = findView(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter();
        adapter.setOnLoadMoreListener(this, list);
        list.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        refresh(1);
    }

    @Override
    public void refresh(int page) {
        // A host may reload a page before its views exist; the page loads itself once they do.
        if (adapter != null) {
            request(page);
        }
    }

    @Override
    public void onLoadMore() {
        request(shownPage + 1);
    }

    protected HashMap<String, String> pageParams(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("size", "" + PAGE_SIZE);
        return params;
    }

    /** Shows one page of the answer: page 1 replaces the rows, a later page adds to them. */
    protected void showPage(int page, List<T> items) {
        if (page == 1) {
            rows.clear();
        }
        if (items != null) {
            rows.addAll(items);
        }
        shownPage = page;
        adapter.setNewData(rows);
        if (items == null || items.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        }
        TextView hint = findView(R.id.tv_empty);
        hint.setText(getEmptyText());
        hint.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The callback of a page's request: a refusal shows its message. */
    protected abstract class PageCallback<D> extends HttpCallback<D> {
        @Override
        public void onFailure(int code, String message) {
            showToast(message);
            adapter.loadMoreFail();
        }
    }
}
