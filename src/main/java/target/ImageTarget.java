/*
 * Glide's GlideAnimation callback is adapted to ImageTransition, so subclasses override the
 * ImageTransition overload and still get the bitmap set by BitmapImageViewTarget.
 */
package target;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import transition.ImageTransition;

/**
 * Glide bitmap target that shows the loaded bitmap in an ImageView. Subclasses hook
 * onLoadStarted, setResource, onLoadFailed and onResourceReady(Bitmap, ImageTransition).
 */
public class ImageTarget extends BitmapImageViewTarget {

    public ImageTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        onResourceReady(resource, wrap(glideAnimation));
    }

    public void onResourceReady(Bitmap resource, ImageTransition<? super Bitmap> transition) {
        // The parent accepts the transition because ImageTransition extends GlideAnimation, and
        // the wrapper only forwards animate to the original animation.
        super.onResourceReady(resource, transition);
    }

    private static ImageTransition<Bitmap> wrap(final GlideAnimation<? super Bitmap> animation) {
        if (animation == null) {
            // A missing animation stays null, so the bitmap is set without one.
            return null;
        }
        return new ImageTransition<Bitmap>() {
            @Override
            public boolean animate(Bitmap current, ViewAdapter adapter) {
                return animation.animate(current, adapter);
            }
        };
    }
}
