package com.luck.picture.lib.engine;

import android.content.Context;

/**
 * Stand-in: the served PictureSelector (v2.7.3-rc10) has no CacheResourcesEngine. The one
 * member its implementer (app.util.PictureCacheEngine) overrides: the local path of a picture.
 */
public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
