/*
 * Moves Wristband objects to and from the WRISTBAND table. createTable and dropTable shape the
 * table, bindValues writes an entity into an insert or update statement, readEntity and readKey
 * read a cursor row back, and updateKeyAfterInsert puts the new row id into the entity. One column
 * order, _id, STR_DATE, TIME, TYPE, VALUE, BLE_NAME, BLE_MAC, is shared by the Properties
 * ordinals, the bind positions and the cursor indexes. For TYPE, that means ordinal 3, bind
 * position 4 and cursor index offset + 3.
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
 * DAO for table "WRISTBAND", in greenDAO's generated form.
 */
public class WristbandDao extends AbstractDao<Wristband, Long> {

    public static final String TABLENAME = "WRISTBAND";

    /**
     * Properties of entity Wristband.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 6 in table order, and each bind position is the ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StrDate = new Property(1, String.class, "strDate", false, "STR_DATE");
        public final static Property Time = new Property(2, int.class, "time", false, "TIME");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Value = new Property(4, double.class, "value", false, "VALUE");
        public final static Property BleName = new Property(5, String.class, "bleName", false, "BLE_NAME");
        public final static Property BleMac = new Property(6, String.class, "bleMac", false, "BLE_MAC");
    }

    public WristbandDao(DaoConfig config) {
        super(config);
    }

    public WristbandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true lets the call run on a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WRISTBAND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STR_DATE\" TEXT," + // 1: strDate
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"TYPE\" INTEGER," + // 3: type
                "\"VALUE\" REAL NOT NULL ," + // 4: value
                "\"BLE_NAME\" TEXT," + // 5: bleName
                "\"BLE_MAC\" TEXT);"); // 6: bleMac
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the DROP fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRISTBAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Wristband entity) {
        // Fields that are null below are skipped, so without clearing, the reused statement would
        // keep the previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id binds nothing, so _id is NULL and SQLite picks the next AUTOINCREMENT value.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String strDate = entity.getStrDate();
        if (strDate != null) {
            stmt.bindString(2, strDate);
        }
        // TIME here and VALUE below come from primitives and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getTime());

        Integer type = entity.getType();
        // Unboxed only when present; a null type leaves position 4 as NULL.
        if (type != null) {
            stmt.bindLong(4, type);
        }
        stmt.bindDouble(5, entity.getValue());

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(6, bleName);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(7, bleMac);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Wristband entity) {
        // Same steps as the DatabaseStatement overload, for a plain SQLiteStatement; keep the two
        // in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String strDate = entity.getStrDate();
        if (strDate != null) {
            stmt.bindString(2, strDate);
        }
        stmt.bindLong(3, entity.getTime());

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
        stmt.bindDouble(5, entity.getValue());

        String bleName = entity.getBleName();
        if (bleName != null) {
            stmt.bindString(6, bleName);
        }

        String bleMac = entity.getBleMac();
        if (bleMac != null) {
            stmt.bindString(7, bleMac);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Wristband readEntity(Cursor cursor, int offset) {
        // The row holds this entity's seven columns starting at offset; with offset 0, for
        // example, the type is at index 3 and the MAC at index 6. Nullable columns go through
        // isNull so that NULL becomes null, not 0 or an empty value.
        Wristband entity = new Wristband( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // strDate
                cursor.getInt(offset + 2), // time
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
                cursor.getDouble(offset + 4), // value
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bleName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // bleMac
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Wristband entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStrDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getInt(offset + 2));
        // type is the only integer field read through isNull, so a NULL TYPE stays null.
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setValue(cursor.getDouble(offset + 4));
        entity.setBleName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBleMac(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Wristband entity, long rowId) {
        // Runs after an insert with the new row id, so the caller's object then holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wristband entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Wristband entity) {
        // Calls getId without a null check, unlike getKey, so the entity must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
