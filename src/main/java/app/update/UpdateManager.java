/*
 * Holds process-wide state for the update code: the application context, the device uuid, and
 * lazily created single instances of the update checker and HTTP client. setContext must run
 * before anything calls getContext, because callers use the returned value without a null check.
 */
package app.update;

import android.content.Context;

import app.update.http.HttpClient;
import app.update.http.HttpClientImpl;

/**
 * 这里定义的是应用程序的全局变量的存放管理类
 */
public class UpdateManager {
    //每一个应用程序都有一个context对象，这里存储的就是应用程序的上下文
    private static Context context;
    //每一个应用程序的唯一标识uuid
    public static String uuid;
    //定义一个更新检查器，用于检查应用程序是否有新版本，默认为这个类
    private static UpdateCheckerImpl updateChecker;
    //定义一个http客户端，用于发送网络请求，默认为这个类
    private static HttpClientImpl httpClient;
    //定义一个初始化标志，用于判断应用程序是否已经初始化
    public static boolean isInitialized = false;

    public static Context getContext() {
        return context;
    }

    public static UpdateChecker getUpdateChecker(String uuid) {
        // The uuid is overwritten on every call, even when the checker already exists, so the most
        // recent uuid is the one sent with the next request.
        UpdateManager.uuid = uuid;
        //如果updateChecker为null，就new一个UpdateCheckerImpl
        if (updateChecker == null) {
            updateChecker = new UpdateCheckerImpl();
        }
        //如果不为null直接返回updateChecker
        return updateChecker;
    }

    public static HttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new HttpClientImpl();
        }
        return httpClient;
    }

    public static void setContext(Context context) {
        UpdateManager.context = context;
    }
}
