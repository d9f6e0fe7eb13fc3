/*
 * Wraps one row's view and hands out its children by id, caching each lookup in a SparseArray so
 * that each id is searched in the row tree once per holder. Each setter fetches its child through
 * getView and returns the holder, so calls chain. The adapter link, set through setAdapter from
 * within the package, is read only when a child is tapped or a position is asked for. Until it is
 * set, taps are dropped and getItemPosition returns the raw layout position.
 */
package recycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row holder of BaseRecyclerAdapter: caches child views by id and sets them up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private BaseRecyclerAdapter adapter;
    /**
     * Both fields point to the same row view as itemView.
     */
    public View convertView;
    public View rootView;

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
        this.rootView = view;
    }

    void setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked: asking for an id as the wrong view type fails with
        // ClassCastException where the caller assigns it, for example setText on an ImageView id.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * false makes the view INVISIBLE, so it keeps its space.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(int viewId) {
        View view = getView(viewId);
        view.setVisibility(View.GONE);
        return this;
    }

    public BaseViewHolder hideView(int viewId) {
        return setGone(viewId);
    }

    /**
     * Taps on the view go to the adapter's OnItemChildClickListener.
     */
    public BaseViewHolder addOnClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adapter and listener are read at tap time, so a listener set after binding
                    // still receives taps, and the position is computed then as well.
                    if (adapter != null && adapter.getOnItemChildClickListener() != null) {
                        adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, getItemPosition());
                    }
                }
            });
        }
        return this;
    }

    public BaseViewHolder setClickable(int viewId) {
        return addOnClickListener(viewId);
    }

    /**
     * Position in the adapter's data, the header rows not counted.
     */
    public int getItemPosition() {
        int position = getLayoutPosition();
        // With 2 headers, layout position 5 gives 3; positions below the header count, which are
        // header rows, are returned unchanged.
        if (adapter != null && position >= adapter.getHeaderLayoutCount()) {
            position -= adapter.getHeaderLayoutCount();
        }
        return position;
    }
}
