/*
 * Content provider that lets web pages load locally cached images. openFile strips the provider's
 * URI prefix, turns what remains into an image URL and returns a read-only descriptor for the
 * matching file from ImageCache. query, getType, insert, delete and update return null or 0 and
 * serve no data.
 */
package com.velreza.auction.bitmap;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.http.ImageCache;
import log.Logger;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 向html页面提供本地缓存的图片文件
 */
public class ImageContentProvider extends ContentProvider {

    private final String logTag = "ImageContentProvider";
    private final String imageUriPrefix = "content://com.velreza.auction.html.image/";

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.e(logTag, "query");
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Logger.log("uri = " + uri + " mode = " + mode);

        // What remains after the prefix is removed is either a full image URL or a bare path.
        String url = uri.toString().replace(imageUriPrefix, "");

        // If the text does not look like an optionally http-prefixed dotted host with an optional
        // path, it is treated as a path, and a fixed image host is put in front of it, with a
        // slash added when the path lacks one. For example, a/b.jpg gains the host plus /a/b.jpg,
        // while a bare x.jpg matches the host pattern and is left unchanged.
        if (!url.matches("(http://)?([\\w-]+\\.)+[\\w-]+(/[\\w- \\./?%&=]*)?")) {

            if (url.startsWith("/"))
                url = "http://images.example" + url;
            else
                url = "http://images.example" + "/" + url;
        }

        File f = ImageCache.getInstance().getCachedFile(url);

        // An image that is not cached yields null instead of a FileNotFoundException.
        if (!f.exists()) {
            return null;
        }

        int m = ParcelFileDescriptor.MODE_READ_ONLY;

        return ParcelFileDescriptor.open(f, m);
    }
}
