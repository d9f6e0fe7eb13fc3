package download;

import com.renvitro.bean.VideoDownloadInfo;

import java.util.List;

import dao.DownloadRecordDao;

/**
 * The stored download records (DownloadRecordDao) as the download service and album screen use
 * them.
 */
public class DownloadManager {

    public static List<VideoDownloadInfo> getAllDownloads() {
        return DownloadRecordDao.queryAll();
    }

    public static boolean contains(int videoId) {
        return DownloadRecordDao.exists(videoId);
    }

    public static void add(VideoDownloadInfo record) {
        DownloadRecordDao.save(record);
    }

    public static void update(VideoDownloadInfo record) {
        DownloadRecordDao.save(record);
    }
}
