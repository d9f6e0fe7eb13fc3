package loader;

import com.bumptech.glide.request.RequestListener;

/**
 * Told when an image loaded from a url fails or is ready.
 */
public interface BitmapListener<R> extends RequestListener<String, R> {
}
