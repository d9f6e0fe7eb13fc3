/*
 * Builds the view tree behind the toolbar. A full-size FrameLayout root first gets the content
 * view, with a top margin of toolbar height plus optional status bar padding. The toolbar layout
 * is then inflated into the same root, so it is the later child and is drawn over the top strip.
 * The constructor performs these steps in that order, and IkanToolBarActivity then reads the root,
 * content and toolbar views.
 */
package com.velreza.auction.base.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velreza.auction.R;

import java.lang.reflect.Field;

public class ToolbarHelper {
    private View contentView;
    private View toolbarView;
    private FrameLayout rootLayout;
    private Context context;
    private boolean statusBarPadding = true;
    private int statusBarHeight;
    private LayoutInflater inflater;

    public ToolbarHelper(Context context, View contentLayout, int toolbarResId, boolean statusBarPadding) {
        this.context = context;
        this.statusBarPadding = statusBarPadding;
        inflater = LayoutInflater.from(this.context);
        // Measured before any layout is built, because both the content margin and the toolbar
        // height depend on it.
        statusBarHeight = getStatusBarHeight(context);
        createRootLayout();
        attachContent(contentLayout);
        inflateToolbar(toolbarResId);
    }

    private void createRootLayout() {
        rootLayout = new FrameLayout(context);
        ViewGroup.LayoutParams rootLp = new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLp);
    }

    private void inflateToolbar(int toolbarResId) {
        if (toolbarResId != 0) {
            // Inflating with a parent attaches the layout and returns the parent, so toolbarView
            // is rootLayout itself and findViewInToolbar also reaches views inside the content.
            toolbarView = inflater.inflate(toolbarResId, rootLayout);
        } else {
            toolbarView = inflater.inflate(R.layout.toolbar, rootLayout);
        }
        View toolbarRootView = toolbarView.findViewById(R.id.toolbar_root);
        // The toolbar root grows by the status bar padding and pads its top by the same amount, so
        // its items sit below the bar; e.g. a 144px toolbar and a 72px bar give height 216 and top
        // padding 72. The layout must contain R.id.toolbar_root.
        toolbarRootView.getLayoutParams().height = getToolbarHeight() + getStatusBarPadding();
        toolbarRootView.setPadding(0, getStatusBarPadding(), 0, 0);
    }

    public View findViewInToolbar(int resId) {
        return toolbarView.findViewById(resId);
    }

    private int getStatusBarPadding() {
        return statusBarPadding ? statusBarHeight : 0;
    }


    private void attachContent(View contentLayout) {
        contentView = contentLayout;
        FrameLayout.LayoutParams contentLp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // Same sum as the toolbar root height, so the content starts right below the toolbar.
        contentLp.topMargin = getToolbarHeight() + getStatusBarPadding();
        rootLayout.addView(contentView, contentLp);
    }

    private int getToolbarHeight() {
        // getDimension returns pixels as a float; the cast drops the fraction.
        return (int) context.getResources().getDimension(R.dimen.toolbar_height);
    }

    public View getContentView() {
        return contentView;
    }

    public FrameLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * 获取状态栏的高度（以像素为单位）
     */
    public int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the status_bar_height field of the platform's internal dimen class
            // reflectively to get a resource id, then resolves that id to pixels. Any exception is
            // printed and 0 is returned, which leaves no status bar padding.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


}
