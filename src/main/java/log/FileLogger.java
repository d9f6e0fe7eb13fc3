/*
 * Both public methods go through write, which puts the current time in milliseconds before the
 * line and appends it to the file under the app's files directory.
 */
package log;

import android.util.Log;

import com.velreza.auction.application.IkanApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines (and stack traces of caught exceptions) to files/log/app.log, so they outlive
 * logcat.
 */
public class FileLogger {

    public static void log(String msg) {
        write(msg);
    }

    public static void logException(String tag, Exception e) {
        write(tag + " : " + Log.getStackTraceString(e));
    }

    /**
     * synchronized keeps lines written from different threads from mixing. An IOException is
     * swallowed, so a failed write is lost without notice.
     */
    private static synchronized void write(String line) {
        File dir = new File(IkanApplication.getAppContext().getFilesDir(), "log");
        // Returns false when the folder already exists; the result is ignored.
        dir.mkdirs();
        try {
            FileWriter writer = new FileWriter(new File(dir, "app.log"), true);
            writer.write(System.currentTimeMillis() + " " + line + "\n");
            writer.close();
        } catch (IOException ignored) {
        }
    }
}
