/*
 * Starting or binding the service reads the intent's URL and install flag into fields.
 * onStartCommand then calls start itself, while a bound client calls start through DownloadBinder.
 * start copies both fields first, so a later intent does not change a download that is already
 * running. Each start runs on its own thread with its own OkHttpClient. The file is named after
 * the URL's MD5 from NameUtils, so the same URL always writes to the same file.
 */
package com.example.update;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.net.ServerSetting;
import app.update.ApkInstaller;
import app.update.NameUtils;
import app.update.UpdateCache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update APK of the intent's data to the app's Download folder, broadcasting its
 * progress, success or failure to this app; a finished file is marked in UpdateCache and, when
 * "isInstall" is set, handed to the installer.
 */
public class DownloadService extends Service {
    private String url;
    private boolean isInstall;

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    private void read(Intent intent) {
        url = intent.getDataString();
        isInstall = intent.getBooleanExtra("isInstall", false);
    }

    @Override
    public IBinder onBind(Intent intent) {
        read(intent);
        return new DownloadBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        read(intent);
        start();
        // If the process is killed, the system does not restart the service to resume the
        // download.
        return START_NOT_STICKY;
    }

    private void send(String action, int total, int current) {
        // setPackage keeps the broadcast within this app; both sizes count bytes.
        sendBroadcast(new Intent(action).setPackage(getPackageName())
                .putExtra("DOWNLOAD_TOTAL_SIZE", total).putExtra("DOWNLOAD_CURRENT_SIZE", current));
    }

    public void start() {
        String address = url;
        boolean install = isInstall;
        new Thread(() -> {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), NameUtils.toFileName(address) + ".apk");
            Request request = new Request.Builder().url(ServerSetting.rewrite(HttpUrl.get(address))).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, so total can be -1 in every
                // broadcast.
                int total = (int) response.body().contentLength();
                int current = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        current += n;
                        // A progress broadcast goes out after every read, so at most one per 8 KiB
                        // chunk.
                        send("intent_action_DOWNLOAD_PROGRESS_ACTION", total, current);
                    }
                }
                // The flag is set only after both streams have closed, when the file is complete.
                UpdateCache.getInstance(this).setFlag(address);
                send("intent_action_DOWNLOAD_SUCCESS_ACTION", total, current);
                if (install) {
                    ApkInstaller.installApk(this, address);
                }
            } catch (Exception e) {
                // Any failure, including an error status, deletes the partial file and reports 0
                // of 0.
                file.delete();
                send("intent_action_DOWNLOAD_FAILE_ACTION", 0, 0);
            }
        }).start();
    }
}
