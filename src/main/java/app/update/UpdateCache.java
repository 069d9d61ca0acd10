/*
 * Persists the result of an update check in one private SharedPreferences file: new version
 * number, download URL, its description, the force flag and the whole update data as Gson JSON,
 * plus boolean download flags keyed by URL. One process-wide instance is built from the first
 * context passed in. Writers use apply(), which updates the in-memory values at once and saves to
 * disk in the background, so a read right after a write already sees the new value.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.update.bean.UpdateData;
import com.google.gson.Gson;

/**
 * 版本更新缓存类
 * 缓存是使用SharedPreferences
 * 该类采用单例模式设计，负责管理应用程序版本更新相关的缓存数据
 */
public class UpdateCache {
    /** 单例实例 */
    private static UpdateCache instance;
    /** 同步锁对象 */
    private static Object lock = new Object();
    /** 上下文环境 */
    private Context context;
    /** SharedPreferences偏好设置实例 */
    private SharedPreferences prefs;
    /** 偏好设置文件名称 */
    private final String PREFS_NAME = "c_l_o_u_d";
    /** 应用版本代码 */
    private int versionCode;
    /** 更新下载链接 */
    private String updateUrl;

    /**
     * 私有构造函数，初始化SharedPreferences
     *
     * @param context 上下文环境
     */
    private UpdateCache(Context context) {
        this.context = context;
        //使用SharedPreferences
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 获取UpdateCache的单例实例
     * 采用双重检查锁定模式确保线程安全
     *
     * @param context 上下文环境，用于初始化SharedPreferences
     * @return UpdateCache的单例实例
     */
    public static UpdateCache getInstance(Context context) {
        //首先判断instance是否为null了
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    //如果为空，就新建
                    instance = new UpdateCache(context);
                }
            }
        }
        // Only the context of the first call reaches the constructor; later calls get this same
        // instance whatever context they pass.
        return instance;
    }

    /**
     * 获取指定键的下载状态标志
     *
     * @param key 用于标识下载任务的键值
     * @return 下载任务的完成状态，true表示已完成，false表示未完成
     */
    public Boolean getFlag(String key) {
        // The key is whatever the caller passes; isApkDownloaded uses the raw download URL, so
        // these flags share one file with fixed keys such as newVersion and isforce. A missing key
        // reads as false.
        return prefs.getBoolean(key, false);
    }

    /**
     * 获取新版本号
     *
     * @return 保存的新版本号，如果没有设置则返回0
     */
    public int getNewVersion() {
        return prefs.getInt("newVersion",0);
    }

    /**
     * 获取更新数据对象
     * 从SharedPreferences中读取JSON格式的更新数据并反序列化为UpdateData对象
     *
     * @return UpdateData对象，如果数据不存在或为空则返回null
     */
    public UpdateData getUpdateData() {
        // A missing key and a stored empty string both give "" and therefore null; otherwise Gson
        // rebuilds UpdateData from the JSON written by setUpdateData.
        String json =prefs.getString("UpdateData", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UpdateData.class);
    }

    /**
     * 获取是否强制更新的标志
     *
     * @return true表示需要强制更新，false表示可以选择更新
     */
    public boolean isForce(){
        return prefs.getBoolean("isforce",false);
    }

    /**
     * 获取上传标题
     *
     * @return 返回存储的上传标题字符串，如果未设置则返回空字符串
     */
    public String getUploadTitle(){
        return prefs.getString("uploadTitle","");
    }

    /**
     * 获取上传URL地址
     * @return 返回SharedPreferences中存储的上传地址，如果不存在则返回空字符串
     */
    public String getUploadUrl(){
       return prefs.getString("uploadUrl","");
    }

    /**
     * 设置文件下载标志位
     *
     * @param key 用于标识文件的键值
     */
    public void setFlag(String key) {
        // Only true is ever written by this class, so once set, a flag stays set for that key.
        prefs.edit().putBoolean(key,true).apply();
    }

    /**
     * 设置新版本号
     *
     * @param version 新版本的版本号，类型为整数
     */
    public void setNewVersion(int version) {
        prefs.edit().putInt("newVersion",version).apply();
    }

    /**
     * 设置更新数据对象到SharedPreferences中
     *
     * @param updateData 更新数据对象
     */
    public void setUpdateData(UpdateData updateData) {
        Gson gson = new Gson();
        // Passing null stores Gson's text "null", which getUpdateData then reads back as null too.
        String json = gson.toJson(updateData);
        prefs.edit().putString("UpdateData", json).apply();
    }

    /**
     * 设置是否强制更新的标志
     *
     * @param force 是否强制更新 true表示强制更新，false表示不强制更新
     */
    public void setForce(boolean force){
        prefs.edit().putBoolean("isforce",force).apply();
    }

    /**
     * 设置上传标题到SharedPreferences
     *
     * @param uploadTitle 要上传的标题内容
     */
    public void setUploadTitle(String uploadTitle){
        prefs.edit().putString("uploadTitle",uploadTitle).apply();
    }

    /**
     * 设置上传URL到SharedPreferences中
     *
     * @param uploadUrl 需要保存的上传地址URL字符串
     */
    public void setUploadUrl(String uploadUrl){
        prefs.edit().putString("uploadUrl",uploadUrl).apply();
    }
}
