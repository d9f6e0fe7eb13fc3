package com.velreza.auction.bitmap;

import android.widget.ImageView;

/**
 * Shows a picture from a url, with the app's placeholder.
 */
public class BitmapUtils {

    public static void loadImage(ImageView imageView, String url) {
        ImageLoader.display(imageView, url);
    }
}
