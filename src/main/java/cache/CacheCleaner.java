package cache;

import com.velreza.auction.utils.ContextHolder;

import java.io.File;

import config.AppConfig;

/**
 * Empties the cache folders settings counts: the system cache folder and the app's own.
 */
public class CacheCleaner {

    public static void clearAll() {
        CacheDirUtils.clearCache(ContextHolder.getContext());
        CacheDirUtils.deleteContents(new File(AppConfig.CACHE_PATH));
    }
}
