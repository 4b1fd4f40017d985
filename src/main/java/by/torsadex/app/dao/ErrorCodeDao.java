/*
 * Maps ErrorCode entries to the ERROR_CODE table: "_id", the code name such as P0300, and a
 * Russian and an English description. DetailActivity picks one of the two description columns, so
 * both are kept as nullable TEXT. Writing uses positions from 1 in bindValues, and reading uses
 * offsets from 0 in readEntity; column n of Properties is parameter n+1. readKey and getKey give
 * the same id from a row or from an object, so greenDAO can find entities it already holds.
 */
package by.torsadex.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ERROR_CODE".
 */
public class ErrorCodeDao extends AbstractDao<ErrorCode, Long> {

    public static final String TABLENAME = "ERROR_CODE";

    /**
     * Properties of entity ErrorCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Rus_description = new Property(2, String.class, "rus_description", false, "RUS_DESCRIPTION");
        public final static Property En_description = new Property(3, String.class, "en_description", false, "EN_DESCRIPTION");
    }

    public ErrorCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This order sets the cursor offsets used below: name at 1, rus_description at 2,
        // en_description at 3.
        db.execSQL("CREATE TABLE " + constraint + "\"ERROR_CODE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"RUS_DESCRIPTION\" TEXT," + // 2: rus_description
                "\"EN_DESCRIPTION\" TEXT);"); // 3: en_description
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ErrorCode entity) {
        // Clears the reused statement, so a null description is stored as NULL and not as the
        // previous entity's text.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String rus_description = entity.getRus_description();
        if (rus_description != null) {
            // Position 3 is rus_description, index 2 in Properties; a slip of one here would store
            // the Russian text in the wrong column.
            stmt.bindString(3, rus_description);
        }
        String en_description = entity.getEn_description();
        if (en_description != null) {
            stmt.bindString(4, en_description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ErrorCode readEntity(Cursor cursor, int offset) {
        // Built through the four-argument constructor in column order. A NULL description stays
        // null, which a TextView shows as empty text.
        return new ErrorCode( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // rus_description
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)); // en_description
    }

    @Override
    public void readEntity(Cursor cursor, ErrorCode entity, int offset) {
        // Refills an instance greenDAO already holds, so a refresh keeps the same object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRus_description(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEn_description(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(ErrorCode entity, long rowId) {
        // For example, an insert with a null id that SQLite places at row 14 sets the id to 14 and
        // returns 14.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ErrorCode entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
