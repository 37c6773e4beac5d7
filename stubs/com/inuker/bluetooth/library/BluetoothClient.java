/*
 * Stands in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library): a BLE client that
 * does the work through android.bluetooth, with the members this app calls.
 *
 * Codes: a response code 0 is success, -1 failure. getConnectStatus gives 2 while the link to a MAC
 * is up (connected and its services discovered), else 0. Connect-status listeners get 0x10 when
 * the link comes up and 0x20 when it goes down or a connect request finally fails. Every request
 * runs on the main looper in the order made, and every callback arrives there.
 */
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    /**
     * Every failure answers -1 here; the library also gives other negative codes, such as one for
     * a timed-out request.
     */
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_FAILED = -1;
    private static final int STATUS_CONNECTED = 2;
    private static final int STATUS_DISCONNECTED = 0;
    private static final int LINK_UP = 0x10;
    private static final int LINK_DOWN = 0x20;
    /** Request kinds, as the bits clearRequest takes. */
    private static final int KIND_WRITE = 2;
    private static final int KIND_NOTIFY = 4;
    /** Client characteristic configuration descriptor: switches a characteristic's notifications. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Links by MAC; read from any thread by getConnectStatus, changed on the main looper. */
    private final Map<String, Link> mLinks = Collections.synchronizedMap(new HashMap<String, Link>());
    private final Map<String, List<BleConnectStatusListener>> mStatusListeners = new HashMap<String, List<BleConnectStatusListener>>();
    private final List<BluetoothStateListener> mStateListeners = new ArrayList<BluetoothStateListener>();
    private BroadcastReceiver mStateReceiver;
    private Search mSearch;

    public BluetoothClient(Context context) {
        mContext = context.getApplicationContext();
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.enable();
    }

    public boolean closeBluetooth() {
        BluetoothAdapter adapter = getAdapter();
        return adapter != null && adapter.disable();
    }

    /**
     * The listener hears the adapter's state broadcast: true when it turns on, false when off.
     */
    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        if (!mStateListeners.contains(listener)) {
            mStateListeners.add(listener);
        }
        if (mStateReceiver == null) {
            mStateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    if (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_OFF) {
                        for (BluetoothStateListener l : new ArrayList<BluetoothStateListener>(mStateListeners)) {
                            l.onBluetoothStateChanged(state == BluetoothAdapter.STATE_ON);
                        }
                    }
                }
            };
            mContext.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        mStateListeners.remove(listener);
        if (mStateListeners.isEmpty() && mStateReceiver != null) {
            mContext.unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list == null) {
            list = new ArrayList<BleConnectStatusListener>();
            mStatusListeners.put(mac, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list != null) {
            list.remove(listener);
        }
    }

    private void dispatchStatus(String mac, int status) {
        List<BleConnectStatusListener> list = mStatusListeners.get(mac);
        if (list != null) {
            for (BleConnectStatusListener l : new ArrayList<BleConnectStatusListener>(list)) {
                l.onConnectStatusChanged(mac, status);
            }
        }
    }

    public int getConnectStatus(String mac) {
        Link link = mLinks.get(mac);
        return link != null && link.ready ? STATUS_CONNECTED : STATUS_DISCONNECTED;
    }

    /**
     * Connects and discovers the services. A request made while the same MAC is connecting joins
     * that attempt; one made while the link is up is answered at once.
     */
    public void connect(final String mac, final BleConnectOptions options, final BleConnectResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Link link = mLinks.get(mac);
                if (link != null && link.ready) {
                    response.onResponse(CODE_SUCCESS, new BleGattProfile(link.gatt.getServices()));
                    return;
                }
                if (link == null) {
                    link = new Link(mac, options);
                    mLinks.put(mac, link);
                    link.responses.add(response);
                    link.open();
                } else {
                    link.responses.add(response);
                }
            }
        });
    }

    public void disconnect(final String mac) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Link link = mLinks.remove(mac);
                if (link != null) {
                    boolean wasReady = link.ready;
                    link.close();
                    link.failAll();
                    if (wasReady) {
                        dispatchStatus(mac, LINK_DOWN);
                    }
                }
            }
        });
    }

    /**
     * Drops the MAC's requests still waiting in its queue whose kind bit is set in {@code type}
     * (2 writes, 4 notify and unnotify; 0 all kinds). They get no answer.
     */
    public void clearRequest(final String mac, final int type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Link link = mLinks.get(mac);
                if (link != null) {
                    Iterator<Request> it = link.queue.iterator();
                    while (it.hasNext()) {
                        if (type == 0 || (it.next().kind & type) != 0) {
                            it.remove();
                        }
                    }
                }
            }
        });
    }

    public void write(String mac, UUID service, UUID character, final byte[] value, final BleWriteResponse response) {
        enqueue(mac, new Request(KIND_WRITE, service, character) {
            @Override
            boolean start(Link link, BluetoothGattCharacteristic ch) {
                ch.setValue(value);
                return link.gatt.writeCharacteristic(ch);
            }

            @Override
            void finish(Link link, int code) {
                response.onResponse(code);
            }
        });
    }

    /**
     * Turns the characteristic's notifications on; from then on the response gets each of its
     * notifications, beside any other response registered for it.
     */
    public void notify(String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        enqueue(mac, new Request(KIND_NOTIFY, service, character) {
            @Override
            boolean start(Link link, BluetoothGattCharacteristic ch) {
                return link.switchNotification(ch, true);
            }

            @Override
            void finish(Link link, int code) {
                if (code == CODE_SUCCESS) {
                    String key = key(service, character);
                    List<BleNotifyResponse> list = link.notifyResponses.get(key);
                    if (list == null) {
                        list = new ArrayList<BleNotifyResponse>();
                        link.notifyResponses.put(key, list);
                    }
                    if (!list.contains(response)) {
                        list.add(response);
                    }
                }
                response.onResponse(code);
            }
        });
    }

    /**
     * Turns the characteristic's notifications off and removes every response registered for it.
     */
    public void unnotify(String mac, final UUID service, final UUID character, final BleUnnotifyResponse response) {
        enqueue(mac, new Request(KIND_NOTIFY, service, character) {
            @Override
            boolean start(Link link, BluetoothGattCharacteristic ch) {
                return link.switchNotification(ch, false);
            }

            @Override
            void finish(Link link, int code) {
                if (link != null) {
                    link.notifyResponses.remove(key(service, character));
                }
                response.onResponse(code);
            }
        });
    }

    private static String key(UUID service, UUID character) {
        return service + "/" + character;
    }

    /** Queues the request on the MAC's link; it fails at once when the link is not up. */
    private void enqueue(final String mac, final Request request) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Link link = mLinks.get(mac);
                if (link == null || !link.ready) {
                    request.finish(link, CODE_FAILED);
                    return;
                }
                link.queue.add(request);
                link.next();
            }
        });
    }

    /**
     * Scans for BLE devices in the request's rounds. A new search cancels the one running.
     */
    public void search(final SearchRequest request, final SearchResponse response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearch != null) {
                    mSearch.cancel();
                }
                BluetoothAdapter adapter = getAdapter();
                BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
                if (scanner == null) {
                    response.onSearchCanceled();
                    return;
                }
                mSearch = new Search(scanner, request, response);
                mSearch.begin();
            }
        });
    }

    public void stopSearch() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSearch != null) {
                    mSearch.cancel();
                }
            }
        });
    }

    private class Search extends ScanCallback implements Runnable {
        private final BluetoothLeScanner scanner;
        private final SearchRequest request;
        private final SearchResponse response;
        private int roundsLeft;

        Search(BluetoothLeScanner scanner, SearchRequest request, SearchResponse response) {
            this.scanner = scanner;
            this.request = request;
            this.response = response;
        }

        /**
         * Only BLE scan rounds run, built from the request's times and duration; a library request
         * can also hold classic Bluetooth rounds, which are not run here.
         */
        void begin() {
            response.onSearchStarted();
            roundsLeft = request.getTimes();
            round();
        }

        private void round() {
            roundsLeft--;
            scanner.startScan(this);
            mHandler.postDelayed(this, request.getDuration());
        }

        private void stopScan() {
            // The scanner refuses to stop once the adapter is off; the scan is gone then anyway.
            if (isBluetoothOpened()) {
                scanner.stopScan(this);
            }
        }

        /** The end of a round. */
        @Override
        public void run() {
            stopScan();
            if (roundsLeft > 0) {
                round();
            } else {
                mSearch = null;
                response.onSearchStopped();
            }
        }

        void cancel() {
            mHandler.removeCallbacks(this);
            stopScan();
            mSearch = null;
            response.onSearchCanceled();
        }

        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mSearch == Search.this) {
                        response.onDeviceFounded(new SearchResult(result.getDevice()));
                    }
                }
            });
        }
    }

    /** A GATT operation waiting in a link's queue. */
    private abstract static class Request {
        final int kind;
        final UUID service;
        final UUID character;

        Request(int kind, UUID service, UUID character) {
            this.kind = kind;
            this.service = service;
            this.character = character;
        }

        /** Starts the operation; false when it could not start. */
        abstract boolean start(Link link, BluetoothGattCharacteristic ch);

        /** Answers the caller; link is null when there was none. */
        abstract void finish(Link link, int code);
    }

    /**
     * The link to one MAC: the connect attempts, then the queue of GATT operations, one at a time.
     */
    private class Link extends BluetoothGattCallback {
        final String mac;
        final BleConnectOptions options;
        final List<BleConnectResponse> responses = new ArrayList<BleConnectResponse>();
        final Map<String, List<BleNotifyResponse>> notifyResponses = new HashMap<String, List<BleNotifyResponse>>();
        final LinkedList<Request> queue = new LinkedList<Request>();
        BluetoothGatt gatt;
        volatile boolean ready;
        Request current;
        int connectTries;
        int discoverTries;

        final Runnable connectTimeout = new Runnable() {
            @Override
            public void run() {
                attemptFailed();
            }
        };
        final Runnable discoverTimeout = new Runnable() {
            @Override
            public void run() {
                discoverFailed();
            }
        };

        Link(String mac, BleConnectOptions options) {
            this.mac = mac;
            this.options = options;
        }

        void open() {
            BluetoothAdapter adapter = getAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                gatt = null;
                attemptFailed();
                return;
            }
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            mHandler.postDelayed(connectTimeout, options.getConnectTimeout());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(mContext, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(mContext, false, this);
            }
        }

        void close() {
            mHandler.removeCallbacks(connectTimeout);
            mHandler.removeCallbacks(discoverTimeout);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            ready = false;
        }

        /** Whether a GATT event belongs to this link's current connection. */
        private boolean isCurrent(BluetoothGatt g) {
            return g == gatt && mLinks.get(mac) == this;
        }

        private void discover() {
            mHandler.postDelayed(discoverTimeout, options.getServiceDiscoverTimeout());
            if (!gatt.discoverServices()) {
                mHandler.removeCallbacks(discoverTimeout);
                discoverFailed();
            }
        }

        private void discoverFailed() {
            if (discoverTries < options.getServiceDiscoverRetry()) {
                discoverTries++;
                discover();
            } else {
                attemptFailed();
            }
        }

        /** A connection attempt failed: try again while retries remain, else give up. */
        private void attemptFailed() {
            close();
            if (connectTries < options.getConnectRetry()) {
                connectTries++;
                discoverTries = 0;
                open();
                return;
            }
            mLinks.remove(mac);
            failAll();
            dispatchStatus(mac, LINK_DOWN);
        }

        /** Answers every open connect request and queued operation with a failure. */
        void failAll() {
            for (BleConnectResponse r : new ArrayList<BleConnectResponse>(responses)) {
                r.onResponse(CODE_FAILED, null);
            }
            responses.clear();
            List<Request> pending = new ArrayList<Request>();
            if (current != null) {
                pending.add(current);
                current = null;
            }
            pending.addAll(queue);
            queue.clear();
            for (Request r : pending) {
                r.finish(this, CODE_FAILED);
            }
        }

        /**
         * A started operation waits for its GATT callback with no time limit; the library fails a
         * request that gets no answer in time with its timeout code.
         */
        void next() {
            if (current != null || !ready || queue.isEmpty()) {
                return;
            }
            Request r = queue.poll();
            BluetoothGattService s = gatt.getService(r.service);
            BluetoothGattCharacteristic ch = s != null ? s.getCharacteristic(r.character) : null;
            current = r;
            if (ch == null || !r.start(this, ch)) {
                current = null;
                r.finish(this, CODE_FAILED);
                next();
            }
        }

        private void done(int status) {
            Request r = current;
            current = null;
            if (r != null) {
                r.finish(this, status == BluetoothGatt.GATT_SUCCESS ? CODE_SUCCESS : CODE_FAILED);
            }
            next();
        }

        /**
         * Switches notifications locally and in the device's CCCD. Without a CCCD the switch is
         * done at once.
         */
        boolean switchNotification(BluetoothGattCharacteristic ch, boolean enable) {
            if (!gatt.setCharacteristicNotification(ch, enable)) {
                return false;
            }
            BluetoothGattDescriptor descriptor = ch.getDescriptor(CCCD);
            if (descriptor == null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        done(BluetoothGatt.GATT_SUCCESS);
                    }
                });
                return true;
            }
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            return gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int newState) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCurrent(g)) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                        if (!ready) {
                            mHandler.removeCallbacks(connectTimeout);
                            discover();
                        }
                    } else if (ready) {
                        // The link went down.
                        mLinks.remove(mac);
                        close();
                        failAll();
                        dispatchStatus(mac, LINK_DOWN);
                    } else {
                        attemptFailed();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!isCurrent(g) || ready) {
                        return;
                    }
                    mHandler.removeCallbacks(discoverTimeout);
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        discoverFailed();
                        return;
                    }
                    ready = true;
                    BleGattProfile profile = new BleGattProfile(g.getServices());
                    for (BleConnectResponse r : new ArrayList<BleConnectResponse>(responses)) {
                        r.onResponse(CODE_SUCCESS, profile);
                    }
                    responses.clear();
                    dispatchStatus(mac, LINK_UP);
                    next();
                }
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(g)) {
                        done(status);
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(g)) {
                        done(status);
                    }
                }
            });
        }

        /** Before API 33 the value is read from the characteristic. */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            changed(g, ch, ch.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(g, ch, value);
        }

        private void changed(final BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            final UUID service = ch.getService().getUuid();
            final UUID character = ch.getUuid();
            final byte[] copy = value != null ? value.clone() : null;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    List<BleNotifyResponse> list = notifyResponses.get(key(service, character));
                    if (isCurrent(g) && list != null) {
                        for (BleNotifyResponse r : new ArrayList<BleNotifyResponse>(list)) {
                            r.onNotify(service, character, copy);
                        }
                    }
                }
            });
        }
    }
}
