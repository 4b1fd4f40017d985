/*
 * Maps Reference entries to the REFERENCE table, which stores one required error code id per row.
 * Unlike the other DAOs, it keeps its DaoSession and hands it to each entity in attachEntity. That
 * lets a loaded or inserted Reference load its ErrorCode and update, refresh or delete itself.
 * ServicesTest expects delete on a Reference made with new to throw DaoException.
 */
package by.torsadex.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "REFERENCE".
 */
public class ReferenceDao extends AbstractDao<Reference, Long> {

    public static final String TABLENAME = "REFERENCE";

    /**
     * Properties of entity Reference.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class, a primitive type: the column is NOT NULL, so binding and reading have no
         * null case.
         */
        public final static Property ErrorCodeId = new Property(1, long.class, "errorCodeId", false, "ERROR_CODE_ID");
    }

    private DaoSession daoSession;

    public ReferenceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"REFERENCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ERROR_CODE_ID\" INTEGER NOT NULL );"); // 1: errorCodeId
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Reference entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, matching the NOT NULL column; an id of 0 is stored as 0.
        stmt.bindLong(2, entity.getErrorCodeId());
    }

    @Override
    protected void attachEntity(Reference entity) {
        // After the super call, the session is set, so every entity greenDAO attaches can use the
        // session-backed calls.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Reference readEntity(Cursor cursor, int offset) {
        return new Reference( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1)); // errorCodeId
    }

    @Override
    public void readEntity(Cursor cursor, Reference entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setErrorCodeId(cursor.getLong(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(Reference entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Reference entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
