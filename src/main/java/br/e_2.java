package br;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * BaseViewHolder under its short names.
 */
public class e_2 extends BaseViewHolder {

    public e_2(View view) {
        super(view);
    }

    public e_2 a(int viewId, CharSequence value) {
        setText(viewId, value);
        return this;
    }

    public e_2 b(int viewId, boolean visible) {
        setVisible(viewId, visible);
        return this;
    }

    public e_2 d(int viewId) {
        addOnClickListener(viewId);
        return this;
    }

    public e_2 e(int viewId, int imageResId) {
        setImageResource(viewId, imageResId);
        return this;
    }

    public e_2 f(int viewId, int textColor) {
        setTextColor(viewId, textColor);
        return this;
    }

    public View g(int viewId) {
        return getView(viewId);
    }
}
