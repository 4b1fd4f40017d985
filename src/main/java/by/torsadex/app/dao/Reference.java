package by.torsadex.app.dao;

import de.greenrobot.dao.DaoException;

public class Reference {

    private Long id;
    private long errorCodeId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ReferenceDao myDao;

    private ErrorCode error;
    /**
     * Key the cached error was loaded for. Null means the relation has never been resolved.
     */
    private Long error__resolvedKey;

    public Reference() {
    }

    public Reference(Long id) {
        this.id = id;
    }

    public Reference(Long id, long errorCodeId) {
        this.id = id;
        this.errorCodeId = errorCodeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // myDao follows the session. Passing null detaches the entity, and delete, update and
        // refresh then throw.
        myDao = daoSession != null ? daoSession.getReferenceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getErrorCodeId() {
        return errorCodeId;
    }

    public void setErrorCodeId(long errorCodeId) {
        this.errorCodeId = errorCodeId;
    }

    /** To-one relationship, resolved on first access. */
    public ErrorCode getError() {
        long __key = this.errorCodeId;
        // Reloads whenever errorCodeId differs from the cached key. For example, after resolving
        // 5, calling setErrorCodeId(7) makes the next call load 7. The load runs outside the lock;
        // only the pair assignment is synchronized, so error and its key change together.
        if (error__resolvedKey == null || !error__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ErrorCodeDao targetDao = daoSession.getErrorCodeDao();
            ErrorCode errorNew = targetDao.load(__key);
            synchronized (this) {
                error = errorNew;
            	error__resolvedKey = __key;
            }
        }
        return error;
    }

    public void setError(ErrorCode error) {
        // errorCodeId is a primitive long, so a null relation has no value to store.
        if (error == null) {
            throw new DaoException("To-one property 'errorCodeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.error = error;
            // Unboxing the Long id throws NullPointerException for an ErrorCode that has no id
            // yet.
            errorCodeId = error.getId();
            error__resolvedKey = errorCodeId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
