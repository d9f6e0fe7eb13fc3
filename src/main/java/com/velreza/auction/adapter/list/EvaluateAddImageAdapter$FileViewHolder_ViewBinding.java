/*
 * Looks up the holder's photo, close icon and cover label in its item view by id and stores them
 * in the holder's fields, then clears those fields on unbind.
 */
package com.velreza.auction.adapter.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velreza.auction.R;

public class EvaluateAddImageAdapter$FileViewHolder_ViewBinding implements Unbinder {
    private EvaluateAddImageAdapter.FileViewHolder target;

    @android.support.annotation.UiThread
    public EvaluateAddImageAdapter$FileViewHolder_ViewBinding(EvaluateAddImageAdapter.FileViewHolder target, View source) {
        this.target = target;


        // A required lookup: it fails at bind time if the layout lacks this id or the view is not
        // an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.sdv_photo, "field 'imageView'", ImageView.class);

        target.iv_closephoto = Utils.findRequiredViewAsType(source, R.id.iv_close_photo, "field 'iv_closephoto'", ImageView.class);

        target.mTvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'mTvCover'", TextView.class);

    }


    @Override
    @android.support.annotation.CallSuper
    public void unbind() {
        EvaluateAddImageAdapter.FileViewHolder target = this.target;
        // Unbinding is one-shot; a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.imageView = null;

        target.iv_closephoto = null;

        target.mTvCover = null;
    }
}
