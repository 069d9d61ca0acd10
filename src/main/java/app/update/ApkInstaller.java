/*
 * Installs a downloaded update APK, checks whether a package is installed and opens a package's
 * start activity, all through Android's PackageManager and intents. The APK is found by turning
 * its download URL into a file name inside the app-specific external Downloads folder, so
 * installApk and isApkDownloaded must be given the same URL to reach the same file. Both methods
 * read that folder through UpdateManager.getContext(), so UpdateManager.setContext must have run
 * first.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.example.update.DownloadService;

import java.io.File;

/**
 * APK安装和应用管理工具类
 * 提供下载完成apk的安装、应用安装状态检查等功能
 */
public class ApkInstaller {

    /**
     * 检查指定包名的应用是否已安装在设备上
     *
     * @param context Android上下文，用于获取PackageManager
     * @param packageName 要检查的应用包名
     * @return 如果应用已安装返回true，否则返回false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
            if (packageName == null || packageName.isEmpty()) {
                return false;
            }
            PackageInfo packageInfo = null;
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // which leaves packageInfo null and makes the method return false.
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            return packageInfo != null;
    }

    /**
     * 安装指定URL对应的APK文件
     *
     * @param context Android上下文，用于启动安装活动
     * @param url APK文件的下载URL
     * @return 如果APK文件存在并开始安装返回true，否则返回false
     */
    public static boolean installApk(Context context,String url){
        String uriString = NameUtils.toFileName(url)+".apk";
        // The name rule, NameUtils.toFileName(url) plus ".apk", is repeated in isApkDownloaded,
        // and the two must stay identical for a downloaded file to be found again.
        File outFile = new File(UpdateManager.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uriString);
        if (outFile.exists()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
                // 对目标应用临时授权该Uri所代表的文件
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //provider authorities
                Uri apkUri = FileProvider.getUriForFile(context, UpdateManager.getContext().getPackageName()+".fileprovider", outFile);
                // setFlags above replaced every flag, so NEW_TASK has to be added after it;
                // NEW_TASK lets a non-Activity context start the installer screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.i("chyy", DownloadService.class.getName() + "  -- " + apkUri);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(outFile), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Log.i("chyy", DownloadService.class.getName() + "  -- " + outFile.getPath());
            }
            // True only means the installer screen was requested; whether the user completes the
            // install is not known here.
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 检查指定URL对应的APK文件是否已下载到本地
     *
     * @param url APK文件的下载URL，用于生成对应的文件名
     * @return 如果APK文件已存在并且下载标志为true，返回true；否则返回false
     */
    public static boolean isApkDownloaded(String url){
        String uriString = NameUtils.toFileName(url)+".apk";
        File outFile = new File(UpdateManager.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), uriString);
        // The file alone is not enough: the cached flag stored under the raw URL must also be
        // true, so a file that exists without the flag counts as not downloaded.
        if (outFile.exists()){
            return UpdateCache.getInstance(UpdateManager.getContext()).getFlag(url);
        }
        return false;
    }

    /**
     * 启动指定包名的应用
     *
     * @param context Android上下文，用于启动Activity
     * @param packageName 要启动的应用包名
     */
    public static void launchApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent();
        intent = packageManager.getLaunchIntentForPackage(packageName);
        // 未安装或没有启动页时不启动
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
