/*
 * Saves a LoadingData object with Java serialization to the file loading_data in the app's private
 * files directory, replacing any earlier copy. Write errors are only logged, so callers never
 * learn that a save failed. The stream is closed in finally whether or not the write succeeded.
 */
package app.util;

import android.content.Context;

import com.velreza.auction.bean.dakabean.LoadingData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Keeps the last start-up data (chat token, customer service, start image) in the app's files.
 */
public class StartImageStore {

    private static final String FILE_NAME = "loading_data";

    public static void save(Context context, LoadingData loadingData) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), FILE_NAME)));
            out.writeObject(loadingData);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void saveLoadingData(Context context, LoadingData loadingData) {
        save(context, loadingData);
    }
}
