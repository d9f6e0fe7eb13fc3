/*
 * Wraps Glide so callers chain with(context), load(url), optional transform calls and into(view).
 * Each step forwards to the Glide request manager or the bitmap builder it holds, and into starts
 * the load.
 */
package loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.Target;

/**
 * Loads a url as a bitmap through Glide, with optional bitmap transformations, into an ImageView.
 */
public class GlideRequestManager {

    private final RequestManager manager;

    private GlideRequestManager(RequestManager manager) {
        this.manager = manager;
    }

    public static GlideRequestManager with(Context context) {
        return new GlideRequestManager(Glide.with(context));
    }

    /**
     * asBitmap makes the request decode a Bitmap, which is the type the Transformation<Bitmap>
     * arguments of transform work on.
     */
    public Request load(String url) {
        return new Request(manager.load(url).asBitmap());
    }

    public static class Request {
        private final BitmapRequestBuilder<String, Bitmap> builder;

        Request(BitmapRequestBuilder<String, Bitmap> builder) {
            this.builder = builder;
        }

        /**
         * Changes the held builder in place and returns this, so chained calls all act on one
         * request.
         */
        public Request transform(Transformation<Bitmap>... transformations) {
            builder.transform(transformations);
            return this;
        }

        /**
         * Returns Glide's target so the caller can clear or reuse the load later.
         */
        public Target<Bitmap> into(ImageView view) {
            return builder.into(view);
        }
    }
}
