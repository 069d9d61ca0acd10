/*
 * Query helpers over the dream table, each reading through the DaoSession from DreamDbManager, so
 * that manager must be initialised first. Lookups go by exact question, substring of the question,
 * type, or random id, and none of them write.
 */
package dream.db;

import com.melsato.calendar.bean.DreamsEntity;
import com.melsato.calendar.bean.DreamsEntityDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DreamRepository {
    private static DreamRepository INST;

    /**
     * The repository keeps no fields, so every call here returns an object that behaves the same.
     */
    public static DreamRepository getInstance() {
        if (INST == null) {
            synchronized (DreamRepository.class) {
                INST = new DreamRepository();
            }
        }
        return INST;
    }

    /**
     * Returns only the first matching row; when no row has this question, get(0) throws
     * IndexOutOfBoundsException.
     */
    public DreamsEntity findByQuestion(String question) {
        return DreamDbManager.getInstance().getDaoSession().getDreamsEntityDao().queryBuilder().where(DreamsEntityDao.Properties.Question.eq(question)).list().get(0);

    }

    /**
     * Wrapping the keyword in % gives a substring match, and a keyword containing % or _ is itself
     * treated as a LIKE wildcard.
     */
    public List<DreamsEntity> searchByKeyword(String keyword) {
        List<DreamsEntity> list = DreamDbManager.getInstance().getDaoSession().getDreamsEntityDao().queryBuilder().where(DreamsEntityDao.Properties.Question.like("%" + keyword + "%")).list();
        // An empty result is replaced by one placeholder entity whose only field set is the
        // question, so callers get a one-element list instead of an empty one.
        if (list.size() == 0) {
            DreamsEntity entity = new DreamsEntity();
            entity.setQuestion("无相关梦境");
            list.add(entity);
        }
        return list;
    }

    public List<DreamsEntity> findByType(int type) {
        return DreamDbManager.getInstance().getDaoSession().getDreamsEntityDao().queryBuilder().where(DreamsEntityDao.Properties.Type.eq(type)).list();
    }

    /**
     * 随机查询8个简单的梦境
     */
    public List<DreamsEntity> randomShortDreams() {
        List<DreamsEntity> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Draws an id from 0 to 5104; it is compared as a string against the Id property.
            int id = new Random().nextInt(5105);
            List<DreamsEntity> entities = DreamDbManager.getInstance().getDaoSession().getDreamsEntityDao().queryBuilder().where(DreamsEntityDao.Properties.Id.eq(id + "")).list();
            // Only rows whose question is at most four characters count; i-- repeats the draw, so
            // the loop runs until eight such rows are found, and the same row can be added twice.
            if (entities.size() != 0 && entities.get(0).getQuestion().length() <= 4) {
                list.add(entities.get(0));
            } else {
                i--;
            }
        }
        return list;
    }
}
