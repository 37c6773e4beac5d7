/*
 * Background keep-alive service that keeps the bound wristband connected. startWork reads the
 * stored MAC, connects, registers listeners for Bluetooth on/off and connection status, and starts
 * a reconnect every three minutes; the AbsWorkService base queries shouldStopService and
 * isWorkRunning, which read static fields shared with stopService. State changes are posted on
 * EventBus as BleEvent, IntelligenceMenuEvent and WristbandEvent (2 connected, 1 retrying, 0 given
 * up), and the notification text follows the connection. connectDevice is static so
 * ScanBleActivity can call it with a listener; the service's own calls pass null, which also
 * starts a 5 s scan first.
 */
package yuan.blekit.library.service;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.xdandroid.hellodaemon.AbsWorkService;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import yuan.blekit.library.R;
import yuan.blekit.library.event.BleEvent;
import yuan.blekit.library.event.IntelligenceMenuEvent;
import yuan.blekit.library.event.WristbandEvent;
import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.help.SecureConnector;
import yuan.blekit.library.listener.OnBleListener;
import yuan.blekit.library.utils.ClientManager;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.NotificationUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;
import yuan.blekit.library.utils.StringUtils;

/**
 * 描述:手环连接保活的service
 */
public class BleKitService extends AbsWorkService {

    private static final String TAG = BleKitService.class.getSimpleName();
    //是否 任务完成, 不再需要服务运行?
    public static boolean sShouldStopService;
    /**
     * The reconnect interval subscription; non-null and not disposed is what isWorkRunning reports
     * as running.
     */
    public static Disposable sDisposable;
    /**
     * Static retry count for automatic reconnects, shared across MACs; reset on connect or after
     * the third retry.
     */
    static int connTimes = 0;

    private BluetoothStateListener bluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            EventBus.getDefault().post(new BleEvent(openOrClosed));
            // Turning Bluetooth on triggers a reconnect to the stored MAC; turning it off only
            // posts the event.
            if (openOrClosed) {
                String mDeviceMac = SharedPreferencesUtils.getBleMac(BleKitService.this);
                if (!TextUtils.isEmpty(mDeviceMac)) {
                    connectDevice(mDeviceMac, null);
                }
            }
        }
    };
    private BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            boolean isConnected = false;
            // Only status 16 counts as connected; every other value takes the disconnected branch.
            if (status == 16) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            LogUtils.e(TAG, "连接状态=" + isConnected + ",status=" + status);
            EventBus.getDefault().post(new IntelligenceMenuEvent()); //手环的连接状态改变了，发送这个EventBus事件
            String status_content = StringUtils.getResStr(BleKitService.this, R.string.dis_conn_wristband);
            if (isConnected) {  //已经连接
                status_content = StringUtils.getResStr(BleKitService.this, R.string.conn_wristband);
                connTimes = 0;
                EventBus.getDefault().post(new WristbandEvent(2)); //把手环的连接状态发出去
                LogUtils.e(TAG, status_content);
            } else { //没有连接
                // Retries are skipped for an empty MAC or one that "NULL" ends with, such as
                // "NULL" itself or "LL".
                if (!TextUtils.isEmpty(mac) && !"NULL".endsWith(mac)) {
                    // Trace: disconnects one to three raise connTimes 0→1→2→3, each posting event
                    // 1 and reconnecting; the fourth finds 3, resets to 0, posts event 0 and
                    // stops, so the next disconnect starts a new cycle.
                    if (connTimes < 3) { //最多重连三次
                        EventBus.getDefault().post(new WristbandEvent(1)); //把手环的连接状态发出去
                        connTimes++;
                        connectDevice(mac, null);
                    } else {
                        connTimes = 0;
                        EventBus.getDefault().post(new WristbandEvent(0)); //把手环的连接状态发出去
                    }
                }
            }
            // The notification is refreshed on every status change, even when the retry branch is
            // skipped.
            NotificationUtils.manageNotification(BleKitService.this, status_content);
        }
    };

    //尝试取消任务
    public static void stopService() {
        sShouldStopService = true;
        if (sDisposable != null) sDisposable.dispose();
        //取消 JobScheduler 的定时
        cancelJobAlarmSub();
    }

    //是否不再需要服务运行?
    @Override
    public Boolean shouldStopService(Intent intent, int flags, int startId) {
        return sShouldStopService;
    }

    @Override
    public void startWork(Intent intent, int flags, int startId) {
        LogUtils.e(TAG, "start BleKitService Work");
        // The notification starts as disconnected until the status listener reports otherwise.
        NotificationUtils.manageNotification(BleKitService.this, StringUtils.getResStr(BleKitService.this, R.string.dis_conn_wristband));
        String mDeviceMac = SharedPreferencesUtils.getBleMac(BleKitService.this);
        // With no stored MAC this call does nothing, and the status listener below is not
        // registered either.
        connectDevice(mDeviceMac, null);
        //需要监测蓝牙开关状态和连接状态
        registerBluetoothStateListener();
        // The status listener is tied to the MAC read here; the interval re-reads the stored MAC
        // on each tick but registers nothing for it.
        registerBleConnectStatusListener(mDeviceMac);
        // interval emits first after 180 s and then every 180 s, so the first periodic reconnect
        // comes three minutes after start.
        sDisposable = Flowable
                .interval(3 * 60, TimeUnit.SECONDS)
                .doOnTerminate(new Action() {   //取消 JobScheduler 的定时
                    @Override
                    public void run() throws Exception {
                        // interval never completes, so this runs only on an error; disposing does
                        // not trigger doOnTerminate, which is why stopService cancels the job
                        // itself.
                        cancelJobAlarmSub();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String mDeviceMac = SharedPreferencesUtils.getBleMac(BleKitService.this);
                        connectDevice(mDeviceMac, null);// 每三分钟重新连接一次
                    }
                });
    }

    @Override
    public void stopWork(Intent intent, int flags, int startId) {
        stopService();
    }

    //任务是否正在运行?
    @Override
    public Boolean isWorkRunning(Intent intent, int flags, int startId) {
        return sDisposable != null && !sDisposable.isDisposed();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent, Void alwaysNull) {
        // Binding is not supported; clients get a null binder.
        return null;
    }

    @Override
    public void onServiceKilled(Intent rootIntent) {
        //解绑监听的代码
        unregisterBluetoothStateListener();
        // The unregister key is whatever MAC is stored at this moment.
        ClientManager.getClient().unregisterConnectStatusListener(SharedPreferencesUtils.getBleMac(BleKitService.this), mConnectStatusListener);
    }

    /**
     * 监听蓝牙开关的代码
     */
    public void registerBluetoothStateListener() {
        ClientManager.getClient().registerBluetoothStateListener(bluetoothStateListener);
    }

    /**
     * 反注册监听蓝牙开关
     */
    public void unregisterBluetoothStateListener() {
        if (bluetoothStateListener != null) {
            ClientManager.getClient().unregisterBluetoothStateListener(bluetoothStateListener);
        }
    }

    /**
     * 注册蓝牙连接状态的监听
     *
     * @param deviceMac mac地址
     */
    public void registerBleConnectStatusListener(String deviceMac) {
        if (!TextUtils.isEmpty(deviceMac)) {
            ClientManager.getClient().registerConnectStatusListener(deviceMac, mConnectStatusListener);
        }
    }

    /**
     * 配对手环
     *
     * @param mDeviceMac mac地址
     */
    public static void connectDevice(final String mDeviceMac, final OnBleListener listener) {
        // A null or empty MAC makes the whole call a no-op, and the listener gets no callback.
        if (!TextUtils.isEmpty(mDeviceMac)) {
            // Only listener-less calls start the background scan, whose results go to the empty
            // static response.
            if (listener == null)
                searchDevice();
            //1、先判断一下当前设备的连接状态
            LogUtils.e(TAG, "连接手环之前，判断手环连接状态=" + ClientManager.getClient().getConnectStatus(mDeviceMac));
            // Status 2 is treated as already connected: nothing further happens and the listener
            // gets no callback, so ScanBleActivity stays open without a HUD.
            if (ClientManager.getClient().getConnectStatus(mDeviceMac) == 2) {
                LogUtils.e(TAG, "手环已连接");
            } else {
                LogUtils.e(TAG, "正在连接手环..." + mDeviceMac);
                if (listener != null)
                    listener.connecting();
                ClientManager.getClient().clearRequest(mDeviceMac, 2); // 清除设备回调
                BleConnectOptions options = new BleConnectOptions.Builder()
                        .setConnectRetry(3)   // 连接如果失败重试3次
                        .setConnectTimeout(20000)   // 连接超时时间20s
                        .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                        .setServiceDiscoverTimeout(10000)  // 发现服务超时时间10s
                        .build();

                ClientManager.getClient().connect(mDeviceMac, options, new BleConnectResponse() {
                    @Override
                    public void onResponse(int code, BleGattProfile data) {
                        LogUtils.e(TAG, "连接手环的结果" + code);
                        // The device is looked up from the MAC so its name can go to bandSuccess
                        // and the device to SecureConnector.
                        BluetoothDevice mDevice = BluetoothUtils.getRemoteDevice(mDeviceMac);
                        // On code 0 the listener gets bandSuccess then end, so ScanBleActivity
                        // saves the device before it closes.
                        if (code == 0) {// REQUEST_SUCCESS
                            if (listener != null) {
                                listener.bandSuccess(mDevice.getName(), mDeviceMac);
                                listener.end();
                            }
                            CommandUtils.synchronizeWristbandDate(mDeviceMac); //同步手环的时间

                            EventBus.getDefault().post(new WristbandEvent(2));
                        } else if (listener != null) {
                            // A failed attempt ends the caller's wait too.
                            listener.end();
                        }
                        // Runs after every response, whether the connect succeeded or failed.
                        SecureConnector.processStep1(mDevice);
                    }
                });
            }
        }
    }


    /**
     * Same 5000 ms, two-round LE scan as ScanBleActivity, but every result is discarded.
     */
    private static void searchDevice() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 2).build();    //搜索5s

        ClientManager.getClient().search(request, mSearchResponse);
    }

    /**
     * All four callbacks are empty, so scans started from this class have no visible effect here.
     */
    private static final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
        }

        @Override
        public void onSearchStopped() {
        }

        @Override
        public void onSearchCanceled() {
        }
    };
}
