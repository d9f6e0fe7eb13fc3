/*
 * Drives the subclass hooks from the fragment lifecycle. onCreateView asks the inflate hooks in
 * turn for a root view, and onViewCreated runs the setup hooks in a fixed order.
 * setUserVisibleHint then uses the viewReady and loaded flags to choose between first load,
 * refresh and scroll reset. onDestroyView clears both flags, so a recreated view loads again as if
 * it were new. Each fragment also owns one loading dialog, created on first use and closed when
 * the view is destroyed.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreza.auction.view.LoadingDialog2;

import app.util.ToastUtil;

/**
 * Base of the auction detail pages. A page builds its view in one of the inflate hooks, sets
 * itself up in the setup hooks once the view exists, loads on the first time it is shown to the
 * user (lazyLoad / onLoadData) and refreshes on later showings (onRefreshData). resetScroll runs
 * when the page is hidden. Each page overrides the hooks it needs.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    protected View rootView;
    private boolean viewReady;
    private boolean loaded;
    private LoadingDialog2 loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first hook that returns non-null wins, and the later hooks are not called. If all
        // four return null, the fragment has no view.
        View view = onCreateContentView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflateContentView(inflater, container, savedInstanceState);
        }
        if (view == null) {
            view = inflateView(inflater, container, savedInstanceState);
        }
        if (view == null) {
            view = inflateLayout(inflater, container, savedInstanceState);
        }
        rootView = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is set before any setup hook runs, so every hook can use it.
        mActivity = getActivity();
        initContext();
        initActivity();
        onFirstLoad();
        initViews();
        initView();
        initStorage();
        initHelper();
        adjustImageHeight();
        adjustPagerHeight();
        initLayout();
        initData();
        initListeners();
        initPresenter();
        onViewReady();
        // The flag is set only after all setup hooks finish, so onShown never runs against a
        // half-built page.
        viewReady = true;
        // A hint that arrived before the view existed was ignored by setUserVisibleHint. It is
        // read back here, so a page that is already visible still loads.
        if (getUserVisibleHint()) {
            onShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view is ready there is nothing to load or scroll. onViewCreated picks up the
        // stored hint later.
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            onShown();
        } else {
            resetScroll();
        }
    }

    private void onShown() {
        // The first showing after the view is made runs lazyLoad and then onLoadData. Every later
        // showing runs only onRefreshData.
        if (!loaded) {
            loaded = true;
            lazyLoad();
            onLoadData();
        } else {
            onRefreshData();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        // Clearing loaded makes the next view of this fragment run a first load again, not a
        // refresh.
        loaded = false;
        // The dialog is closed so it does not stay on screen after the view is gone.
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String text) {
        if (getActivity() != null) {
            ToastUtil.showShort(getActivity(), text);
        }
    }

    /** Shows the waiting dialog with the message; dismissLoading / hideLoading close it. */
    public void showLoading(String message) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            // One dialog is created per fragment and then reused, so later calls only change its
            // message.
            loadingDialog = new LoadingDialog2(getActivity());
        }
        loadingDialog.setLoadingMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // The isShowing check makes repeated or early calls harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    // ---- inflate hooks: the page's root view ----

    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // ---- setup hooks, run in this order once the view exists ----

    public void initContext() {
    }

    public void initActivity() {
    }

    public void onFirstLoad() {
    }

    public void initViews() {
    }

    public void initView() {
    }

    public void initStorage() {
    }

    public void initHelper() {
    }

    public void adjustImageHeight() {
    }

    public void adjustPagerHeight() {
    }

    public void initLayout() {
    }

    protected void initData() {
    }

    public void initListeners() {
    }

    protected void initPresenter() {
    }

    protected void onViewReady() {
    }

    // ---- showing ----

    protected void lazyLoad() {
    }

    protected void onLoadData() {
    }

    protected void onRefreshData() {
    }

    protected void resetScroll() {
    }
}
