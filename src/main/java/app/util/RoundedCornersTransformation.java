package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import b.d.a.p.p.a0.e_2;
import b.d.a.p.r.d.g0;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends b.d.a.p.r.d.h_2 {

    /**
     * Static, so every constructor call overwrites the radius for all instances; the last one
     * built wins.
     */
    private static float cornerRadius;

    public RoundedCornersTransformation() {
        this(4);
    }

    public RoundedCornersTransformation(int dp) {
        // Converts dp to px using the system density: 6 dp at density 3 gives 18 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        cornerRadius = dp * density;
    }

    private static Bitmap roundBitmap(e_2 pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = pool.f(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // A null result from f is replaced by a new ARGB_8888 bitmap of the same size.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only the rounded rectangle is drawn; its pixels come from the source through the clamped
        // shader.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public Bitmap c(@NonNull e_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = g0.b(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }


    @Override
    public void a(MessageDigest digest) {

    }
}
