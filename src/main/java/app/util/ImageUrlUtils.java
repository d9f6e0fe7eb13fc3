package app.util;

/**
 * The image-service suffix asking for a picture scaled to the screen.
 */
public class ImageUrlUtils {

    public static String getImageSuffix() {
        return ScreenUtils.getImageSuffix();
    }
}
