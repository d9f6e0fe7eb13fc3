package transition;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * The transition Glide hands to an ImageTarget with a loaded resource.
 */
public interface ImageTransition<R> extends GlideAnimation<R> {
}
