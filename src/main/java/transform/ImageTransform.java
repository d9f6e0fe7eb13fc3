package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * A Glide bitmap transformation, as GlideRequestManager.Request.transform takes it.
 */
public interface ImageTransform extends Transformation<Bitmap> {
}
