/*
 * Holds the app's one greenDAO session for the almanac database file "calendar.db". getInstance
 * creates the manager on the first call, checking again under the class lock so that two racing
 * threads build only one. init opens the database and stores a session, which getDaoSession then
 * hands out.
 */
package app.db.calendar;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melsato.calendar.bean.DaoMaster;
import com.melsato.calendar.bean.DaoSession;

public class CalendarDbManager {
    private static CalendarDbManager INST;

    private DaoSession mDaoSession;

    private CalendarDbManager() {

    }

    public static CalendarDbManager getInstance() {
        if (INST == null) {
            synchronized (CalendarDbManager.class) {
                if (INST == null) {
                    INST = new CalendarDbManager();
                }
            }
        }
        return INST;
    }

    /**
     * Null until init has run.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * Call once before any almanac table query. It keeps the application context, not an activity.
     * DevOpenHelper drops and recreates tables on a schema version upgrade.
     */
    public void init(Context context) {
        //初始化数据库
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "calendar.db");
        // getWritableDatabase opens or creates the file and runs any create or upgrade step on the
        // calling thread, so init does disk work where it is called.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // Calling init again builds a new helper and session and replaces the stored one.
        mDaoSession = daoMaster.newSession();
    }
}
