/*
 * Collects the facts the update request sends. The SDK level, brand and model come from
 * android.os.Build, the version code and channel from AppUtils, and the density from the display.
 * getPpi needs UpdateManager's context to be available.
 */
package app.update;

import android.os.Build;

import app.util.AppUtils;

/** The device and app facts the update request carries. */
public class DeviceInfo {
    public static int getAsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getAppVersionCode() {
        return AppUtils.getVersionCode();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getChannel() {
        return AppUtils.getChannel("");
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getPpi() {
        return UpdateManager.getContext().getResources().getDisplayMetrics().densityDpi;
    }

    /** The installed version, compared with the cached newest version. */
    public static int getVersion() {
        return AppUtils.getVersionCode();
    }
}
