/*
 * Gives the picture-selector library a local file path for a remote URL by blocking on
 * GlideFileCache.downloadFileOnly. One lazily built instance is shared by all callers.
 */
package app.util;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class PictureCacheEngine implements CacheResourcesEngine {

    private static final int DEFAULT_SIZE = 4;
    private static PictureCacheEngine instance;

    private PictureCacheEngine() {
    }

    public static PictureCacheEngine getInstance() {
        if (instance == null) {
            synchronized (PictureCacheEngine.class) {
                if (instance == null) {
                    instance = new PictureCacheEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = GlideFileCache.downloadFileOnly(context, url);
        // A failed download yields an empty string rather than null.
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }
}
