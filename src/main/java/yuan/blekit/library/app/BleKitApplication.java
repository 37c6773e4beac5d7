package yuan.blekit.library.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import yuan.blekit.library.utils.greendao.GreenDaoUtils;
import yuan.wristband.db.DaoMaster;
import yuan.wristband.db.DaoSession;

/**
 * The application that owns the database: it opens GreenDaoUtils.DB_NAME at start and serves its
 * greenDAO session and the database itself.
 */
public class BleKitApplication extends Application {

    private SQLiteDatabase db;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, GreenDaoUtils.DB_NAME, null);
        db = helper.getWritableDatabase();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }
}
