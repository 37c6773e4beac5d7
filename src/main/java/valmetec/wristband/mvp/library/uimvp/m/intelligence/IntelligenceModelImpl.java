/*
 * Builds the menu entries for the intelligence screen and hands them to a listener, re-reading
 * saved settings and wristband connection state on each request. Each public overload calls its
 * private counterpart and passes the fresh list to the listener's setter. The private getAllMenu
 * starts from the six-entry list and appends five more, so both lists share the same first six
 * entries in the same order. Each entry carries an icon, a background color, a localized name and
 * a localized status text.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence;

import android.content.Context;

import java.util.ArrayList;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.mvp.library.R;
import valmetec.wristband.mvp.library.bean.IntelligenceMenu;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.OnIntelligenceListener;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.more.OnMoreIntelligenceListener;

/**
 * Holds no state, so one instance can serve any number of calls, and every list is newly built.
 */
public class IntelligenceModelImpl implements IntelligenceModel {

  @Override public void getSixMenu(Context context, OnIntelligenceListener listener) {
    // Delivers the six-entry list synchronously: the listener is called before this method
    // returns.
    listener.setSixMenuList(getSixMenu(context));
  }

  @Override public void getAllMenu(Context context, OnMoreIntelligenceListener listener) {
    // Delivers the eleven-entry list synchronously in the same way.
    listener.setAllMenuList(getAllMenu(context));
  }

  /**
   * The order here fixes positions 0 to 5 in both lists: call, SMS, app, alarm clock, heart rate,
   * camera.
   */
  private ArrayList<IntelligenceMenu> getSixMenu(Context context) {
    ArrayList<IntelligenceMenu> list = new ArrayList<>();

    //来电提醒
    IntelligenceMenu callMenu = new IntelligenceMenu();
    callMenu.menuIcon = R.drawable.menu_call;
    callMenu.menuBgColor = R.color.intelligence_menu_call;
    callMenu.menuName = StringUtils.getResStr(context, R.string.remind_call);
    // Toggle-style entries show the open or un_open string according to the saved boolean for that
    // feature.
    if (SharedPreferencesUtils.getCallState(context)) {
      callMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      callMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(callMenu);

    //短信提醒
    IntelligenceMenu smsMenu = new IntelligenceMenu();
    smsMenu.menuIcon = R.drawable.menu_sms;
    smsMenu.menuBgColor = R.color.intelligence_menu_sms;
    smsMenu.menuName = StringUtils.getResStr(context, R.string.remind_sms);
    if (SharedPreferencesUtils.getSmsState(context)) {
      smsMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      smsMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(smsMenu);

    //应用提醒
    IntelligenceMenu appMenu = new IntelligenceMenu();
    appMenu.menuIcon = R.drawable.menu_app;
    appMenu.menuBgColor = R.color.intelligence_menu_app;
    appMenu.menuName = StringUtils.getResStr(context, R.string.remind_app);
    if (SharedPreferencesUtils.getAppNotifyState(context)) {
      appMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      appMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(appMenu);

    //闹钟
    IntelligenceMenu clockMenu = new IntelligenceMenu();
    clockMenu.menuIcon = R.drawable.menu_clock;
    clockMenu.menuBgColor = R.color.intelligence_menu_clock;
    clockMenu.menuName = StringUtils.getResStr(context, R.string.wristband_alarm_clock);
    if (SharedPreferencesUtils.getAlarmClockStatus(context)) {
      clockMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      clockMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(clockMenu);

    //心率测量
    IntelligenceMenu heartMenu = new IntelligenceMenu();
    heartMenu.menuIcon = R.drawable.menu_heart;
    heartMenu.menuBgColor = R.color.intelligence_menu_heart;
    heartMenu.menuName = StringUtils.getResStr(context, R.string.heart_rate_measurement);
    // Heart rate status reflects the live wristband connection, shown with the conn or dis_conn
    // strings, not a saved setting.
    if (CommandUtils.getWristbandConnStatus(context)) {
      heartMenu.menuStatus = StringUtils.getResStr(context, R.string.conn);
    } else {
      heartMenu.menuStatus = StringUtils.getResStr(context, R.string.dis_conn);
    }
    list.add(heartMenu);

    //遥控拍照
    IntelligenceMenu cameraMenu = new IntelligenceMenu();
    cameraMenu.menuIcon = R.drawable.menu_camera;
    cameraMenu.menuBgColor = R.color.intelligence_menu_camera;
    cameraMenu.menuName = StringUtils.getResStr(context, R.string.remote_control_camera);
    // This queries the connection again rather than reusing the heart-rate result, and shows the
    // same kind of connection status.
    if (CommandUtils.getWristbandConnStatus(context)) {
      cameraMenu.menuStatus = StringUtils.getResStr(context, R.string.conn);
    } else {
      cameraMenu.menuStatus = StringUtils.getResStr(context, R.string.dis_conn);
    }
    list.add(cameraMenu);

    return list;
  }

  /**
   * Reuses the six-entry list and appends the sleep, sedentary, anti-lost, raise-hand and
   * do-not-disturb entries at positions 6 to 10, giving eleven entries.
   */
  private ArrayList<IntelligenceMenu> getAllMenu(Context context) {
    ArrayList<IntelligenceMenu> list = getSixMenu(context);

    //休眠提醒
    IntelligenceMenu sleepMenu = new IntelligenceMenu();
    sleepMenu.menuIcon = R.drawable.menu_sleep;
    sleepMenu.menuBgColor = R.color.intelligence_menu_sleep;
    sleepMenu.menuName = StringUtils.getResStr(context, R.string.sleep_reminder);
    // Sleep and get-up times are read as preformatted strings and shown as stored, without
    // parsing.
    String startSleep = SharedPreferencesUtils.getSleepTimeValue(context);
    String endSleep = SharedPreferencesUtils.getGetUpTimeValue(context);
    // The two stored times are joined by " ~ "; for example, stored values 22:00 and 07:00 yield
    // 22:00 ~ 07:00.
    sleepMenu.menuStatus = startSleep + " ~ " + endSleep;
    list.add(sleepMenu);

    //久坐提醒
    IntelligenceMenu sedentaryMenu = new IntelligenceMenu();
    sedentaryMenu.menuIcon = R.drawable.menu_sedentary;
    sedentaryMenu.menuBgColor = R.color.intelligence_menu_sedentary;
    sedentaryMenu.menuName = StringUtils.getResStr(context, R.string.sedentary_reminder);
    // The sedentary and anti-lost entries follow the same open/un_open rule as the first four
    // toggles.
    if (SharedPreferencesUtils.getSedentaryState(context)) {
      sedentaryMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      sedentaryMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(sedentaryMenu);

    //防丢提醒
    IntelligenceMenu antiLostMenu = new IntelligenceMenu();
    antiLostMenu.menuIcon = R.drawable.menu_anti_lost;
    antiLostMenu.menuBgColor = R.color.intelligence_menu_anti_lost;
    antiLostMenu.menuName = StringUtils.getResStr(context, R.string.anti_lost_reminder);
    if (SharedPreferencesUtils.getAntilostState(context)) {
      antiLostMenu.menuStatus = StringUtils.getResStr(context, R.string.open);
    } else {
      antiLostMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    }
    list.add(antiLostMenu);

    //抬手提醒
    IntelligenceMenu upToRemindMenu = new IntelligenceMenu();
    upToRemindMenu.menuIcon = R.drawable.menu_standard;
    upToRemindMenu.menuBgColor = R.color.intelligence_menu_standard;
    upToRemindMenu.menuName = StringUtils.getResStr(context, R.string.up_to_remind);
    // Status is fixed to un_open; no stored setting is read for this entry.
    upToRemindMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    list.add(upToRemindMenu);

    //勿扰模式
    IntelligenceMenu dontDisturbMenu = new IntelligenceMenu();
    dontDisturbMenu.menuIcon = R.drawable.menu_do_not_disturb;
    dontDisturbMenu.menuBgColor = R.color.intelligence_menu_do_not_disturb;
    dontDisturbMenu.menuName = StringUtils.getResStr(context, R.string.do_not_disturb_mode);
    // Likewise fixed to un_open regardless of any setting.
    dontDisturbMenu.menuStatus = StringUtils.getResStr(context, R.string.un_open);
    list.add(dontDisturbMenu);

    return list;
  }
}
