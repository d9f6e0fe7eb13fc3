package br;

import android.content.Context;
import android.view.View;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

/**
 * BaseRecyclerAdapter under its short names: subclasses fill a row in a(holder, item).
 */
public abstract class c_2<T, K extends BaseViewHolder> extends BaseRecyclerAdapter<T, K> {

    protected Context p;

    public interface d_2 {
        void a(c_2 adapter, View view, int position);
    }

    public c_2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    protected abstract void a(K holder, T item);

    @Override
    protected void convert(K helper, T item) {
        a(helper, item);
    }
}
