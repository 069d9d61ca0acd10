/*
 * Application entry point. When the class loads, it registers global pull-to-refresh header and
 * footer factories; multidex is installed before anything else. On create it stores itself in
 * instance and initializes the AppHelp helper. On first launch it assigns a random UUID and copies
 * two bundled SQLite files from assets into the app database directory; on later launches it runs
 * initAnalytics instead. Either way it then hooks PictureSelector to this class through IApp and
 * initializes the memorandum, calendar and dream database managers.
 */
package com.melsato.calendar;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import app.db.calendar.CalendarDbManager;
import dream.db.DreamDbManager;
import memo.db.MemorandumDbManager;
import app.help.AppHelp;
import app.update.UpdateManager;
import app.util.AppUtils;
import app.util.PictureSelectorEngineImpl;

import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class MainApplication extends Application implements IApp {

    /**
     * Set in onCreate, so it is null until the application has been created.
     */
    public static MainApplication instance;
    private static final String umengAppKey = "YOUR_UMENG_APP_KEY";     //友盟key
    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Every header created this way applies the bg and text_color resources as the
                // layout's primary colors.
                layout.setPrimaryColorsId(R.color.bg,R.color.text_color);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * Streams assets/db/<name> to the path getDatabasePath gives for that name, creating its
     * parent directory first; any existing file there is overwritten.
     */
    private void copyAssetDatabase(String name) throws IOException {
        InputStream inputStream = getAssets().open("db/" + name);
        File dbFile = getDatabasePath(name);
        dbFile.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(dbFile);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the loop.
        while ((len = inputStream.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        out.flush();
        out.close();
        inputStream.close();
    }

    @Override
    public void attachBaseContext(Context base) {//安卓应用的分包
        super.attachBaseContext(base);
        // Installed right after super so classes from secondary dex files can load before onCreate
        // runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppHelp util = AppHelp.obtain();
        util.init(this);


        // On the first launch analytics is skipped; markNotFirst runs after both copies, so a
        // failed copy is retried on the next launch.
        if (util.isFirst()) {
            util.setUuid(UUID.randomUUID().toString());
            try {
                // Both copies run before the database managers are initialized below.
                copyAssetDatabase("calendar.db");
                copyAssetDatabase("dreams.db");
                util.markNotFirst();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        } else {
            initAnalytics();
        }
        PictureAppMaster.getInstance().setApp(this); //PictureSelector 初始化
        MemorandumDbManager.getInstance().init(this);
        CalendarDbManager.getInstance().init(this);
        DreamDbManager.getInstance().init(this);
    }

    public void initAnalytics() {

        // UpdateManager gets the application context here, so it is set only on launches that run
        // initAnalytics.
        UpdateManager.setContext(this);
        // The last argument, the push secret, is passed as null.
        UMConfigure.init(this,  //应用申请友盟统计分配的APPKEY
                umengAppKey,
                AppUtils.getChannel(""), //渠道名称
                UMConfigure.DEVICE_TYPE_PHONE,
                null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new PictureSelectorEngineImpl();
    }

    @Override
    public Context getAppContext() {
        return this;
    }
}
