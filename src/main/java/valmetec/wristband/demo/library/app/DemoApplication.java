/*
 * Starts the app's process-wide services once the application object is created, after the parent
 * application's own start-up. In the heap-analysis process nothing beyond the parent start-up
 * runs. In every other process, crash reporting is set up first, then the running notification is
 * posted and the notification listener service is toggled, and leak detection is installed last.
 * Crash reports are uploaded only from the process whose name, read from /proc, matches the
 * package name or cannot be read.
 */
package valmetec.wristband.demo.library.app;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.NotificationUtils;
import yuan.blekit.library.utils.StringUtils;

import valmetec.wristband.demo.library.R;
import valmetec.wristband.mvp.library.app.WristbandApplication;

/**
 * 描述：应用
 */
public class DemoApplication extends WristbandApplication {
    /**
     * Passed as the debug-mode switch to the crash reporter; false keeps it off.
     */
    boolean isDebug = false;//测试用

    @Override
    public void onCreate() {
        super.onCreate();
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // The heap analysis process runs none of the app's start-up.
            return;
        }

        initBug();
        showNotification();
        initLeakCanary();

    }

    private void initLeakCanary(){
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    /**
     * 通知栏[正在运行]
     */
    private void showNotification() {
        String connStr = StringUtils.getResStr(this, R.string.dis_conn_wristband);
        // The text defaults to the disconnected string and switches only when the stored wristband
        // connection status is true.
        if (CommandUtils.getWristbandConnStatus(this)) {
            connStr = StringUtils.getResStr(this, R.string.conn_wristband);
        }
        NotificationUtils.manageNotification(this, connStr);
        //屏蔽这句话就不读通知栏 PNotificationListenerService
        valmetec.wristband.demo.library.utils.NotificationUtils.toggleNotificationListenerService(this);
    }


    /**
     * 腾讯的Bug收集工具
     */
    private void initBug() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Upload is enabled in the main process, whose name equals the package name, and also when
        // the name could not be read; other processes of the same app do not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        /**
         * 初始化Bugly
         * 第一个参数为应用程序上下文对象，第二个参数是APPID，第三个参数是调试模式开关
         */
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", isDebug, strategy);
    }

    /**
     * 读取进程号对应的进程名，读取失败时返回null
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // For pid 1234 this opens /proc/1234/cmdline. trim also strips the trailing NUL bytes
            // the file ends with, since trim removes every character at or below a space; an empty
            // file makes readLine return null.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/" + "cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception while opening or reading the file.
        return null;
    }
}
