/*
 * Decides from the cached update check whether to show the update dialog, and wires its buttons to
 * download and install. The sure button starts a bound download of the cached download URL; the
 * install button, which the dialog reveals once the download succeeds, installs the APK named
 * after that same URL.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import app.update.dialog.UpdateDialog;

import com.example.update.R;
import com.example.update.bean.UpdateData;

/**
 * UpdateDialogHelper 是一个用于显示应用程序更新对话框的辅助类
 * 它根据缓存的更新数据和设备版本信息来决定是否显示更新对话框
 */
public class UpdateDialogHelper {

    /**
     * 显示应用程序更新对话框的方法
     *
     * @param activity 用于创建和显示对话框的Activity上下文
     * @param aspectId 传给下载服务的下载任务标题
     * @return 如果成功显示了更新对话框返回true，否则返回false
     */
    public static boolean showUpdateDialog(Activity activity, String aspectId) {
        // 从缓存中获取更新数据
        UpdateData update = UpdateCache.getInstance(activity).getUpdateData();
        // 如果更新数据为空，直接返回false
        if (update == null) {
            return false;
        }
        // 获取缓存中的新版本号和设备当前版本号
        int newVersion = UpdateCache.getInstance(activity).getNewVersion();
        // The dialog appears only when the cached version is strictly greater: with 12 cached and
        // 10 on the device it shows, with 10 and 10 it returns false.
        int version = DeviceInfo.getVersion();
        // 判断是否有新版本
        if (newVersion > version) {
            // 是否强制更新
            boolean isForce = UpdateCache.getInstance(activity).isForce();
            // When isForce is true the cancel text is null, so the cancel button is hidden and
            // keys are swallowed, and the Builder's cancelable flag makes a sure click show the
            // progress bar and keep the dialog open. Each ';' in the version info becomes a line
            // break, so "a;b" shows on two lines.
            new UpdateDialog.Builder(activity)
                    .setTitle(update.getTitle())
                    .setMessage(update.getUpdateVersionInfo().replaceAll(";", "\n"))
                    .setCancelText(isForce ? null : "取消")
                    .setCancelable(isForce)
                    .setOnCancelListener(Dialog::dismiss)
                    .setSureText(TextUtils.isEmpty(update.getRightButton()) ? activity.getString(R.string.btn_imm_sure) : update.getRightButton())
                    // 点击安装按钮时安装已下载的APK
                    .setOnInstallListener((dialog) -> {
                        ApkInstaller.installApk(activity,UpdateCache.getInstance(activity).getUploadUrl());
                    })
                    .setOnSureListener((dialog) -> {
                        // An empty URL cannot be downloaded, so only a toast is shown; the last
                        // two arguments ask for an install after download and a bound service
                        // start.
                        if (!TextUtils.isEmpty(UpdateCache.getInstance(activity).getUploadUrl())) {
                            Toast.makeText(activity, "开始下载...", Toast.LENGTH_SHORT).show();
                            DownloadServiceLauncher.startDownloadOptions(activity,UpdateCache.getInstance(activity).getUploadUrl(), aspectId, true, true);
                        } else {
                            Toast.makeText(activity, "下载链接错误，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                        if (!dialog.isForce()) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            return true;
        }
        return false;
    }
}
