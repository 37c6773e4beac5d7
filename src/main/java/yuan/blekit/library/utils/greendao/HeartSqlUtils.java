/*
 * Adds, reads and deletes heart readings through the Heart DAO, which comes from the application's
 * DAO session. Each added row is stamped with the device name and MAC that shared preferences hold
 * at that moment. The read path returns at most the ten rows whose date strings sort highest.
 * Every method needs a context whose application context is a BleKitApplication.
 */
package yuan.blekit.library.utils.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.Query;

import yuan.blekit.library.app.BleKitApplication;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.wristband.db.Heart;
import yuan.wristband.db.HeartDao;

/**
 * Heart数据库操作
 */

public class HeartSqlUtils {

    /**
     * 获取HeartDao对象
     */
    private static HeartDao getHeartDao(Context context) {
        // The cast throws ClassCastException if the application object is not a BleKitApplication.
        return ((BleKitApplication) context.getApplicationContext()).getDaoSession().getHeartDao();
    }

    /**
     * 获取DataBase对象
     */
    private static SQLiteDatabase getDb(Context context) {
        return ((BleKitApplication) context.getApplicationContext()).getDb();
    }

    /**
     * 为数据库添加新的Heart
     */
    public static void addHeart(Context context, String strDate, int value) {

        Heart heart = new Heart();
        heart.setStrDate(strDate);
        heart.setValue(value);

        // Name and MAC are read from preferences when the row is inserted; the caller does not
        // pass them in.
        heart.setBleName(SharedPreferencesUtils.getBleName(context));
        heart.setBleMac(SharedPreferencesUtils.getBleMac(context));

        //插入到数据库，返回添加到数据的主键值
        long result = getHeartDao(context).insert(heart);
        LogUtils.e("HeartSqlUtils", "result=" + result);
    }


    /**
     * 查询数据库Heart
     */
    public static List<Heart> queryAllHeartSqlByDate(Context context) {

        // The sort is on the date string, so the order is lexical; newest-first holds only when
        // every date string has the same year-first, fixed-width format.
        Query<Heart> query = getHeartDao(context).queryBuilder()
                .orderDesc(HeartDao.Properties.StrDate)
                .limit(10)
                .build();

        List<Heart> list = query.list();
        // An empty result is replaced with a new ArrayList, and the caller gets a list in every
        // case.
        if (list.size() <= 0) {
            list = new ArrayList<>();
        }

        return list;
    }

    /**
     * 删除全部
     */
    public static void deleteAll(Context context) {
        // This removes every heart row, whichever device recorded it.
        getHeartDao(context).deleteAll();
    }

    /**
     * 删除某一个
     */
    public static void deleteHeart(Context context, Heart Heart) {
        getHeartDao(context).delete(Heart);
    }
}
