package com.velreza.auction.bitmap;

import com.velreza.auction.R;

/**
 * Shared settings of the image requests: the picture shown while a url loads or when it fails.
 */
public class HttpClientHolder {

    public static final int PLACEHOLDER = R.color.gray;
}
