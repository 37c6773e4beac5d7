package yuan.blekit.library;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import yuan.blekit.library.help.Config;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.SharedPreferencesUtils;

/**
 * The wristband in tests, played by Robolectric's Bluetooth shadows: a device with the band's GATT
 * service (0000fff0: fff1 write, fff2 notify with its CCCD) that accepts every connection (unless
 * away), records each frame the app writes to fff1 and sends notifications on fff2. Creating one
 * turns Bluetooth on.
 */
public class FakeBand {

    public final String name;
    public final String mac;
    public final BluetoothDevice device;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic writeCh;
    private final BluetoothGattCharacteristic notifyCh;
    private final List<byte[]> written = new ArrayList<>();
    private BluetoothGatt gatt;
    private boolean away;

    public FakeBand(String name, String mac) {
        this.name = name;
        this.mac = mac;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        service = new BluetoothGattService(Config.UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        writeCh = new BluetoothGattCharacteristic(Config.UUID_CHARACTERISTIC_WRITE_AND_READ,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyCh = new BluetoothGattCharacteristic(Config.UUID_CHARACTERISTIC_NOTI,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notifyCh.addDescriptor(new BluetoothGattDescriptor(Config.UUID_DESCRIPTOR_CONFIGURATION,
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(writeCh);
        service.addCharacteristic(notifyCh);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Answers a new GATT connection: connected with the band's service, or refused when away. */
    private void accept(BluetoothGatt g) {
        BluetoothGattCallback app = shadowOf(g).getGattCallback();
        shadowOf(g).setGattCallback(new Recorder(app));
        if (away) {
            app.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED);
            return;
        }
        gatt = g;
        shadowOf(g).addDiscoverableService(service);
        shadowOf(g).allowCharacteristicNotification(notifyCh);
        app.onConnectionStateChange(g, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    /** Out of reach: new connections are refused. */
    public void setAway(boolean away) {
        this.away = away;
    }

    /** Makes the band show up in LE scans. */
    public void advertise() {
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, null, -60, 0));
    }

    /**
     * Stores this band as the bound one and lets the app connect it, as BleKitService does; the
     * frames written on connecting (the clock) are forgotten.
     */
    public void bind(Context context) {
        SharedPreferencesUtils.setBle(context, name, mac, System.currentTimeMillis());
        BleKitService.connectDevice(mac, null);
        idle();
        written.clear();
    }

    /** Every frame the app wrote to fff1, in order. */
    public List<byte[]> written() {
        return written;
    }

    /** Every frame written so far in hex, frames split by a space. */
    public String writtenHex() {
        StringBuilder sb = new StringBuilder();
        for (byte[] frame : written) {
            sb.append(sb.length() > 0 ? " " : "");
            for (byte b : frame) {
                sb.append(String.format("%02x", b));
            }
        }
        return sb.toString();
    }

    /** The last frame the app wrote to fff1. */
    public byte[] lastWritten() {
        return written.get(written.size() - 1);
    }

    /** Whether the app turned the fff2 notifications on in the band. */
    public boolean notifying() {
        byte[] cccd = notifyCh.getDescriptor(Config.UUID_DESCRIPTOR_CONFIGURATION).getValue();
        return cccd != null && cccd[0] == BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE[0];
    }

    /** Sends a notification on fff2 over the current connection. */
    public void send(byte... value) {
        notifyCh.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notifyCh, value);
        idle();
    }

    /** The link drops (out of range, or Bluetooth went off). */
    public void dropLink() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    /** Number of GATT connections the app opened to the band. */
    public int connections() {
        return shadowOf(device).getBluetoothGatts().size();
    }

    /**
     * Runs the main looper's due tasks. Bounded, so a screen that animates without end (a frame
     * posting the next at once) cannot hold it.
     */
    public static void idle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 10000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** Passes the band's side through and records the frames written to fff1. */
    private class Recorder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Recorder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            app.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            app.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
            if (ch == writeCh) {
                written.add(ch.getValue().clone());
            }
            app.onCharacteristicWrite(g, ch, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            app.onCharacteristicChanged(g, ch, value);
        }
    }

    /** Records every EventBus event posted while registered. */
    public static class Events {
        public final List<Object> posted = new ArrayList<>();

        public Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public synchronized void onEvent(Object event) {
            posted.add(event);
        }

        /** The posted events of this type, in order. */
        @SuppressWarnings("unchecked")
        public synchronized <T> List<T> of(Class<T> type) {
            List<T> list = new ArrayList<>();
            for (Object e : posted) {
                if (type.isInstance(e)) {
                    list.add((T) e);
                }
            }
            return list;
        }

        public void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
