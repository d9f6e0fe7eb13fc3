/*
 * Wraps one VirtualKeyboardView made in the constructor, at full width and wrapped height; callers
 * reach the keyboard, its price field and bid button through getVirtualKeyboardView().
 */
package com.velreza.auction.view.dakaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Bid entry panel: holds the virtual keyboard with its price field and bid button.
 */
public class DakaPasswordView extends FrameLayout {

    private final VirtualKeyboardView virtualKeyboardView;

    public DakaPasswordView(Context context) {
        this(context, null);
    }

    public DakaPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DakaPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        virtualKeyboardView = new VirtualKeyboardView(context);
        addView(virtualKeyboardView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Returns the same instance every time, the one created with this view.
     */
    public VirtualKeyboardView getVirtualKeyboardView() {
        return virtualKeyboardView;
    }
}
