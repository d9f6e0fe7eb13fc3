/*
 * Fetches one video with OkHttp into the file CacheFiles names for its url, asking only for the
 * bytes after those already on disk and writing progress into the shared VideoDownloadInfo as it
 * goes. run blocks on the network call and the stream, so it belongs on a background thread. It
 * reaches the UI only through messages to the handler, and each message carries the same info
 * object.
 */
package com.velreza.auction.business.cache;

import android.os.Handler;

import com.renvitro.bean.VideoDownloadInfo;
import com.renvitro.bean.cache.OnProgressChangeListener;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.http.OkHttpManager;

/**
 * Downloads one video into its cache file, continuing after the bytes already there. Tells the
 * service's handler 15 when it starts, 14 with progress, 11 when done and 12 when it failed (the
 * record is then paused).
 */
public class DownloadTask implements Runnable {
    /**
     * Shared with the handler's side: status and downloaded size are written here and read through
     * the messages.
     */
    private final VideoDownloadInfo info;
    private final Handler handler;

    public DownloadTask(VideoDownloadInfo info, Handler handler) {
        this.info = info;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The status is set before each message is sent, so the handler always sees the state the
        // message announces.
        info.setStatus(OnProgressChangeListener.STATUS_LOADING);
        send(15);
        File file = CacheFiles.getCacheFile(info.getVideoUrl());
        try {
            // A missing file has length 0, so the request becomes "bytes=0-" and asks for the
            // whole video.
            long done = file.length();
            Response response = OkHttpManager.getInstance().getClient().newCall(new Request.Builder()
                    .url(info.getVideoUrl()).header("Range", "bytes=" + done + "-").build()).execute();
            try {
                // A 416 means the range starts at or past the end of the video; the code writes
                // nothing and goes straight to finished, taking the file as already complete.
                if (response.code() != 416) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Anything other than 206 is the whole body from the start, so the count is
                    // reset and the file is overwritten instead of appended to. Example: 3,000,000
                    // bytes on disk and a 200 reply: done becomes 0 and writing starts over.
                    if (response.code() != 206) {
                        done = 0;
                    }
                    file.getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    // Append only when continuing a partial download; otherwise the file is
                    // truncated.
                    OutputStream out = new FileOutputStream(file, done > 0);
                    try {
                        byte[] buffer = new byte[8192];
                        long lastReport = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The running total includes the bytes that were on disk before this
                            // request.
                            info.setDownSize((int) done);
                            // Progress goes out at most once every 500 ms; lastReport starts at 0,
                            // so the first chunk always reports.
                            if (System.currentTimeMillis() - lastReport > 500) {
                                lastReport = System.currentTimeMillis();
                                send(14);
                            }
                        }
                    } finally {
                        out.close();
                    }
                    in.close();
                }
            } finally {
                // The body is closed on every path, including the 416 case and an error thrown
                // while copying.
                response.body().close();
            }
            info.setStatus(OnProgressChangeListener.STATUS_FINISH);
            send(11);
        } catch (IOException e) {
            info.setStatus(OnProgressChangeListener.STATUS_PAUSED);
            send(12);
        }
    }

    private void send(int what) {
        // The message object is the info itself, not a copy, so the handler reads whatever values
        // it holds when the message is handled.
        handler.obtainMessage(what, info).sendToTarget();
    }
}
