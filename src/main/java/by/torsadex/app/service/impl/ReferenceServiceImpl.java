/*
 * Stores favourite entries that point to error codes and maps between an entry and its error code
 * in both directions through joins on Reference.ErrorCodeId. addReference refuses a second entry
 * for the same error code.
 */
package by.torsadex.app.service.impl;

import android.app.Activity;

import by.torsadex.app.dao.DaoMaster;
import by.torsadex.app.dao.DaoSession;
import by.torsadex.app.dao.ErrorCode;
import by.torsadex.app.dao.ErrorCodeDao;
import by.torsadex.app.dao.Reference;
import by.torsadex.app.dao.ReferenceDao;
import by.torsadex.app.service.api.ReferenceService;
import by.torsadex.app.service.exception.MultiplyObject;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Реализация действий, описанных в интерфейсе ReferenceService
 */
public class ReferenceServiceImpl implements ReferenceService<ErrorCode> {
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Activity activity;

    public ReferenceServiceImpl(Activity activity, DaoMaster daoMaster, DaoSession daoSession) {
        this.daoMaster = daoMaster;
        this.daoSession = daoSession;
        this.activity = activity;
    }

    @Override
    public long addReference(Reference reference) {
        // Checks for an entry with the same error code first. If one exists, MultiplyObject is
        // thrown and nothing is written, so callers adding a favourite must handle it.
        Reference existingReference = daoSession.getReferenceDao().queryBuilder()
                .where(ReferenceDao.Properties.ErrorCodeId.eq(reference.getErrorCodeId()))
                .unique();
        if (existingReference != null) {
            throw new MultiplyObject();
        }
        // Returns the row id that the insert assigned.
        return daoSession.getReferenceDao().insert(reference);
    }

    @Override
    public void removeReference(long reference_id) {
        // Deleting a key that has no row changes nothing.
        daoSession.getReferenceDao().deleteByKey(reference_id);
    }

    @Override
    public ErrorCode getErrorByReferenceId(long reference_id) {
        QueryBuilder<ErrorCode> queryBuilder = daoSession.getErrorCodeDao().queryBuilder();
        // Keeps the error code whose Id equals the ErrorCodeId of the entry with the given id, or
        // returns null if there is no such entry.
        queryBuilder.join(ErrorCodeDao.Properties.Id, Reference.class, ReferenceDao.Properties.ErrorCodeId).where(ReferenceDao.Properties.Id.eq(reference_id));
        return queryBuilder.unique();
    }

    @Override
    public Reference getReferenceByErrorId(long error_id) {
        QueryBuilder<Reference> queryBuilder = daoSession.getReferenceDao().queryBuilder();
        // Filtering on the joined ErrorCode.Id selects the same rows as filtering
        // Reference.ErrorCodeId, and the result is null when the code is not a favourite.
        queryBuilder.join(ReferenceDao.Properties.ErrorCodeId, ErrorCode.class, ErrorCodeDao.Properties.Id).where(ErrorCodeDao.Properties.Id.eq(error_id));
        return queryBuilder.unique();
    }

    @Override
    public List<Reference> getAllReference() {
        return daoSession.getReferenceDao().loadAll();
    }
}
