/*
 * Lazily created singleton that opens the greenDAO database file dreams.db and keeps one
 * DaoSession for it. init must run before getDaoSession, which returns null until then;
 * DreamRepository reaches the data only through this session.
 */
package dream.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsato.calendar.bean.DaoMaster;
import com.melsato.calendar.bean.DaoSession;

public class DreamDbManager {
    private static DreamDbManager INST;

    private DaoSession mDaoSession;

    private DreamDbManager() {

    }

    /**
     * The second null check inside the lock stops a thread that waited on the lock from replacing
     * the instance another thread just created.
     */
    public static DreamDbManager getInstance() {
        if (INST == null) {
            synchronized (DreamDbManager.class) {
                if (INST == null) {
                    INST = new DreamDbManager();
                }
            }
        }
        return INST;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Using the application context keeps the helper from holding on to a short-lived context;
     * calling init again replaces the stored session.
     */
    public void init(Context context) {
        //初始化数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "dreams.db");
        // Opens or creates the database file on the calling thread before the session is built on
        // it.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }
}
