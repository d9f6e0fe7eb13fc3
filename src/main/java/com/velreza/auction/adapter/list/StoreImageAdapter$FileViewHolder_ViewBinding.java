/*
 * Finds the holder's photo and close icon in its item view by id and assigns them to the holder,
 * then clears both on unbind.
 */
package com.velreza.auction.adapter.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class StoreImageAdapter$FileViewHolder_ViewBinding implements Unbinder {
    private StoreImageAdapter.FileViewHolder target;

    @android.support.annotation.UiThread
    public StoreImageAdapter$FileViewHolder_ViewBinding(StoreImageAdapter.FileViewHolder target, View source) {
        this.target = target;


        // Fails at bind time if the layout lacks this id or the view is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'imageView'", ImageView.class);

        target.iv_closephoto = Utils.findRequiredViewAsType(source, R.id.iv_close_photo, "field 'iv_closephoto'", ImageView.class);

    }


    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        StoreImageAdapter.FileViewHolder target = this.target;
        // A second unbind call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.imageView = null;

        target.iv_closephoto = null;
    }
}
