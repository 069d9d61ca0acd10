/*
 * Answers questions about the running app and device: version, channel meta-data, icon, label,
 * package name, phone-number format and network state. It can also relaunch the app. Each lookup
 * goes through one application Context that contextHolder obtains from AppInitializer on first use
 * and then reuses, and the static methods reach it through the shared instance. Most package
 * lookups catch their failures, print the stack trace and fall back to 0, an empty string,
 * "default" or null instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.regex.Pattern;
public final class AppUtils {
    @NotNull
    public static final AppUtils instance = new AppUtils();
    /**
     * Lazy defers asking for the Context until the first lookup, then keeps the value it got.
     */
    private static final Lazy<Context> contextHolder = LazyKt.lazy(ContextProvider.instance);

    private AppUtils() {
    }

    @JvmStatic
    public static final int getVersionCode() {
        int versionCode = 0;
        try {
            // Any failure, including a missing package, leaves the result at 0.
            versionCode = instance.getContext().getPackageManager().getPackageInfo(instance.getContext().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @JvmStatic
    @NotNull
    public static final String getVersionName() {
        String versionName;
        try {
            versionName = instance.getContext().getPackageManager().getPackageInfo(instance.getContext().getPackageName(), 0).versionName;
            // A null versionName makes this check throw, and the catch below turns that into an
            // empty string.
            Intrinsics.checkNotNullExpressionValue(versionName, "pmInfo.versionName");
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    @JvmStatic
    @NotNull
    public static final String getChannel(@Nullable String channelKey) {
        String channel;
        String key = "UMENG_CHANNEL";
        // TextUtils.isEmpty is true for both null and "", so either one keeps the default
        // meta-data key.
        if (!TextUtils.isEmpty(channelKey)) {
            key = channelKey;
        }
        String value = "";
        try {
            PackageManager packageManager = instance.getContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(instance.getContext().getPackageName(), PackageManager.GET_META_DATA);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic…TA_DATA\n                )");
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null && bundle.get(key) != null) {
                    // String.valueOf turns non-string meta-data into text, so an integer value 123
                    // is returned as "123".
                    value = String.valueOf(bundle.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught here; other exceptions propagate to the caller.
            e.printStackTrace();
        }
        // An absent key, a missing package and an empty value all end as "default".
        if (value.length() == 0) {
            channel = "default";
        } else {
            channel = value;
        }
        return channel;
    }

    // Default-argument bridge: bit 0 of the mask means channelKey was omitted
    public static String getChannel$default(String channelKey, int mask, Object marker) {
        // The marker is ignored. With mask 1 the default key is used even if a non-null channelKey
        // was passed.
        return getChannel((mask & 1) != 0 ? null : channelKey);
    }

    public final boolean isPhoneNumber(@NotNull String num) {
        Intrinsics.checkNotNullParameter(num, "num");
        // The number must have eleven digits in all: a 1, then one of 3 to 9, then nine more
        // digits. For example, 13812345678 matches, while 12812345678 or any ten-digit number does
        // not. A null argument throws at the check above.
        return Pattern.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(14[0-9])|(19[0-9]))\\d{8}$").matcher(num).matches();
    }

    @Nullable
    public final Drawable getAppIcon() {
        Drawable drawable;
        try {
            drawable = getContext().getPackageManager().getApplicationIcon(getContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            drawable = null;
        }
        return drawable;
    }

    @Nullable
    public final String getAppName() {
        String appName;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "pm.getApplicationInfo(co…ageManager.GET_META_DATA)");
            // The label is read through the application info; on any failure the result is null.
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = null;
        }
        return appName;
    }

    @NotNull
    public final String getPackageName() {
        String packageName;
        try {
            packageName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).packageName;
            Intrinsics.checkNotNullExpressionValue(packageName, "pmInfo.packageName");
        } catch (Exception e) {
            e.printStackTrace();
            packageName = "";
        }
        return packageName;
    }

    // True when the active network is Wi-Fi, cellular or (API 23+) Ethernet
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (connectivityManager == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // With no capabilities the result is false. Transports other than these three do not
            // count.
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Below API 23 only Wi-Fi and mobile types count, so an Ethernet connection reports
            // false there.
            return networkInfo != null && (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        }
    }

    private final Context getContext() {
        return contextHolder.getValue();
    }

    public final void restartApp() {
        Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        if (launchIntentForPackage != null) {
            // NEW_TASK lets a non-Activity Context start the activity, and CLEAR_TASK discards the
            // existing task so the app starts fresh. setFlags replaces any flags the launch intent
            // already had.
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        getContext().startActivity(launchIntentForPackage);
    }
    public static final class ContextProvider extends Lambda<Context> implements Function0<Context> {
        public static final ContextProvider instance = new ContextProvider();

        public ContextProvider() {
            // Arity 0, matching Function0.
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        @NotNull
        public final Context invoke() {
            // Called by contextHolder on first access; the Context returned here then serves every
            // later lookup.
            return AppInitializer.getInstance().getContext();
        }
    }
}
