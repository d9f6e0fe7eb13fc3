/*
 * RecyclerView that reads a drag-handle id from its layout attributes. Whenever an adapter is set,
 * it attaches a fresh ItemTouchHelper driven by a DragTouchCallback around that adapter. The
 * adapter must implement both DragAdapterConfig and ItemMoveListener, since it is cast to each.
 */
package com.velreza.auction.view.dragrecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.velreza.auction.R;

/**
 * 支持Drag的RecyclerView，需放置一个DragListAdapter的派生类Adapter的实例
 *
 */
public class DragRecyclerView extends RecyclerView implements DragRecyclerHost {

    private DragTouchCallback touchHelperCallback;
    private ItemTouchHelper itemTouchHelper;
    private int handleResId = -1;

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public DragRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Drag);

        // Reads the first attribute of the Drag styleable, or -1 when it is not given.
        handleResId = typedArray.getResourceId(0, -1);

        typedArray.recycle();
    }

    DragAdapterConfig getDragAdapter() {
        return (DragAdapterConfig) getAdapter();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);

        if (itemTouchHelper != null) {
            // Detaches the previous adapter's helper. With a null adapter, the getters still
            // return these detached objects.
            itemTouchHelper.attachToRecyclerView(null);
        }
        if (adapter == null) {
            return;
        }

        // The handle id is handed over before the helper is attached, and the recycler view is
        // passed back last.
        getDragAdapter().setHandleViewId(handleResId);

        touchHelperCallback = new DragTouchCallback((ItemMoveListener) super.getAdapter());
        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
        itemTouchHelper.attachToRecyclerView(this);

        getDragAdapter().setRecyclerView(this);
    }

    public DragTouchCallback getTouchHelperCallback() {
        return touchHelperCallback;
    }

    public ItemTouchHelper getItemTouchHelper() {
        return itemTouchHelper;
    }

}
