/*
 * Builds one greenDAO session over an open database. For each of the four entity DAOs it copies
 * the configuration, gives the copy an identity scope of the requested type, creates the DAO
 * against it and registers it under its entity class. The getters return these same DAO instances
 * for the session's life, and clear() empties their caches.
 */
package by.torsadex.app.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig brandDaoConfig;
    private final DaoConfig brandErrorDaoConfig;
    private final DaoConfig errorCodeDaoConfig;
    private final DaoConfig referenceDaoConfig;

    private final BrandDao brandDao;
    private final BrandErrorDao brandErrorDao;
    private final ErrorCodeDao errorCodeDao;
    private final ReferenceDao referenceDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is its own rather than one shared
        // through the map. Each of the four DAO classes needs an entry in the map, or get returns
        // null and construction fails.
        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        brandDaoConfig.initIdentityScope(type);

        brandErrorDaoConfig = daoConfigMap.get(BrandErrorDao.class).clone();
        brandErrorDaoConfig.initIdentityScope(type);

        errorCodeDaoConfig = daoConfigMap.get(ErrorCodeDao.class).clone();
        errorCodeDaoConfig.initIdentityScope(type);

        referenceDaoConfig = daoConfigMap.get(ReferenceDao.class).clone();
        referenceDaoConfig.initIdentityScope(type);

        brandDao = new BrandDao(brandDaoConfig, this);
        brandErrorDao = new BrandErrorDao(brandErrorDaoConfig, this);
        errorCodeDao = new ErrorCodeDao(errorCodeDaoConfig, this);
        referenceDao = new ReferenceDao(referenceDaoConfig, this);

        // Registering maps each entity class to its DAO, so the generic AbstractDaoSession calls
        // can route an entity to the right DAO.
        registerDao(Brand.class, brandDao);
        registerDao(BrandError.class, brandErrorDao);
        registerDao(ErrorCode.class, errorCodeDao);
        registerDao(Reference.class, referenceDao);
    }
    
    /**
     * Drops the cached entities from all four identity scopes.
     */
    public void clear() {
        brandDaoConfig.getIdentityScope().clear();
        brandErrorDaoConfig.getIdentityScope().clear();
        errorCodeDaoConfig.getIdentityScope().clear();
        referenceDaoConfig.getIdentityScope().clear();
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public BrandErrorDao getBrandErrorDao() {
        return brandErrorDao;
    }

    public ErrorCodeDao getErrorCodeDao() {
        return errorCodeDao;
    }

    public ReferenceDao getReferenceDao() {
        return referenceDao;
    }

}
