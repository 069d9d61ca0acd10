/*
 * Stateless static helpers for display size, dp and px conversion, status bar height, and for
 * turning counts and Unix-second timestamps into short Chinese display strings. The no-argument
 * screen methods get the window service from the context that UpdateManager.getContext returns,
 * while the others take the caller's context. formatCount and the reflective status bar lookup
 * catch every exception and return a fallback value instead.
 */
package app.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.update.UpdateManager;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * DeviceUtils:跟设备相关的常用工具类
 */
public class DeviceUtils {

    /**
     * 格式化数值（千显示为k，万显示为w，亿显示为亿，保留一位小数）
     */
    public static String formatCount(int num) {
        try {
            StringBuilder sb = new StringBuilder();

            // bd_halfThousand holds 10000, the w threshold, between the k threshold of 1000 and
            // the 亿 threshold of 100000000.
            BigDecimal bd_thousand = new BigDecimal("1000");
            BigDecimal bd_halfThousand = new BigDecimal("10000");
            BigDecimal bd_centum = new BigDecimal("100000000");
            BigDecimal total = new BigDecimal(num);

            String quotient = "";
            String remainder = "";

            // A unit is chosen by range. Values below 1000, negatives included, stay as they are.
            // 1000 to 9999 use k, 10000 to 99999999 use w, and 100000000 and up use 亿. Every
            // divisor is a power of ten, so BigDecimal.divide always gives an exact result.
            if (total.compareTo(bd_thousand) < 0) {//千以内的数直接输出显示
                sb.append(total.toString());

            } else if (total.compareTo(bd_thousand) == 0 || total.compareTo(bd_thousand) > 0
                    && total.compareTo(bd_halfThousand) < 0) {
                //千
                quotient = total.divide(bd_thousand) + "";
                remainder = "k";

            } else if (total.compareTo(bd_halfThousand) == 0 && total.compareTo(bd_halfThousand) > 0
                    || total.compareTo(bd_centum) < 0) {
                //万
                quotient = total.divide(bd_halfThousand) + "";
                remainder = "w";

            } else if (total.compareTo(bd_centum) == 0 || total.compareTo(bd_centum) > 0) {
                //亿
                quotient = total.divide(bd_centum) + "";
                remainder = "亿";
            }

            if (!"".equals(quotient)) {
                // At most one decimal digit is kept, by truncation, and it is dropped when it is
                // 0. For 12345, 12345/10000 is 1.2345 and the digit after the point is 2, so the
                // result is 1.2w. 1999 gives 1.9k. 1050 gives 1.05, whose first decimal is 0, so
                // the result is 1k.
                int point = quotient.indexOf(".");
                if (point == -1) {
                    sb.append(quotient).append(remainder);
                } else if (!quotient.substring(point + 1, point + 2).equals("0")) {
                    sb.append(quotient.substring(0, point + 1 + 1)).append(remainder);
                } else {
                    sb.append(quotient.substring(0, point)).append(remainder);
                }
            }

            if (sb.length() == 0) {
                return "0";
            }

            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This line is reached only after an exception, and it returns the number unformatted.
        return String.valueOf(num);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10 dp at
        // density 2.75 is 27.5 plus 0.5, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        Point size = new Point();
        // Unlike getDisplayHeight, there is no null check on the WindowManager, so a missing
        // window service throws here.
        WindowManager wm = (WindowManager) UpdateManager.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * 获取屏幕高度
     */
    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // If the window service is unavailable, the metrics keep their zero defaults and 0 is
        // returned.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        Point size = new Point();
        WindowManager wm = (WindowManager) UpdateManager.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        return size.x;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getDisplayWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        return metrics.widthPixels;
    }

    /**
     * 获取手机屏幕大小，格式为 宽*高
     */
    public static String getScreenSize() {
        Point size = new Point();
        WindowManager wm = (WindowManager) UpdateManager.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;
        // Width comes first, joined with an asterisk, for example 1080*2340.
        return width + "*" + height;
    }

    /**
     * 根据时间戳（秒）显示多久以前
     * 满12个月显示 年.月.日 时:分
     * 否则依次显示（xx个月前）、（xx天前）、（xx个小时前）、（xx分钟前）、（xx秒前）
     * 否则显示（刚刚）
     */
    public static String formatTimeAgo(int sourceTime) {
        StringBuffer timeAgo = new StringBuffer();
        long time = Long.parseLong(String.valueOf(sourceTime));
        // sourceTime is in seconds, and gTime is the number of milliseconds elapsed since then.
        long gTime = System.currentTimeMillis() - time * 1000;
        // Each coarser count uses integer division by its unit and then rounds up through ceil, so
        // a partial unit counts as a whole one. ss is plain truncation. For 90 seconds ago, with
        // gTime 90000: ss is 90, mm is ceil(1500/1000), which is 2, and hh and dd are 1 while MM
        // is 0.
        long ss = (long) Math.ceil((gTime) / 1000);
        long mm = (long) Math.ceil((gTime / 60) / 1000f);
        long hh = (long) Math.ceil((gTime / 60 / 60) / 1000f);
        long dd = (long) Math.ceil((gTime / 24 / 60 / 60) / 1000f);
        long MM = (long) Math.ceil(((gTime / 30 / 24 / 60 / 60)) / 1000f);
        long YY = (long) Math.ceil(((gTime / 12 / 30 / 24 / 60 / 60)) / 1000f);

        long year = 0;
        long month = 0;
        long day = 0;
        long hour = 0;
        long minute = 0;

        // Calendar uses the default time zone, so the absolute date shown for old items is in
        // local time.
        java.util.Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time * 1000);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);

        // Tiers are checked from months down, and a tier wins only when its rounded count is at
        // least 2. In the 90-second example, minutes is the first tier to qualify, giving 2分钟前.
        if (MM - 1 > 0) {
            if (MM >= 12) {
                // Month, day, hour and minute are printed without zero padding, so 9:05 appears as
                // 9:5.
                timeAgo.append(year + "." + month + "." + day + " " + hour
                        + ":" + minute);
            } else {
                timeAgo.append(MM + "个月");
            }
        } else if (dd - 1 > 0) {
            if (dd >= 30) {
                timeAgo.append("1个月");
            } else {
                timeAgo.append(dd + "天");
            }
        } else if (hh - 1 > 0) {
            if (hh >= 24) {
                timeAgo.append("1天");
            } else {
                timeAgo.append(hh + "个小时");
            }
        } else if (mm - 1 > 0) {
            if (mm == 60) {
                timeAgo.append("1个小时");
            } else {
                timeAgo.append(mm + "分钟");
            }
        } else if (ss - 1 > 0) {
            if (ss == 60) {
                timeAgo.append("1分钟");
            } else {
                timeAgo.append(ss + "秒");
            }
        } else {
            // This branch is also reached for a future timestamp, because every count is then 0 or
            // negative.
            timeAgo.append("刚刚");
        }

        // The absolute date form, used when MM is 12 or more, and 刚刚 both get no 前 suffix.
        if (MM < 12 && !timeAgo.toString().equals("刚刚")) {
            timeAgo.append("前");
        }

        return timeAgo.toString();
    }

    /**
     * 动态获取状态栏高度
     */
    public static int getStatusBarHeightReflect(Context context) {
        try {
            // Reads the status_bar_height field of the internal R$dimen class by reflection. Any
            // failure along the way falls through to return 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            return context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 动态获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // 获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the result then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeightRes(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * px转成dp
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // This reverses dp2px with the same rounding: 28 px at density 2.75 is about 10.18, plus
        // 0.5, so 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

}
