/*
 * Stands in for BluetoothKit's BluetoothUtils (com.inuker.bluetooth.library), called members only.
 */
package com.inuker.bluetooth.library.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class BluetoothUtils {

    /** The device with this MAC, from the default adapter; null without an adapter. */
    public static BluetoothDevice getRemoteDevice(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null ? adapter.getRemoteDevice(mac) : null;
    }
}
