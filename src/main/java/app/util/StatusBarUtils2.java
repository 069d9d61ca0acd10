/*
 * Colours the status bar of an Activity or Window and switches its icons between dark and light,
 * choosing a path by the isFlyme and isMiui checks and by API level. On API 21 and up the colour
 * goes through Window.setStatusBarColor, with layout flags that let content draw under the bar. On
 * API 19 and 20 a tint view of status-bar height is added to the decor view behind a translucent
 * bar. Colours pass through getColorWithAlpha, which scales the colour's own alpha. The
 * defaultColor and defaultAlpha statics are shared by all default helpers, and the height, margin
 * and padding helpers push views down by the status-bar height to make room for the bar.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class StatusBarUtils2 {

    /**
     * Both start at zero, and getColorWithAlpha(0, 0f) yields 0, so until they are assigned the
     * default helpers make the bar fully transparent.
     */
    public static int defaultColor = 0;
    public static float defaultAlpha = 0f;

    /**
     * Applies the default color and alpha to the status bar with dark icons.
     */
    public static void applyDefault(Activity activity) {
        applyStatusBarColor(activity.getWindow(), defaultColor, defaultAlpha);
    }

    /**
     * The tool screens' bar: transparent or the default colour, then light or dark icons.
     */
    public static void setStatusBarStyle(Activity activity, boolean transparent, boolean lightIcons) {
        // The transparent branch passes alpha 0, giving colour 0. Icons are set dark when
        // lightIcons is false, so lightIcons true suits a dark bar background.
        applyColorCompat(activity, transparent ? Color.TRANSPARENT : defaultColor, transparent ? 0f : defaultAlpha);
        setDarkMode(activity, !lightIcons);
    }

    public static void applyColor(Activity activity, int color, @FloatRange(from = 0, to = 1) float alpha) {
        applyStatusBarColor(activity.getWindow(), color, alpha);
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        // isFlyme is tested before isMiui. Below API 23 on devices that match neither check, the
        // call does nothing.
        if (StatusBarUtils2.isFlyme()) StatusBarUtils2.setMeizuDarkIcon(activity.getWindow(), dark);
        else if (StatusBarUtils2.isMiui()) StatusBarUtils2.setMiuiDarkIcon(activity.getWindow(), dark);
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) StatusBarUtils2.setMarshmallowDarkIcon(activity.getWindow(), dark);
        }
    }

    public static void applyStatusBarColor(Window window, int color, @FloatRange(from = 0, to = 1) float alpha) {
        // Dark icons are set before the colour on purpose: setWindowColor ORs its layout flags
        // into the existing visibility, so the light-status-bar bit set first is kept. On API 19
        // and 20 the else branch does the same work as setWindowColor's API 19 branch.
        if (StatusBarUtils2.isFlyme()) {
            StatusBarUtils2.setMeizuDarkIcon(window, true);
            StatusBarUtils2.setWindowColor(window, color, alpha);
        }
        else if (StatusBarUtils2.isMiui()) {
            StatusBarUtils2.setMiuiDarkIcon(window, true);
            StatusBarUtils2.setWindowColor(window, color, alpha);
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils2.setMarshmallowDarkIcon(window, true);
                StatusBarUtils2.setWindowColor(window, color, alpha);
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarUtils2.addStatusBarView((ViewGroup) window.getDecorView(), color, alpha);
            }
            else StatusBarUtils2.setWindowColor(window, color, alpha);
        }
    }

    /**
     * Reads a flag constant and a per-window flag field of WindowManager.LayoutParams by
     * reflection, sets or clears that bit, and writes the params back with setAttributes so the
     * window applies them. Returns false when the window is null or either field is missing; in
     * that case only a log line is written.
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) value |= bit;
                else value &= ~bit;
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Log.e("StatusBar", "darkIcon: failed");
            }
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static void setMarshmallowDarkIcon(Window window, boolean dark) {
        int oldVis = window.getDecorView().getSystemUiVisibility();
        int newVis = oldVis;
        // Dark icons are requested by setting SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, the flag for a
        // light bar background; all other visibility bits are kept.
        newVis = dark ? newVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : newVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(newVis);
    }

    /**
     * Looks up an extra-flag constant by class and field name and calls the window's
     * setExtraFlags(value, mask) with that constant as the mask, so only that bit changes: it is
     * set when dark and cleared otherwise. A missing class, field or method prints the stack trace
     * and returns false.
     */
    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        Class clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the platform's status_bar_height dimension in pixels. When the lookup returns id 0 (not
     * found), it falls back to 24dp converted with the system display metrics, e.g. 72 px at
     * density 3.0.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) result = context.getResources().getDimensionPixelSize(resourceId);
        else {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }

    /**
     * Applies the default color and alpha to the status bar without changing the icon mode.
     */
    public static void applyDefaultCompat(Activity activity) {
        applyColorCompat(activity, defaultColor, defaultAlpha);
    }

    /**
     * Applies an opaque color to the status bar without changing the icon mode.
     */
    public static void applyOpaqueColor(Activity activity, int opaqueColor) {
        setWindowColor(activity.getWindow(), opaqueColor, 1f);
    }

    /**
     * Applies a color with alpha to the status bar without changing the icon mode.
     */
    public static void applyColorCompat(Activity activity, int color, @FloatRange(from = 0, to = 1) float alpha) {
        setWindowColor(activity.getWindow(), color, alpha);
    }

    /**
     * apply default alpha and default color at window
     */
    public static void applyDefaultToWindow(Window window) {
        setWindowColor(window, defaultColor, defaultAlpha);
    }

    /**
     * apply opaque color at window
     */
    public static void applyOpaqueToWindow(Window window, int opaqueColor) {
        setWindowColor(window, opaqueColor, 1f);
    }

    /**
     * apply color at window
     */
    public static void setWindowColor(Window window, int color, @FloatRange(from = 0, to = 1) float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window.setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // set and FLAG_TRANSLUCENT_STATUS cleared, so both flags change before the colour is
            // set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColorWithAlpha(color, alpha));
            int vis = window.getDecorView().getSystemUiVisibility();
            // These layout flags let content extend under the bar, which is what the add*Top
            // helpers compensate for. They are ORed in so icon bits already set survive.
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 have no status-bar colour call, so the bar is made translucent and a
            // coloured view of bar height is placed in the decor view under it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            addStatusBarView(decorView, color, alpha);
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            View decorView = window.getDecorView();
            int vis = decorView.getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
        }
    }

    /**
     * Literal API level used by the view helpers; it equals Build.VERSION_CODES.KITKAT.
     */
    public static final int KITKAT = 19;

    public static boolean isFlyme() {
        // True when either build string contains the version marker or when Build.DISPLAY matches
        // the case-insensitive pattern.
        return Build.FINGERPRINT.contains("Flyme_OS_4")
                || Build.VERSION.INCREMENTAL.contains("Flyme_OS_4")
                || Pattern.compile("Flyme OS [4|5]", Pattern.CASE_INSENSITIVE)
                .matcher(Build.DISPLAY).find();
    }

    public static boolean isMiui() {
        // Reads a system property through reflection on the hidden SystemProperties class, strips
        // v and V and parses the rest; for example, "V12" gives 12, which is at least 6, so the
        // result is true. An empty or non-numeric value throws inside the try and yields false.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String miuiVersionName = (String) get.invoke(null, "ro.miui.ui.version.name");
            int miuiVersionCode = Integer.parseInt(miuiVersionName.replaceAll("[vV]", ""));
            return miuiVersionCode >= 6;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Each call adds the height again. The view must already have layout params. Only a fixed
     * positive height is increased, so MATCH_PARENT and WRAP_CONTENT stay intact.
     */
    public static void addStatusBarHeight(Context context, View view) {
        if (Build.VERSION.SDK_INT >= KITKAT) {
            // Example: with a 72 px bar, a 168 px view with no top padding becomes 240 px tall
            // with 72 px top padding, so its content area stays at 168 px.
            if (view.getLayoutParams().height > 0) {
                view.getLayoutParams().height += getStatusBarHeight(context);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Only MarginLayoutParams get the extra top margin; other params are set back unchanged.
     * Calling setLayoutParams makes the view lay out again, and each call adds the bar height once
     * more.
     */
    public static void addMarginTop(Context context, View view) {
        if (Build.VERSION.SDK_INT >= KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = ((ViewGroup.MarginLayoutParams) layoutParams);
                mlp.topMargin += getStatusBarHeight(context);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Adds the bar height to the current top padding and keeps the other three sides; repeated
     * calls accumulate.
     */
    public static void addPaddingTop(Context context, View view) {
        if (Build.VERSION.SDK_INT >= KITKAT) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Same as addStatusBarHeight, but it tolerates a view with no layout params; in that case only
     * the padding changes.
     */
    public static void addHeightAndPaddingTop(Context context, View view) {
        if (Build.VERSION.SDK_INT >= KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams != null && layoutParams.height > 0) {
                layoutParams.height += getStatusBarHeight(context);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * The tint view is found by the id android.R.id.custom, so repeated calls reuse one view and
     * only recolour it. A new view, full width and bar height, is appended to contentView only
     * when none exists and the colour is not fully transparent. A transparent colour with an
     * existing view still resets its background to 0.
     */
    public static void addStatusBarView(ViewGroup contentView, int color, @FloatRange(from = 0, to = 1) float alpha) {
        if (Build.VERSION.SDK_INT >= KITKAT) {
            int mColorWithAlpha = getColorWithAlpha(color, alpha);
            View mStatusBarTintView = contentView.findViewById(android.R.id.custom);
            if (mStatusBarTintView == null && mColorWithAlpha != 0) {
                mStatusBarTintView = new View(contentView.getContext());
                mStatusBarTintView.setId(android.R.id.custom);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(contentView.getContext()));
                contentView.addView(mStatusBarTintView, layoutParams);
            }
            if (mStatusBarTintView != null) {
                mStatusBarTintView.setBackgroundColor(mColorWithAlpha);
            }
        }
    }

    /**
     * Scales the colour's own alpha by alpha, treating an alpha byte of 0 as 255 first so plain
     * RGB ints work. Example: 0x80FF0000 with 0.5 gives a = (int)(128 * 0.5) = 64, so the result
     * is 0x40FF0000; 0x00FF0000 with 0.5 gives a = 127, so the result is 0x7FFF0000.
     */
    public static int getColorWithAlpha(int color, @FloatRange(from = 0, to = 1) float alpha) {
        final int a = (int) (alpha * ((color >>> 24) == 0 ? 255 : color >>> 24));
        return (color & 0xFFFFFF) | (a << 24);
    }
}
