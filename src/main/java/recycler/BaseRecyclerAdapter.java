/*
 * Lays out its rows in a fixed order: one row holding every header view, then the data rows, then
 * one row holding every footer view, then a paging row. getItemViewType maps a position to one of
 * these kinds, and onCreateViewHolder builds the matching holder. onBindViewHolder calls convert
 * for data rows and, on every bind, checks whether the next page should be requested. The paging
 * state is mLoadMoreEnable, mNextLoadEnable, mLoading and the LoadMoreView status.
 * setOnLoadMoreListener and setNewData set it, and autoLoadMore moves it forward, along with the
 * loadMoreComplete, loadMoreEnd and loadMoreFail calls the page loader makes. Holders are built
 * reflectively from the holder type a subclass names.
 */
package recycler;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreza.auction.view.dakaview.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter with one row layout: subclasses fill a row in convert. Adds header and footer
 * rows, a paging footer (LoadMoreView) and item / child click listeners.
 */
public abstract class BaseRecyclerAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * Animation kinds for openLoadAnimation. 0, the initial value, means no animation, and any
     * value not listed falls back to a fade-in.
     */
    public static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;
    public static final int SLIDEIN_BOTTOM = 0x00000003;
    public static final int SLIDEIN_LEFT = 0x00000004;
    public static final int SLIDEIN_RIGHT = 0x00000005;

    /**
     * View types for the extra rows. getDefItemViewType must not return these values, or data rows
     * would be built as header, footer or paging rows.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /**
     * Asked for the next page when the paging footer comes into view. Implement one of the three
     * methods.
     */
    public interface OnLoadMoreListener {
        /**
         * The defaults chain onLoadMoreRequested to onLoadMore to loadMore, so overriding any one
         * of them is enough; overriding none does nothing.
         */
        default void onLoadMoreRequested() { onLoadMore(); }
        default void onLoadMore() { loadMore(); }
        default void loadMore() { }
    }

    /**
     * mContext is filled from the first parent in onCreateViewHolder unless it was set earlier.
     */
    protected Context mContext;
    protected Context context;
    /**
     * Stays 0 when built with layoutResId 0; such subclasses must override onCreateDefViewHolder,
     * because the default inflates mLayoutResId.
     */
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * Never null, since the constructors and setNewData replace null with an empty ArrayList. The
     * given list is kept as is, so later changes to it appear after a notify.
     */
    protected List<T> mData;

    /**
     * Created on the first add and then reused; each one forms a single adapter row, whatever
     * number of views it holds.
     */
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private OnLoadMoreListener mLoadMoreListener;
    private LoadMoreView mLoadMoreView = new LoadMoreView();
    /**
     * mLoadMoreEnable switches paging on or off as a whole, and mNextLoadEnable turns false after
     * loadMoreEnd. mLoading stays true from a request until loadMoreComplete, loadMoreEnd or
     * loadMoreFail.
     */
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    /**
     * A request fires once the bound position is within this many rows of the end.
     * setPreLoadNumber ignores values below 2.
     */
    private int mPreLoadNumber = 1;
    /**
     * Set only through the two-argument setters; when null, the page request runs inside the bind
     * call instead of being posted.
     */
    private RecyclerView mRecyclerView;

    private int mAnimationType = 0;
    /**
     * Highest layout position animated so far. Rows at or below it are not animated again, and
     * setNewData resets it to -1.
     */
    private int mLastAnimatedPosition = -1;

    public BaseRecyclerAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseRecyclerAdapter(List<T> data) {
        this(0, data);
    }

    public BaseRecyclerAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    /**
     * Hook for subclasses that refresh a row (e.g. a countdown) outside convert.
     */
    public void convertRefresh(K holder) {
    }

    /**
     * Hook for subclasses that run a countdown in a row.
     */
    public void startCountdown(K holder) {
    }

    /**
     * Called when a row comes into view.
     */
    public void onRowAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    /**
     * Called when a row leaves the view.
     */
    public void onRowDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Out-of-range positions, including negative ones from header arithmetic, give null
        // instead of throwing.
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // A new list restarts paging only when a listener is set, clearing the end or failure
        // state left by the previous list.
        if (mLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        mLastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void setData(List<T> data) { setNewData(data); }
    public void setServices(List<T> data) { setNewData(data); }
    public void updateList(List<T> data) { setNewData(data); }
    public void setCommentList(List<T> data) { setNewData(data); }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The inserted range starts after the header row: with 1 header, 10 old items and 5 new
        // ones, the notify starts at position 11 and covers 5 rows.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    public void addAll(Collection<? extends T> newData) { addData(newData); }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void clearData() { clear(); }
    public void notifyDataChanged() { notifyDataSetChanged(); }
    public void refresh() { notifyDataSetChanged(); }
    public void refreshAll() { notifyDataSetChanged(); }
    public void refreshData() { notifyDataSetChanged(); }
    public void refreshItems() { notifyDataSetChanged(); }

    /**
     * Redraws one row; the position counts header rows.
     */
    public void refreshItem(int position) {
        // No header offset is added here, e.g. data index 2 under a header row is position 3.
        notifyItemChanged(position);
    }

    public void refreshItemChanged(int position) { notifyItemChanged(position); }
    public void refreshNotifyItemChanged(int position) { notifyItemChanged(position); }
    public void notifyItemUpdated(int position) { notifyItemChanged(position); }

    // ---- header / footer ----

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /**
     * Adds a header view at index among the header views (-1: last).
     */
    public int addHeaderView(View header, int index) {
        // The header container is built once and takes its context from the first header view.
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so it is taken out of any previous parent before being
        // added.
        ViewGroup oldParent = (ViewGroup) header.getParent();
        if (oldParent != null) {
            oldParent.removeView(header);
        }
        // Any out-of-range index appends, not only -1: with 2 headers, index 5 becomes 2, which is
        // also the returned value.
        if (index < 0 || index > mHeaderLayout.getChildCount()) {
            index = mHeaderLayout.getChildCount();
        }
        mHeaderLayout.addView(header, index);
        // Only the first header inserts the header row at position 0; later headers grow that same
        // row without a notify.
        if (mHeaderLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
        return index;
    }

    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup oldParent = (ViewGroup) footer.getParent();
        if (oldParent != null) {
            oldParent.removeView(footer);
        }
        mFooterLayout.addView(footer);
        // The footer row is inserted after the header and data rows only when the first footer
        // arrives. The return value is the footer's index among the footer views.
        if (mFooterLayout.getChildCount() == 1) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
        return mFooterLayout.getChildCount() - 1;
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        mFooterLayout.removeView(footer);
        // The footer row leaves the adapter once its last view is removed.
        if (mFooterLayout.getChildCount() == 0) {
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    /**
     * The layout holding the footer views, null before the first addFooterView.
     */
    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int getHeaderLayoutCount() {
        // Returns 1, not the number of views, because all headers share one row.
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ---- load more ----

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Setting a listener switches paging on at once; the paging row appears only once there is
        // at least one data item.
        this.mLoadMoreListener = listener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
        this.mRecyclerView = recyclerView;
    }

    public void bindOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) { setOnLoadMoreListener(listener, recyclerView); }
    public void enableLoadMore(OnLoadMoreListener listener, RecyclerView recyclerView) { setOnLoadMoreListener(listener, recyclerView); }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    /**
     * The next page is asked for when the row this many rows above the list end is bound.
     */
    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or less keep the current number, so the initial 1 cannot be lowered.
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    public void setPreLoadCount(int preLoadNumber) { setPreLoadNumber(preLoadNumber); }
    public void setPreloadCount(int preLoadNumber) { setPreLoadNumber(preLoadNumber); }

    public int getLoadMoreViewCount() {
        // The paging row exists only with a listener, paging enabled, at least one data item, and
        // no loadMoreEnd(true). After loadMoreEnd(false) the row stays and shows the end state.
        if (mLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The paging row comes last: with 1 header row, 8 items and a footer row it sits at
        // position 10.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        int oldCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newCount = getLoadMoreViewCount();
        // Only a change in the row count is notified. Re-enabling also resets the status so that
        // the next bind near the end can request a page.
        if (oldCount == 1 && newCount == 0) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else if (oldCount == 0 && newCount == 1) {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void setLoadMoreEnabled(boolean enable) { setEnableLoadMore(enable); }

    /**
     * Lets paging start again after loadMoreEnd, e.g. when the list is reloaded from page one.
     */
    public void resetLoadMore() {
        // Also clears the gone flag, so a paging row removed by loadMoreEnd(true) comes back;
        // notifyDataSetChanged covers the changed row count.
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreEndGone(false);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        // Ignored when no paging row is shown, as are loadMoreEnd and loadMoreFail.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Status goes back to DEFAULT, so the next bind near the end requests another page.
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * No more pages; gone = true removes the footer instead of showing "no more".
     */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Keeps autoLoadMore from firing again, because the END status is not DEFAULT, and with
        // gone the row count also drops to 0.
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            // getLoadMoreViewCount already returns 0 here; the position does not depend on that
            // count, so it still names the removed row.
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void finishLoadMore() { loadMoreEnd(); }
    public void finishLoadMore(boolean gone) { loadMoreEnd(gone); }
    public void endLoadMore() { loadMoreEnd(); }
    public void showLoadMoreEnd() { loadMoreEnd(); }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mLoading is cleared but no new request is made. A tap on the paging row turns FAIL back
        // into DEFAULT, and the rebind that follows requests the page again.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /**
     * Runs on every bind. It requests the next page only when the bound position is within
     * mPreLoadNumber rows of the end and the status is DEFAULT. With 12 rows and mPreLoadNumber 1,
     * positions 11 and up trigger it; with mPreLoadNumber 3, positions 9 and up do.
     */
    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        // The status turns LOADING before the call, so binding other rows while the page loads
        // does not request it again.
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting moves the listener call out of the bind pass, so the listener can change
                // the adapter without doing so during layout.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                });
            } else {
                mLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    // ---- animation ----

    public void openLoadAnimation(int animationType) {
        this.mAnimationType = animationType;
    }

    public void openLoadAnimation() {
        openLoadAnimation(ALPHAIN);
    }

    private void addAnimation(RecyclerView.ViewHolder holder) {
        // Only rows beyond the furthest one animated so far are animated, so scrolling back up
        // shows rows without animation.
        if (mAnimationType == 0 || holder.getLayoutPosition() <= mLastAnimatedPosition) {
            return;
        }
        mLastAnimatedPosition = holder.getLayoutPosition();
        View view = holder.itemView;
        Animator animator;
        switch (mAnimationType) {
            case SCALEIN:
                animator = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
                // SCALEIN starts a separate Y animator here, next to the X animator assigned above
                // and started below.
                ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f).setDuration(300).start();
                break;
            case SLIDEIN_BOTTOM:
                animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
                break;
            case SLIDEIN_LEFT:
                // The side slides start a full root-view width off screen; SLIDEIN_BOTTOM starts
                // one item height below.
                animator = ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0);
                break;
            case SLIDEIN_RIGHT:
                animator = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0);
                break;
            default:
                animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                break;
        }
        animator.setDuration(300).start();
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // Example: 1 header row, 5 items, no footer and paging on gives 7.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are taken off in order: the header row, then the data rows, whose type comes
        // from getDefItemViewType with a data index, then the footer row. Whatever remains is the
        // paging row.
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps a context set earlier; the inflater is refreshed from each parent.
        this.mContext = mContext == null ? parent.getContext() : mContext;
        this.mLayoutInflater = LayoutInflater.from(parent.getContext());
        K holder;
        switch (viewType) {
            case HEADER_VIEW:
                // Header and footer containers are single views, so each is first detached from
                // any parent it still has.
                holder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detach(mFooterLayout));
                break;
            case LOADING_VIEW:
                holder = createBaseViewHolder(mLoadMoreView.createView(parent));
                // Tapping the paging row acts only in the FAIL state. It resets the status to
                // DEFAULT and rebinds the row, and that bind requests the page again through
                // autoLoadMore.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                            notifyItemChanged(getLoadMoreViewPosition());
                        }
                    }
                });
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get the item click listener.
                bindViewClickListener(holder);
                break;
        }
        // Extra rows span the full width of a staggered grid; for GridLayoutManager, the span
        // lookup set in onAttachedToRecyclerView does the same.
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == LOADING_VIEW) {
            setFullSpan(parent, holder.itemView);
        }
        holder.setAdapter(this);
        return holder;
    }

    /**
     * Header, footer and paging rows span all columns of a staggered grid.
     */
    private void setFullSpan(ViewGroup parent, View view) {
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Keeps the view's existing height, or wrap_content if it has no layout params yet.
            ViewGroup.LayoutParams old = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
    }

    private View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(mLayoutResId, parent, false));
    }

    private void bindViewClickListener(final K holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the data index, which is the layout position minus the header row.
                    mOnItemClickListener.onItemClick(BaseRecyclerAdapter.this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        // Runs for every row type, including headers and the paging row, so the check happens
        // wherever the list is scrolled.
        autoLoadMore(position);
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case LOADING_VIEW:
                mLoadMoreView.convert(holder.itemView);
                break;
            default:
                // Data index is the position minus the header row; a mismatch gives convert a null
                // item rather than an exception.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                addAnimation(holder);
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        onRowAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(K holder) {
        super.onViewDetachedFromWindow(holder);
        onRowDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Wraps the existing span lookup: extra rows take all spans, and data rows keep what the
        // old lookup gave. This takes effect only if the GridLayoutManager is set before the
        // adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return lookup.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Makes the holder of the class named as K by the subclass (BaseViewHolder if none).
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Takes the first type argument that extends BaseViewHolder. That class needs a
        // constructor taking a single View, which may be private, and any failure to build it
        // becomes an IllegalStateException.
        Class<?> holderClass = findHolderClass(getClass());
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (Exception e) {
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private static Class<?> findHolderClass(Class<?> type) {
        // Walks up the class chain and stops at BaseRecyclerAdapter itself. A type variable or a
        // raw superclass gives no Class argument, so such levels are skipped and null leads to a
        // plain BaseViewHolder.
        while (type != null && type != BaseRecyclerAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
