package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.BaseFragment;

/**
 * Pager page that keeps its view: when the pager asks for the view again, the one built first is
 * handed back instead of inflating a new one. refreshData reloads the page's data.
 */
public abstract class BaseCacheFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public abstract void loadData();

    public void refreshData() {
        loadData();
    }
}
