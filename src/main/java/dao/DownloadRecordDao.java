/*
 * Keeps the offline-video queue in SQLite. Each VideoDownloadInfo is stored as Gson JSON in
 * download_record, keyed by its video id. All access goes through static methods that use one
 * helper, created lazily on the application context, so callers pass no Context. Gson skips fields
 * of type OnProgressChangeListener, so records read back by queryAll carry no listener.
 */
package dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvitro.bean.VideoDownloadInfo;
import com.renvitro.bean.cache.OnProgressChangeListener;
import com.velreza.auction.application.IkanApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of the videos queued for the offline cache, in download.db: one row per video id
 * holding the record as JSON. The progress listener of a record is not stored.
 */
public class DownloadRecordDao extends SQLiteOpenHelper {
    private static DownloadRecordDao instance;
    /**
     * Only fields declared exactly as OnProgressChangeListener are skipped; a field typed as a
     * subtype is still serialised.
     */
    private static final Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getDeclaredClass() == OnProgressChangeListener.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    private DownloadRecordDao(Context context) {
        super(context, "download.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls create a single helper. The writable database is
     * fetched from it on every call.
     */
    private static synchronized SQLiteDatabase db() {
        if (instance == null) {
            instance = new DownloadRecordDao(IkanApplication.getAppContext());
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_record (video_id INTEGER PRIMARY KEY, record TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<VideoDownloadInfo> queryAll() {
        List<VideoDownloadInfo> records = new ArrayList<VideoDownloadInfo>();
        Cursor cursor = db().rawQuery("SELECT record FROM download_record", null);
        while (cursor.moveToNext()) {
            // Each row's JSON is parsed back into a record, in the order the query returns the
            // rows.
            records.add(gson.fromJson(cursor.getString(0), VideoDownloadInfo.class));
        }
        cursor.close();
        return records;
    }

    public static boolean exists(int videoId) {
        Cursor cursor = db().rawQuery("SELECT 1 FROM download_record WHERE video_id = ?", new String[]{String.valueOf(videoId)});
        // moveToFirst is true only when the query returned a row.
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /**
     * Inserts the record, or replaces the stored one of the same video.
     */
    public static void save(VideoDownloadInfo record) {
        ContentValues values = new ContentValues();
        values.put("video_id", record.getVideoId());
        values.put("record", gson.toJson(record));
        // With video_id as primary key, CONFLICT_REPLACE turns a second save of the same video
        // into a replacement of the stored row.
        db().insertWithOnConflict("download_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void delete(VideoDownloadInfo record) {
        // Matches only on the video id; the rest of the record plays no part.
        db().delete("download_record", "video_id = ?", new String[]{String.valueOf(record.getVideoId())});
    }
}
