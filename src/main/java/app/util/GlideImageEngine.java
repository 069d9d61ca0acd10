/*
 * Provides the picture-selector library with a single ImageEngine that loads every image through
 * Glide, plus cache housekeeping. Most loaders differ only in request options: center crop,
 * placeholder or error drawables, fixed pixel overrides, or rounded corners via
 * RoundedCornersTransformation. The two SubsamplingScaleImageView loaders decode a bitmap first
 * and then show it either in the tiled long-image view or in the plain ImageView, depending on its
 * shape. The cache helpers work on Glide's "image_manager_disk_cache" directory: the size is
 * measured under the internal cache dir, while clearAllCache also deletes that folder under the
 * external cache dir.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片加载类
 */

public class GlideImageEngine implements ImageEngine {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static GlideImageEngine instance;

    private GlideImageEngine() {
    }

    public static GlideImageEngine getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 删除文件夹下所有内容
     *
     * @param fileOrDirPath 文件路径
     * @param isOnlyFile    是否同时删除文件夹
     */
    private void deleteRecursive(String fileOrDirPath, boolean isOnlyFile) {
        // Children are always deleted with isOnlyFile true, so the flag only decides whether the
        // top path itself is removed. An empty string or null path does nothing.
        if (!TextUtils.isEmpty(fileOrDirPath)) {
            try {
                File fileOrDirectory = new File(fileOrDirPath);

                // If listFiles returns null for an unreadable directory, the resulting exception
                // is caught below and the remaining deletions are skipped.
                if (fileOrDirectory.isDirectory())
                    for (File child : fileOrDirectory.listFiles())
                        deleteRecursive(child.getAbsolutePath(), true);
                if (isOnlyFile) {
                    if (!fileOrDirectory.isDirectory()) {
                        fileOrDirectory.delete();
                    } else {
                        // A directory is removed only once its listing is empty, because
                        // File.delete does not remove non-empty directories.
                        if (fileOrDirectory.listFiles().length == 0) {
                            fileOrDirectory.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Adds up file lengths through nested directories. A missing directory makes listFiles return
     * null; the exception is caught and the sum so far, here 0, is returned.
     */
    private long computeDirectorySize(File dir) {
        long size = 0;
        try {
            for (File file : dir.listFiles()) {
                size += file.isDirectory() ? computeDirectorySize(file) : file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    private static String formatFileSize(double size) {
        // Uses 1024-based steps. Below 1 GB the value is shown in MB, below 1 TB in GB, otherwise
        // in TB, always rounded half-up to two places. 5242880 bytes gives "5.00MB", and 0 gives
        // "0.00MB".
        double megaByte = (size / 1024.00) / 1024.00;
        double gigaByte = megaByte / 1024.00;
        if (gigaByte < 1) {
            // Building from Double.toString rounds the printed decimal value of the double. The TB
            // branch below uses the double constructor, which carries the exact binary value
            // instead.
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024.00;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    public void clearAllCache(Context context) {
        // The disk clear may run on a background thread, so the directory delete that follows can
        // overlap with it.
        clearDiskCache(context);
        clearMemoryCache(context);
        deleteRecursive(context.getExternalCacheDir()
                + "/image_manager_disk_cache", true);
    }

    public void clearDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so a main-thread caller
            // hands it to a new thread. Other threads run it inline and block until it finishes.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread, so a call from any other thread
            // clears nothing here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        try {
            // Measures only the internal cache directory. Any failure returns an empty string.
            return formatFileSize(computeDirectorySize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void loadDefaultImage(@NonNull Context context, @NonNull String url,
                                 @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }

    public void loadImageWithPlaceholder(@NonNull Context context, @NonNull String url,
                                         @NonNull ImageView imageView, int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(placeholderResId))
                .into(imageView);
    }

    public void loadImageWithError(@NonNull Context context, @NonNull String url,
                                   @NonNull ImageView imageView, int errorResId) {
        // Sets only an error drawable, with no placeholder and no crop.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.errorOf(errorResId))
                .into(imageView);
    }


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Decodes to a Bitmap so the size can be checked before choosing a view. The callback is
        // optional: start shows the loading indicator, and both failure and success hide it.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        if (callback != null)
                            callback.onHideLoading();
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null)
                            callback.onShowLoading();
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap bitmap) {
                        if (callback != null)
                            callback.onHideLoading();
                        if (bitmap != null) {
                            // MediaUtils.isLongImg decides from width and height, and exactly one
                            // of the two views is left visible.
                            boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                // Long images get pinch, quick-scale and pan, a 100 ms double-tap
                                // zoom, and center-crop as the minimum scale. The view starts from
                                // a state of scale 0 at point (0,0) with no rotation.
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(bitmap),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView) {
        // Same view choice as the callback variant, but without loading notifications.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    protected void setResource(@Nullable Bitmap bitmap) {
                        if (bitmap != null) {
                            boolean eqLongImage = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(bitmap),
                                        new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    public void loadResizedImage(@NonNull Context context,
                                 @NonNull String url,
                                 @NonNull ImageView imageView,
                                 int targetSize,
                                 @DrawableRes int errorRes) {
        // Uses the same pixel value for width and height, giving a square bound.
        loadSizedImage(context, url, imageView, targetSize, targetSize, errorRes);
    }

    public void loadAsGifImage(@NonNull Context context, @NonNull String url,
                               @NonNull ImageView imageView) {
        // Requests a GIF drawable so the animation plays in the view.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url,
                                @NonNull final ImageView imageView) {
        // The 180×180 override is scaled by sizeMultiplier 0.5, so the thumbnail is decoded at
        // 90×90 and center-cropped.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(com.zjwl.weather.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // RoundedBitmapDrawable takes the radius in raw pixels, not dp.
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url,
                              @NonNull ImageView imageView) {
        // Grid cells are decoded at 200×200 pixels and center-cropped, with the placeholder shown
        // while loading.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions().placeholder(com.zjwl.weather.R.drawable.picture_image_placeholder))
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url,
                          @NonNull ImageView imageView) {
        // Uses only a placeholder, with no transformation or size override.
        Glide.with(context)
                .load(url)
                .placeholder(com.zjwl.weather.R.drawable.bg_img_defult)
                .into(imageView);
    }


    public void loadSizedImage(@NonNull Context context,
                               @NonNull String url,
                               @NonNull ImageView imageView,
                               int widthPx, int heightPx,
                               @DrawableRes int errorRes) {
        // Width and height are in pixels and bound the decoded size. errorRes is shown if the load
        // fails.
        Glide.with(context)
                .load(url)
                .override(widthPx, heightPx)
                .apply(RequestOptions.errorOf(errorRes))
                .into(imageView);
    }

    public void loadRoundedCornerImage(
            @NonNull Context context,
            @NonNull String url,
            @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(6)))
                .into(imageView);
    }

    public void loadRoundedCornerImageWithPlaceholder(
            @NonNull Context context,
            @NonNull String url,
            @NonNull ImageView imageView,
            int placeholderResId) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(6)).placeholder(placeholderResId))
                .into(imageView);
    }
}
