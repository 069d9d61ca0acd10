/*
 * Glide bitmap transformation that center-crops to the requested output size and then redraws the
 * result with rounded corners. The radius is given in dp and converted to pixels once in the
 * constructor, using the system display density. roundBitmap paints the cropped bitmap through a
 * clamped BitmapShader onto a same-sized ARGB_8888 bitmap taken from Glide's pool, so the pixels
 * outside the rounded rectangle stay transparent.
 */
package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    private float cornerRadius;

    public RoundedCornersTransformation() {
        this(4);
    }

    public RoundedCornersTransformation(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Example: 6 dp at a density of 3.0 gives an 18 px radius. The no-argument constructor
        // uses 4 dp.
        cornerRadius = dp * density;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // A null result from get is replaced by a new ARGB_8888 bitmap of the same size.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is drawn; the shader fills it with the source pixels at their
        // original positions.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the rounded rectangle match the output bounds, so the corners fall
        // on the visible edges.
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }


    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {

    }
}
