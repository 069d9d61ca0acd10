/*
 * Holds one greenDAO session. For each of the eight DAO classes it takes the config that DaoMaster
 * registered, clones it, gives the clone an identity scope of the requested type, builds the DAO
 * on it and registers that DAO under its entity class. The session's generic entity methods find a
 * DAO through that class registration, and callers can also reach each DAO through its getter.
 * Because the scopes go on the clones, the configs in the shared map are left alone, and clear()
 * empties only this session's scopes.
 */
package com.melsato.calendar.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies, kept beside the DAOs because clear() works on these rather than
     * on the DAOs.
     */
    private final DaoConfig calendarAdvicesEntityDaoConfig;
    private final DaoConfig calendarBjEntityDaoConfig;
    private final DaoConfig calendarExplainEntityDaoConfig;
    private final DaoConfig calendarIndexEntityDaoConfig;
    private final DaoConfig calendarWxEntityDaoConfig;
    private final DaoConfig calendarYjEntityDaoConfig;
    private final DaoConfig dreamsEntityDaoConfig;
    private final DaoConfig memorandumEntityDaoConfig;

    private final CalendarAdvicesEntityDao calendarAdvicesEntityDao;
    private final CalendarBjEntityDao calendarBjEntityDao;
    private final CalendarExplainEntityDao calendarExplainEntityDao;
    private final CalendarIndexEntityDao calendarIndexEntityDao;
    private final CalendarWxEntityDao calendarWxEntityDao;
    private final CalendarYjEntityDao calendarYjEntityDao;
    private final DreamsEntityDao dreamsEntityDao;
    private final MemorandumEntityDao memorandumEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map comes from DaoMaster; if a class is missing there, get returns null and this
        // line throws a NullPointerException.
        calendarAdvicesEntityDaoConfig = daoConfigMap.get(CalendarAdvicesEntityDao.class).clone();
        // The scope is set on the clone, not on the map's entry, so two sessions created with
        // different IdentityScopeType values do not affect each other's configs.
        calendarAdvicesEntityDaoConfig.initIdentityScope(type);

        calendarBjEntityDaoConfig = daoConfigMap.get(CalendarBjEntityDao.class).clone();
        calendarBjEntityDaoConfig.initIdentityScope(type);

        calendarExplainEntityDaoConfig = daoConfigMap.get(CalendarExplainEntityDao.class).clone();
        calendarExplainEntityDaoConfig.initIdentityScope(type);

        calendarIndexEntityDaoConfig = daoConfigMap.get(CalendarIndexEntityDao.class).clone();
        calendarIndexEntityDaoConfig.initIdentityScope(type);

        calendarWxEntityDaoConfig = daoConfigMap.get(CalendarWxEntityDao.class).clone();
        calendarWxEntityDaoConfig.initIdentityScope(type);

        calendarYjEntityDaoConfig = daoConfigMap.get(CalendarYjEntityDao.class).clone();
        calendarYjEntityDaoConfig.initIdentityScope(type);

        dreamsEntityDaoConfig = daoConfigMap.get(DreamsEntityDao.class).clone();
        dreamsEntityDaoConfig.initIdentityScope(type);

        memorandumEntityDaoConfig = daoConfigMap.get(MemorandumEntityDao.class).clone();
        memorandumEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has its identity scope, since the DAO picks up
        // the config's scope when it is constructed.
        calendarAdvicesEntityDao = new CalendarAdvicesEntityDao(calendarAdvicesEntityDaoConfig, this);
        calendarBjEntityDao = new CalendarBjEntityDao(calendarBjEntityDaoConfig, this);
        calendarExplainEntityDao = new CalendarExplainEntityDao(calendarExplainEntityDaoConfig, this);
        calendarIndexEntityDao = new CalendarIndexEntityDao(calendarIndexEntityDaoConfig, this);
        calendarWxEntityDao = new CalendarWxEntityDao(calendarWxEntityDaoConfig, this);
        calendarYjEntityDao = new CalendarYjEntityDao(calendarYjEntityDaoConfig, this);
        dreamsEntityDao = new DreamsEntityDao(dreamsEntityDaoConfig, this);
        memorandumEntityDao = new MemorandumEntityDao(memorandumEntityDaoConfig, this);

        // Registering under the entity class lets the session's inherited methods that take an
        // entity or an entity class, such as insert or load, pick the matching DAO.
        registerDao(CalendarAdvicesEntity.class, calendarAdvicesEntityDao);
        registerDao(CalendarBjEntity.class, calendarBjEntityDao);
        registerDao(CalendarExplainEntity.class, calendarExplainEntityDao);
        registerDao(CalendarIndexEntity.class, calendarIndexEntityDao);
        registerDao(CalendarWxEntity.class, calendarWxEntityDao);
        registerDao(CalendarYjEntity.class, calendarYjEntityDao);
        registerDao(DreamsEntity.class, dreamsEntityDao);
        registerDao(MemorandumEntity.class, memorandumEntityDao);
    }
    
    public void clear() {
        // Empties the cached entities of all eight configs, so later reads go back to the database
        // instead of returning instances loaded earlier.
        calendarAdvicesEntityDaoConfig.clearIdentityScope();
        calendarBjEntityDaoConfig.clearIdentityScope();
        calendarExplainEntityDaoConfig.clearIdentityScope();
        calendarIndexEntityDaoConfig.clearIdentityScope();
        calendarWxEntityDaoConfig.clearIdentityScope();
        calendarYjEntityDaoConfig.clearIdentityScope();
        dreamsEntityDaoConfig.clearIdentityScope();
        memorandumEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO instance created in the constructor, which stays the same for
     * the session's lifetime.
     */
    public CalendarAdvicesEntityDao getCalendarAdvicesEntityDao() {
        return calendarAdvicesEntityDao;
    }

    public CalendarBjEntityDao getCalendarBjEntityDao() {
        return calendarBjEntityDao;
    }

    public CalendarExplainEntityDao getCalendarExplainEntityDao() {
        return calendarExplainEntityDao;
    }

    public CalendarIndexEntityDao getCalendarIndexEntityDao() {
        return calendarIndexEntityDao;
    }

    public CalendarWxEntityDao getCalendarWxEntityDao() {
        return calendarWxEntityDao;
    }

    public CalendarYjEntityDao getCalendarYjEntityDao() {
        return calendarYjEntityDao;
    }

    public DreamsEntityDao getDreamsEntityDao() {
        return dreamsEntityDao;
    }

    public MemorandumEntityDao getMemorandumEntityDao() {
        return memorandumEntityDao;
    }

}
