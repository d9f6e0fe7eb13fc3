package s;

import android.content.Context;

import com.google.gson.Gson;
import com.renvitro.bean.PlayRecordInfo;
import com.velreza.auction.application.IkanApplication;

/**
 * The last video played of each album, kept as JSON in the preferences file "play_record" under
 * the album id.
 */
public class PlayRecordManager {

    public static PlayRecordInfo findRecordByAlbumId(int albumId) {
        String json = IkanApplication.getAppContext().getSharedPreferences("play_record", Context.MODE_PRIVATE)
                .getString(String.valueOf(albumId), null);
        return json == null ? null : new Gson().fromJson(json, PlayRecordInfo.class);
    }
}
