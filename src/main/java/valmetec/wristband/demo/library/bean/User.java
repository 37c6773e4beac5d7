package valmetec.wristband.demo.library.bean;

/**
 * 描述：用户实体类
 */

public class User {
}
