/*
 * Maps BrandError link rows to the BRAND_ERROR table: "_id", then BRAND_ID and ERROR_ID as plain
 * INTEGER columns. Each Long is bound only when not null, so a missing brand or error id is stored
 * as SQL NULL and read back as null rather than 0. The column positions in Properties,
 * createTable, bindValues and both readEntity methods must agree; adding a column means changing
 * all of them.
 */
package by.torsadex.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BRAND_ERROR".
 */
public class BrandErrorDao extends AbstractDao<BrandError, Long> {

    public static final String TABLENAME = "BRAND_ERROR";

    /**
     * Properties of entity BrandError.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BrandId = new Property(1, Long.class, "brandId", false, "BRAND_ID");
        public final static Property ErrorId = new Property(2, Long.class, "errorId", false, "ERROR_ID");
    }

    public BrandErrorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No REFERENCES clause, so the table itself does not tie these ids to BRAND or ERROR_CODE
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND_ERROR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BRAND_ID\" INTEGER," + // 1: brandId
                "\"ERROR_ID\" INTEGER);"); // 2: errorId
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BrandError entity) {
        // Needed because the statement is reused: without it, a null brandId would keep the
        // previous row's value at position 2.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        Long brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindLong(2, brandId);
        }
        Long errorId = entity.getErrorId();
        if (errorId != null) {
            stmt.bindLong(3, errorId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrandError readEntity(Cursor cursor, int offset) {
        return new BrandError( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // brandId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2)); // errorId
    }

    @Override
    public void readEntity(Cursor cursor, BrandError entity, int offset) {
        // Refills an object greenDAO already holds, instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBrandId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setErrorId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(BrandError entity, long rowId) {
        // The returned id is the key greenDAO files the entity under in its identity scope.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrandError entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
