package com.velreza.auction.utils;

/**
 * The size part of an image url: the image service scales and crops to width x height.
 */
public class ImageSizeUtil {

    public static String sizeSuffix(int width, int height) {
        return "1e_" + width + "w_" + height + "h_1c_0i_1o_90Q_1x.jpg";
    }
}
