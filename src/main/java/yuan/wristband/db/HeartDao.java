/*
 * Moves Heart objects to and from the HEART table. createTable and dropTable shape the table,
 * bindValues writes an entity into an insert or update statement, readEntity and readKey read a
 * cursor row back, and updateKeyAfterInsert stores the new row id. All of them share one column
 * order: _id, STR_DATE, VALUE, BLE_NAME, BLE_MAC. Each bind position is the Properties ordinal
 * plus one, and each cursor index is offset plus the ordinal.
 */
package yuan.wristband.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEART", in greenDAO's generated form.
 */
public class HeartDao extends AbstractDao<Heart, Long> {

    public static final String TABLENAME = "HEART";

    /**
     * Properties of entity Heart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's place in the table; _id is the key, the one column marked
         * true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StrDate = new Property(1, String.class, "strDate", false, "STR_DATE");
        public final static Property Value = new Property(2, int.class, "value", false, "VALUE");
        public final static Property BleName = new Property(3, String.class, "bleName", false, "BLE_NAME");
        public final static Property BleMac = new Property(4, String.class, "bleMac", false, "BLE_MAC");
    }

    public HeartDao(DaoConfig config) {
        super(config);
    }

    public HeartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS "HEART" and does
        // nothing when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEART\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STR_DATE\" TEXT," + // 1: strDate
                "\"VALUE\" INTEGER NOT NULL ," + // 2: value
                "\"BLE_NAME\" TEXT," + // 3: bleName
                "\"BLE_MAC\" TEXT);"); // 4: bleMac
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Heart entity) {
        // The statement is reused, and a null field below binds nothing, so old values must be
        // cleared or they would carry over.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns the next AUTOINCREMENT id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String strDate = entity.getStrDate();
        if (strDate != null) {
            stmt.bindString(2, strDate);
        }
        // value is a primitive, so it is always bound, matching VALUE INTEGER NOT NULL.
        stmt.bindLong(3, entity.getValue());

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(4, bleName);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(5, bleMac);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Heart entity) {
        // Same bindings as the DatabaseStatement overload, for a plain SQLiteStatement; the two
        // must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String strDate = entity.getStrDate();
        if (strDate != null) {
            stmt.bindString(2, strDate);
        }
        stmt.bindLong(3, entity.getValue());

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(4, bleName);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(5, bleMac);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Heart readEntity(Cursor cursor, int offset) {
        // Reads five columns from offset to offset + 4; the nullable ones go through isNull so
        // that a NULL id becomes null rather than 0.
        Heart entity = new Heart( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strDate
                cursor.getInt(offset + 2), // value
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bleName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bleMac
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Heart entity, int offset) {
        // Refills an existing object from the same columns, in the same order as the readEntity
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.getInt(offset + 2));
        entity.setBleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBleMac(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Heart entity, long rowId) {
        // Runs after an insert with SQLite's row id, so the caller's object now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Heart entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Heart entity) {
        // Unlike getKey, this calls getId with no null check, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
