package app.http;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.utils.SignUtil;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Images fetched for web pages, kept in cache/images under the MD5 of their url.
 */
public class ImageCache {
    private static final ImageCache instance = new ImageCache();

    public static ImageCache getInstance() {
        return instance;
    }

    public File getCachedFile(String url) {
        return new File(new File(IkanApplication.getAppContext().getCacheDir(), "images"), SignUtil.sign(url));
    }

    /**
     * Downloads url into its cache file unless it is there already. Returns 1 when the file is
     * cached afterwards, 0 otherwise.
     */
    public int downloadToCache(String url) {
        File file = getCachedFile(url);
        if (file.exists()) {
            return 1;
        }
        try {
            Response response = OkHttpManager.getInstance().getClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    return 0;
                }
                file.getParentFile().mkdirs();
                File part = new File(file.getPath() + ".part");
                BufferedSink sink = Okio.buffer(Okio.sink(part));
                try {
                    sink.writeAll(response.body().source());
                } finally {
                    sink.close();
                }
                return part.renameTo(file) ? 1 : 0;
            } finally {
                response.body().close();
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
