/*
 * Holds the single constant that names the database; the class has no methods.
 */
package yuan.blekit.library.utils.greendao;

/**
 * GREENDAO数据库工具
 */

public class GreenDaoUtils {

    public static final String DB_NAME = "blekitdb"; //数据库名称

}
