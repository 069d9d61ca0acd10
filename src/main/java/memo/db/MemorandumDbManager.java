/*
 * Lazily created singleton that opens the greenDAO database file MelsaToWeather.db and keeps its
 * DaoSession for MemorandumRepository. init must be called before getDaoSession, which returns
 * null until then.
 */
package memo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsato.calendar.bean.DaoMaster;
import com.melsato.calendar.bean.DaoSession;

public class MemorandumDbManager {
    private static MemorandumDbManager INST;

    private DaoSession mDaoSession;

    private MemorandumDbManager() {

    }

    public static MemorandumDbManager getInstance() {
        // The lock plus the second null check keeps a thread that was waiting from creating
        // another instance.
        if (INST == null) {
            synchronized (MemorandumDbManager.class) {
                if (INST == null) {
                    INST = new MemorandumDbManager();
                }
            }
        }
        return INST;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public void init(Context context) {
        //初始化数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "MelsaToWeather.db");
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }
}
