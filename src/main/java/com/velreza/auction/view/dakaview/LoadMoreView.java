/*
 * Keeps the paging status as one of four constants and renders it into footer rows. createView()
 * builds a row with three parts (spinner with text, fail text, end text) and stores them in the
 * row's tag; convert() reads that tag and shows only the part matching loadMoreStatus.
 * setLoadMoreStatus() only stores the value, so a row changes on its next convert(). Subclasses
 * may override the three text getters, which createView() reads.
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Footer row that BaseRecyclerAdapter shows below the list while paging: loading, failed (tap to
 * retry), no more data, or nothing.
 */
public class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    /**
     * In STATUS_DEFAULT convert() hides all three parts and the 45dp row stays blank; any value
     * that is not one of the other three constants acts the same.
     */
    private int loadMoreStatus = STATUS_DEFAULT;
    /**
     * Only stored and returned by isLoadEndGone(); nothing in this class reads it.
     */
    private boolean loadMoreEndGone = false;

    /**
     * Hold the parts of the footer last passed to convert(); each call overwrites them.
     */
    private View loadingView;
    private TextView failView;
    private TextView endView;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    protected String getLoadingText() {
        return "正在加载...";
    }

    protected String getFailText() {
        return "加载失败，点击重试";
    }

    protected String getEndText() {
        return "没有更多数据了";
    }

    /**
     * Builds the footer row; the adapter makes one per footer holder.
     */
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        root.setGravity(Gravity.CENTER);

        LinearLayout loading = new LinearLayout(context);
        loading.setGravity(Gravity.CENTER);
        // Spinner is half the row height and the text sits a quarter-row to its right: at a 135 px
        // row, a 67 px spinner and a 33 px margin.
        int barSize = height / 2;
        ProgressBar bar = new ProgressBar(context);
        loading.addView(bar, new LinearLayout.LayoutParams(barSize, barSize));
        TextView loadingText = newText(context);
        loadingText.setText(getLoadingText());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = barSize / 2;
        loading.addView(loadingText, lp);
        root.addView(loading);

        TextView fail = newText(context);
        fail.setText(getFailText());
        root.addView(fail);

        TextView end = newText(context);
        end.setText(getEndText());
        root.addView(end);

        // The order loading, fail, end is what convert() reads as indices 0, 1 and 2.
        root.setTag(new View[]{loading, fail, end});
        return root;
    }

    private TextView newText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(Color.parseColor("#999999"));
        text.setGravity(Gravity.CENTER);
        return text;
    }

    /**
     * Shows the part of the footer for the current status.
     */
    public void convert(View footer) {
        // The footer must come from createView(); any other view has no View[] tag and the cast
        // fails.
        View[] parts = (View[]) footer.getTag();
        loadingView = parts[0];
        failView = (TextView) parts[1];
        endView = (TextView) parts[2];
        switch (loadMoreStatus) {
            case STATUS_LOADING:
                show(true, false, false);
                break;
            case STATUS_FAIL:
                show(false, true, false);
                break;
            case STATUS_END:
                show(false, false, true);
                break;
            default:
                show(false, false, false);
                break;
        }
    }

    private void show(boolean loading, boolean fail, boolean end) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        failView.setVisibility(fail ? View.VISIBLE : View.GONE);
        endView.setVisibility(end ? View.VISIBLE : View.GONE);
    }
}
