/*
 * Footer holder inflated from its own layout that switches between a loading indicator and a text
 * line according to the adapter's footer state, and passes text taps to onRetry.
 */
package ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreza.auction.R;

public abstract class LoadMoreViewHolder extends BaseViewHolder {

    private TextView loadMoreText;
    private View loadingView;

    public LoadMoreViewHolder() {
        super(R.layout.layout_item_more_view);
        // Full-width, content-height params make the footer span the list.
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         loadingView = itemView.findViewById(R.id.lineLoading);
        loadMoreText = (TextView) itemView.findViewById(com.lzy.widget.R.id.text);
        // Every tap on the text calls onRetry; the adapter's version acts only in STATE_ERROR.
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });
    }

    public void showNoMore() {
        loadingView.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
        loadMoreText.setText("没有更多了");
    }

    public void showLoading() {
        loadMoreText.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        loadMoreText.setText("加载失败，点击重新加载");
        loadingView.setVisibility(View.GONE);
        loadMoreText.setVisibility(View.VISIBLE);
    }

    /**
     * STATE_LOAD_MORE and STATE_LOADING both show the loading indicator; an unknown state leaves
     * the views as they were.
     */
    public void setState(int state) {
        switch (state) {
            case LoadMoreAdapter.STATE_NORMAL:
                showNoMore();
                break;
            case LoadMoreAdapter.STATE_LOAD_MORE:
            case LoadMoreAdapter.STATE_LOADING:
                showLoading();
                break;
            case LoadMoreAdapter.STATE_ERROR:
                showError();
                break;
        }
    }

    public abstract void onRetry();
}
