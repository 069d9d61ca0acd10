/*
 * Fetches the file behind a URL through Glide's download-only path and blocks the calling thread
 * on get(), which Glide does not allow on the main thread. Any failure is printed and returned as
 * null.
 */
package app.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 获取glide缓存文件
 */
public class GlideFileCache {

    /**
     * 下载原文件(阻塞调用)
     */
    public static File downloadOriginalFile(Context context, String url) {
        try {
            return (File) Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载 or 获取glide缓存文件(阻塞调用)
     */
    public static File downloadFileOnly(Context context, String url) {
        try {
            // PictureCacheEngine uses this variant. It returns the file held in Glide's disk cache
            // and downloads it first when it is absent.
            return (File) Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}
