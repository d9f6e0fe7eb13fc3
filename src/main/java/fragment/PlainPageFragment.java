package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreza.auction.R;

/**
 * Tab page of the older list screens: its layout shows the page's hint in R.id.tv_empty. Pages for
 * which the app names no source (coupons, the demo page, kept artists, a lot's comments) show it
 * alone; ListPageFragment lists the others. The host reloads a page through refresh / loadPage.
 */
public abstract class PlainPageFragment extends BaseCacheFragment {

    protected abstract int getLayoutId();

    /** The hint the page shows, e.g. "暂无优惠券". */
    protected abstract String getEmptyText();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void initTopBar() {
    }

    @Override
    public void loadData() {
        TextView hint = (TextView) findView(R.id.tv_empty);
        if (hint != null) {
            hint.setText(getEmptyText());
        }
    }

    @Override
    public void initTitle() {
    }

    /** Reloads the page; the hint page has one page only. */
    public void refresh(int page) {
        loadData();
    }

    public void loadPage(int page) {
        refresh(page);
    }

    public void refresh() {
        refresh(1);
    }
}
