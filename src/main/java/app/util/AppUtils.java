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
import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.regex.Pattern;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u001e\u0010\u0012J\u000f\u0010\u0003\u001a\u00020\u0002H\u0007\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0006\u001a\u00020\u0005H\u0007\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001b\u0010\t\u001a\u00020\u00022\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0007\u00a2\u0006\u0004\b\t\u0010\nJ\r\u0010\u000b\u001a\u00020\u0002\u00a2\u0006\u0004\b\u000b\u0010\u0004J\u000f\u0010\r\u001a\u0004\u0018\u00010\f\u00a2\u0006\u0004\b\r\u0010\u000eJ\u000f\u0010\u000f\u001a\u0004\u0018\u00010\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0004J\r\u0010\u0011\u001a\u00020\u0010\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0015\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0013\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0015\u0010\u0016J\r\u0010\u0017\u001a\u00020\u0014\u00a2\u0006\u0004\b\u0017\u0010\u0018R\u001d\u0010\u001d\u001a\u00020\u00198B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0015\u0010\u001a\u001a\u0004\b\u001b\u0010\u001c\u00a8\u0006\u001f", d2 = {"Lb/m/a/j/b;", "", "", "f", "()Ljava/lang/String;", "", "e", "()I", "channelKey", "g", "(Ljava/lang/String;)Ljava/lang/String;", "d", "Landroid/graphics/drawable/Drawable;", "b", "()Landroid/graphics/drawable/Drawable;", "c", "Ld/h2;", "k", "()V", "num", "", "a", "(Ljava/lang/String;)Z", "j", "()Z", "Landroid/content/Context;", "Ld/z;", "i", "()Landroid/content/Context;", "context", "<init>", "app_release"}, k = 1, mv = {1, 4, 1})
public final class AppUtils {
    @NotNull
    public static final AppUtils instance = new AppUtils();
    private static final Lazy contextHolder = LazyKt.lazy(ContextProvider.instance);

    private AppUtils() {
    }

    @JvmStatic
    public static final int getVersionCode() {
        int versionCode = 0;
        try {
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
        if (!TextUtils.isEmpty(channelKey)) {
            key = channelKey;
        }
        String value = "";
        try {
            PackageManager packageManager = instance.getContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(instance.getContext().getPackageName(), 128);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "packageManager.getApplic…TA_DATA\n                )");
                Bundle bundle = applicationInfo.metaData;
                if (bundle != null) {
                    value = Intrinsics.stringPlus("", bundle.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (value.length() == 0) {
            channel = "default";
        } else {
            channel = value;
        }
        return channel;
    }

    // Default-argument bridge: bit 0 of the mask means channelKey was omitted
    public static String getChannel$default(String channelKey, int mask, Object marker) {
        return getChannel((mask & 1) != 0 ? null : channelKey);
    }

    public final boolean isPhoneNumber(@NotNull String num) {
        Intrinsics.checkNotNullParameter(num, "num");
        return Pattern.compile("^((13[0-9])|(15[0-9])|(16[0-9])|(18[0-9])|(17[0-9])|(14[0-9])|(19[0-9])|)\\d{8}$").matcher(num).matches();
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
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getContext().getPackageName(), 128);
            Intrinsics.checkNotNullExpressionValue(applicationInfo, "pm.getApplicationInfo(co…ageManager.GET_META_DATA)");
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
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (Build.VERSION.SDK_INT >= 23) {
            if (connectivityManager == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            return networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3));
        } else if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                networkInfo = activeNetworkInfo;
            }
            return networkInfo != null && (networkInfo.getType() == 1 || networkInfo.getType() == 0);
        }
    }

    private final Context getContext() {
        return (Context) contextHolder.getValue();
    }

    public final void restartApp() {
        Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage(getContext().getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setFlags(268468224);
            launchIntentForPackage.addFlags(67108864);
        }
        getContext().startActivity(launchIntentForPackage);
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"Landroid/content/Context;", "c", "()Landroid/content/Context;"}, k = 3, mv = {1, 4, 1})
    public static final class ContextProvider extends Lambda<Context> implements Function0<Context> {
        public static final ContextProvider instance = new ContextProvider();

        public ContextProvider() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        @NotNull
        public final Context invoke() {
            return AppInitializer.instance.getInstance().getContext();
        }
    }
}
