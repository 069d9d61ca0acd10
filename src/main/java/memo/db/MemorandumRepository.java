/*
 * Saves, deletes and lists memo entities through the DaoSession from MemorandumDbManager, which
 * must be initialised first. The repository itself holds no state; every call goes straight to the
 * session.
 */
package memo.db;

import com.melsato.calendar.bean.MemorandumEntity;
import com.melsato.calendar.bean.MemorandumEntityDao;

import java.util.List;

public class MemorandumRepository {
    private static MemorandumRepository INST;

    public static MemorandumRepository getInstance() {
        if (INST == null) {
            synchronized (MemorandumRepository.class) {
                INST = new MemorandumRepository();
            }
        }
        return INST;
    }

    /**
     * insertOrReplace overwrites any stored row with the same primary key instead of failing on
     * the duplicate.
     */
    public void save(MemorandumEntity data) {
        MemorandumDbManager.getInstance().getDaoSession().getMemorandumEntityDao().insertOrReplace(data);
    }

    /**
     * Removes the row with this primary key; a key with no row leaves the table unchanged.
     */
    public void deleteById(long id) {
        MemorandumDbManager.getInstance().getDaoSession().getMemorandumEntityDao().deleteByKey(id);
    }


    /**
     * Sorted by id in descending order, so rows with higher ids come first.
     */
    public List<MemorandumEntity> loadAllDesc() {
        return MemorandumDbManager.getInstance().getDaoSession().getMemorandumEntityDao()
                .queryBuilder().orderDesc(MemorandumEntityDao.Properties.Id)
                .list();
    }
}
