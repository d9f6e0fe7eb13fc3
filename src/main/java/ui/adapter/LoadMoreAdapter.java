/*
 * List adapter that appends one footer row when the list is non-empty and uses it to drive paging.
 * Binding the footer in STATE_LOAD_MORE switches it to STATE_LOADING and asks the listener for
 * more, passing the current item count. A tap on the footer in STATE_ERROR retries the same way.
 * Content rows are created and bound through the abstract content methods.
 */
package ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velreza.auction.utils.ContextHolder;

import java.util.List;

public abstract class LoadMoreAdapter<TI> extends ItemListAdapter{
    public static final int TYPE_FOOTER = 0;
    public final static int STATE_NORMAL = 0;  //没有更多数据
    public final static int STATE_LOAD_MORE = 1; //上拉加载
    public final static int STATE_LOADING = 2; //加载中
    public final static int STATE_ERROR = 3;  //加载出错,点击重试

    private int footerState;
    private OnLoadMoreListener loadMoreListener;
    public interface OnLoadMoreListener {
        void onLoadMore(int currentListSize);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public LoadMoreAdapter(List list) {
        super(list);
    }

    @Override
    public int getItemCount(){
        int size = getItems().size();
        // For example, 10 items give 11 rows with the footer at position 10; an empty list gives 0
        // rows and no footer.
        return    (size  != 0) ? getContentCount() + 1 : getContentCount();
    }

    protected  int getContentCount(){
        return  super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer uses view type 0, so a getContentType override that returns 0 would make
        // content rows get footer holders and footer binding.
        return position == getContentCount() ? TYPE_FOOTER : getContentType(position);
    }

    public int getContentType(int position){
        return  1;
    }

    public final BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_FOOTER ? new LoadMoreViewHolder() {
            @Override
            public void onRetry() {
                if (footerState == STATE_ERROR && loadMoreListener != null) {
                    setFooterState(STATE_LOADING);
                    loadMoreListener.onLoadMore(getItems().size());
                }
            }
        } : createContentHolder(parent,viewType);
    }


    public abstract BaseViewHolder createContentHolder(ViewGroup parent,int viewType);
    public abstract void  bindContentHolder(BaseViewHolder holder,int position);

    @Override
    public final void bindItem(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((LoadMoreViewHolder) holder).setState(footerState);
            if (loadMoreListener != null && footerState == STATE_LOAD_MORE) {
                // The field is set directly, without setFooterState, so no refresh is triggered.
                // The holder already shows loading for both states, and the change keeps later
                // rebinds from requesting the same page again.
                footerState = STATE_LOADING;
                loadMoreListener.onLoadMore(getItems().size());
            }
        } else {
            bindContentHolder(holder,position);
        }
    }

    public void setFooterState(final int state) {
        footerState = state;
        ContextHolder.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    public void setItemClickListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }


}
