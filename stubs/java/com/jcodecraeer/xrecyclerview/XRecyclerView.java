// Stand-in for com.jcodecraeer:xrecyclerview XRecyclerView: a RecyclerView with header views, pull-to-refresh and load-more at the end.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private static final int TYPE_HEADER_BASE = -20000;

    private final List<View> headerViews = new ArrayList<>();
    private final TextView refreshHeader;
    private final TextView footerView;
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingData;
    private boolean refreshing;
    private boolean noMore;
    private int previousTotal;
    private int refreshProgressStyle;
    private int loadingMoreProgressStyle;
    private float lastY = -1;
    private final int refreshHeight;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        // The refresh header is a plain TextView whose height follows the drag in this stub,
        // unlike XRecyclerView, whose refresh header shows an arrow, a progress indicator and the
        // last refresh time.
        refreshHeader = new TextView(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setText("下拉刷新");
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The footer is a plain TextView that only changes its text in this stub, unlike
        // XRecyclerView, whose load-more footer shows a progress indicator while loading.
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) footerView.setVisibility(GONE);
    }

    public void setRefreshProgressStyle(int style) {
        // The style is only stored and nothing reads it in this stub, unlike XRecyclerView, which
        // passes it to the refresh header's progress indicator.
        refreshProgressStyle = style;
    }

    public void setLaodingMoreProgressStyle(int style) {
        // The style is only stored and nothing reads it in this stub, unlike XRecyclerView, which
        // passes it to the load-more footer's progress indicator.
        loadingMoreProgressStyle = style;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Starts counting again for the "no more data" check, as after a reset of the list. */
    public void setproviostotalnum(int total) {
        previousTotal = total;
        noMore = false;
    }

    public void refreshComplete() {
        refreshing = false;
        setRefreshHeight(0);
        refreshHeader.setText("下拉刷新");
    }

    /** Ends a load; when the list did not grow since the last load, shows that there is no more. */
    public void loadMoreComplete() {
        loadingData = false;
        int total = getLayoutManager() == null ? 0 : getLayoutManager().getItemCount();
        if (previousTotal < total) {
            footerView.setVisibility(GONE);
        } else {
            noMore = true;
            footerView.setText("没有更多了");
            footerView.setVisibility(loadingMoreEnabled ? VISIBLE : GONE);
        }
        previousTotal = total;
    }

    public void destroy() {
        loadingListener = null;
        headerViews.clear();
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingData || !loadingMoreEnabled) return;
        LayoutManager lm = getLayoutManager();
        if (lm == null) return;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sg = (StaggeredGridLayoutManager) lm;
            int[] into = sg.findLastVisibleItemPositions(new int[sg.getSpanCount()]);
            last = into[0];
            for (int p : into) last = Math.max(last, p);
        } else {
            return;
        }
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1 && lm.getItemCount() > lm.getChildCount()
                && !noMore && !refreshing) {
            loadingData = true;
            footerView.setText("正在加载...");
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!pullRefreshEnabled || loadingListener == null || refreshing) return super.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) lastY = e.getRawY();
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (!canScrollVertically(-1) && (deltaY > 0 || refreshHeader.getHeight() > 0)) {
                    int height = Math.max(0, refreshHeader.getLayoutParams().height + (int) (deltaY / 2));
                    setRefreshHeight(height);
                    refreshHeader.setText(height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (height > 0) return true;
                }
                break;
            default:
                lastY = -1;
                if (refreshHeader.getLayoutParams().height >= refreshHeight) {
                    refreshing = true;
                    setRefreshHeight(refreshHeight);
                    refreshHeader.setText("正在刷新...");
                    noMore = false;
                    previousTotal = 0;
                    footerView.setVisibility(GONE);
                    loadingListener.onRefresh();
                } else if (refreshHeader.getLayoutParams().height > 0) {
                    setRefreshHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /** Puts the refresh header and the added header views before the items and the footer after them. */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headerCount(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headerCount(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headerCount(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headerCount(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerCount() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < headerCount()) return TYPE_HEADER_BASE - (position - 1);
            int adjusted = position - headerCount();
            if (adjusted < adapter.getItemCount()) return adapter.getItemViewType(adjusted);
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int adjusted = position - headerCount();
            if (position >= headerCount() && adjusted < adapter.getItemCount()) return adapter.getItemId(adjusted);
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View special = null;
            if (viewType == TYPE_REFRESH_HEADER) special = refreshHeader;
            else if (viewType == TYPE_FOOTER) special = footerView;
            else if (viewType <= TYPE_HEADER_BASE && TYPE_HEADER_BASE - viewType < headerViews.size()) special = headerViews.get(TYPE_HEADER_BASE - viewType);
            if (special != null) {
                if (special.getParent() instanceof ViewGroup) ((ViewGroup) special.getParent()).removeView(special);
                return new SimpleHolder(special);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int adjusted = position - headerCount();
            if (position >= headerCount() && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int adjusted = position - headerCount();
            if (position >= headerCount() && adjusted < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, adjusted, payloads);
            }
        }

        private boolean isSpecial(int position) {
            return position < headerCount() || position >= headerCount() + adapter.getItemCount();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isSpecial(position)) return grid.getSpanCount();
                        return old == null ? 1 : old.getSpanSize(position - headerCount());
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int position = holder.getLayoutPosition();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isSpecial(position)) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (!(holder instanceof SimpleHolder)) adapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) adapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) adapter.onViewRecycled(holder);
        }
    }
}
