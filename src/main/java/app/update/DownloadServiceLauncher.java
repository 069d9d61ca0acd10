/*
 * Starts DownloadService with the file URI as intent data and the title as an extra, plus an
 * install flag in the options form, either by a plain startService or by binding. When bound, the
 * shared ServiceConnection casts the returned binder to DownloadService.DownloadBinder and calls
 * start() on the service as soon as the connection is up.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.update.DownloadService;

/**
 * 下载服务启动器类，用于管理和控制应用程序更新下载过程
 * 提供了多种方式启动下载服务，支持普通启动和绑定服务两种模式
 */
public class DownloadServiceLauncher {

    /**
     * 服务连接对象，用于绑定服务时的连接管理
     * 当服务连接成功时，启动下载任务
     */
    private static ServiceConnection connection = new ServiceConnectionHolder();

    /**
     * 内部类，实现ServiceConnection接口，用于管理服务连接状态
     * 在服务连接成功时启动下载任务
     */
    private static class ServiceConnectionHolder implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because this connection is only passed to bindService with an intent
            // for DownloadService.
            DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
            DownloadService downloadService = binder.getService();
            downloadService.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * 启动文件下载服务
     *
     * @param context   可用于启动服务的上下文
     * @param uri       要下载文件的URI地址
     * @param messageId 下载任务的标题，作为"title"传给服务
     */
    public static void startDownload(Context context, String uri, String messageId) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("title", messageId);
        intent.setData(Uri.parse(uri));
        context.startService(intent);
    }

    /**
     * 根据参数启动下载服务，支持绑定服务或普通启动服务两种方式
     *
     * @param context   Android上下文，用于启动服务或绑定服务
     * @param uri       要下载文件的URI地址，空字符串时直接返回
     * @param messageId 下载任务的标题，作为"title"传给服务
     * @param isIntercept 作为"isInstall"传给服务，表示下载完成后是否安装
     * @param enableForceStop 为true时以绑定方式启动服务，否则普通启动
     */
    public static void startDownloadOptions(Context context, String uri, String messageId,boolean isIntercept,boolean enableForceStop) {
        // TextUtils.isEmpty also treats null as empty, so a null URI returns here as well instead
        // of reaching Uri.parse.
        if (TextUtils.isEmpty(uri)) return;
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("title", messageId);
        intent.putExtra("isInstall", isIntercept);
        intent.setData(Uri.parse(uri));
        // BIND_AUTO_CREATE creates the service if it is not running, and the download is then
        // started from onServiceConnected rather than by a start request.
        if (enableForceStop) {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } else {
            context.startService(intent);
        }
    }
}
