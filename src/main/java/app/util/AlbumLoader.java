/*
 * Reads the device's images from MediaStore in two steps that share static state. loadAlbums
 * clears earlier results, fills TextCache with thumbnail paths keyed by image id, then queries
 * every non-empty image newest-modified first and keeps the open cursor in a static field while
 * collecting up to 50 non-GIF photos. buildAlbums must run afterwards: it rewinds that same
 * cursor, groups photos by bucket display name into AlbumInfo entries, closes the cursor and puts
 * a recent-photos album in front. loaded turns true only when buildAlbums finishes, and the
 * getters return the shared lists themselves.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.velreza.auction.bean.PhotoInfo;
import com.velreza.auction.bean.album.AlbumInfo;
import log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumLoader {
    protected final static int TYPE_ONE = 1;
    protected final static int TYPE_TWO = 2;
    /**
     * Caps the recent-photos list; because rows arrive newest first, it holds the 50 most recently
     * modified photos.
     */
    private final static int MAX_PHOTO_COUNT = 50;
    /**
     * Name given to the extra album that buildAlbums inserts at index 0.
     */
    private final static String RECENT_ALBUM_NAME = "最近照片";
    private static ContentResolver resolver;
    /**
     * Left open by loadAlbums for buildAlbums to reread, then closed and set to null by
     * buildAlbums.
     */
    private static Cursor cursor;
    /**
     * Never reallocated, only emptied by reset, so a list obtained from getAlbums sees every later
     * reload.
     */
    private static List<AlbumInfo> albums = new ArrayList<AlbumInfo>();
    /**
     * Null until the first loadAlbums; buildAlbums reads its size, so loadAlbums must run first.
     */
    private static List<PhotoInfo> photos;
    public static boolean loaded = false;

    public static void loadAlbums(Context context){
        // Empties albums before reloading; without this, buildAlbums would append to the previous
        // run's albums.
        reset();
        resolver = context.getContentResolver();
        TextCache.clearTexts();
        String[] projections = new String[]{MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        long start = System.currentTimeMillis();
        Cursor thumbs = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projections, null, null, null);
        if(thumbs != null){
            if(thumbs.moveToFirst()){
                int image_id_index = thumbs.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int data_index = thumbs.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                do {
                    int image_id = thumbs.getInt(image_id_index);
                    String path = thumbs.getString(data_index);
                    TextCache.putText(image_id, "file://" + path);
                } while(thumbs.moveToNext());
            }
            thumbs.close();
        }
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Rows whose SIZE is 0 are excluded here; both loops below also skip rows with an empty
        // path or a ".gif" ending.
        String where = MediaStore.Images.Media.SIZE+">0";
        // A cursor from an earlier loadAlbums is still open if buildAlbums never ran after it.
        if(cursor != null){
            cursor.close();
        }
        // Descending DATE_MODIFIED puts the newest images first, which decides both the recent
        // list and each album's cover.
        cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        long end_album = System.currentTimeMillis();
        System.out.println("read_album_time : " + ((end_album-start)/(float)1000) + "s" + " length:" + (cursor != null ? cursor.getCount() : 0));

        photos = new ArrayList<PhotoInfo>();
        if(cursor != null){
            if(cursor.moveToFirst()){
                int image_id_index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dnd_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                do {
                    int image_id = cursor.getInt(image_id_index);
                    String path = cursor.getString(dnd_index);
                    if(!TextUtils.isEmpty(path)
                            && !path.endsWith(".gif")) {
                        PhotoInfo pi = new PhotoInfo();
                        pi.setImage_id(image_id);
                        pi.setPath_absolute(path);
                        // The check runs before adding, so the first qualifying row after 50 ends
                        // the scan; with 120 qualifying rows, photos holds the first 50.
                        if(photos.size() >= MAX_PHOTO_COUNT){
                            break;
                        } else {
                            photos.add(pi);
                        }
                    }

                } while(cursor.moveToNext());
            }
        }
        long end_photos = System.currentTimeMillis();
        // The cursor stays open past its last row; buildAlbums rewinds it with moveToFirst.
        System.out.println("read_album_time : " + ((end_photos-end_album)/(float)1000) + "s" + " length:" + (cursor != null ? cursor.getCount() : 0));
    }
    /**
     * Requires loadAlbums first, because it uses the stored cursor and the photos list.
     */
    public static void buildAlbums() {
        // Maps a bucket display name to its album so later rows from that bucket join the same
        // AlbumInfo.
        HashMap<String, AlbumInfo> hashMap = new HashMap<String, AlbumInfo>();
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int image_id_index = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dnd_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int display_name_index = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                do {
                    int image_id = cursor.getInt(image_id_index);
                    String path = cursor.getString(dnd_index);
                    String displayName = cursor.getString(display_name_index);
                    Logger.log("album_utils : display name = " + displayName);
                    if (!TextUtils.isEmpty(path)
                            && !path.endsWith(".gif")) {
                        List<PhotoInfo> childList = new ArrayList<PhotoInfo>();
                        PhotoInfo photo = new PhotoInfo();
                        // An existing album is removed, extended and put back under the same key,
                        // and albums.set writes the same object back to the list.
                        if (hashMap.containsKey(displayName)) {
                            AlbumInfo album = hashMap.remove(displayName);
                            int index = 0;
                            if (albums.contains(album)) {
                                index = albums.indexOf(album);
                            }
                            photo.setImage_id(image_id);
                            photo.setPath_absolute(path);
                            album.getList().add(photo);
                            albums.set(index, album);
                            hashMap.put(displayName, album);
                        } else {
                            // The first row seen for a bucket is its newest image, so it becomes
                            // the album's cover id and path.
                            AlbumInfo album = new AlbumInfo();
                            childList.clear();
                            photo.setImage_id(image_id);
                            photo.setPath_absolute(path);
                            childList.add(photo);
                            album.setImage_id(image_id);
                            album.setPath_absolute(path);
                            album.setName_album(displayName);
                            album.setList(childList);
                            // Albums are appended in the order their newest photo appears, so
                            // newer buckets come first.
                            albums.add(album);
                            hashMap.put(displayName, album);
                        }
                    }

                } while (cursor.moveToNext());
            }
            // Closing and nulling the cursor keeps the next loadAlbums from closing it a second
            // time.
            cursor.close();
            cursor = null;
        }
        // With no qualifying photos, no recent album is added.
        if(photos.size() > 0) {
            AlbumInfo recentPhotos = new AlbumInfo();
            recentPhotos.setPath_absolute(photos.get(0).getPath_absolute());
            recentPhotos.setName_album(RECENT_ALBUM_NAME);
            // The recent album shares the photos list object, so getPhotos and this album hold the
            // same list.
            recentPhotos.setList(photos);
            albums.add(0, recentPhotos);
        }
        loaded = true;
    }

    public static List<PhotoInfo> getPhotos() {
        return photos;
    }

    public static List<AlbumInfo> getAlbums() {
        return albums;
    }

    public static void reset() {
        loaded = false;
        // Removing all of the list's own elements empties it in place, keeping the list object
        // that getAlbums has handed out.
        albums.removeAll(albums);
        TextCache.clearTexts();
        System.gc();
    }
}
