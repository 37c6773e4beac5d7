/*
 * Stands in for BluetoothKit's BleConnectStatusListener (com.inuker.bluetooth.library), called
 * members only: told when the link to one MAC comes up (0x10) or goes down (0x20).
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {

    public abstract void onConnectStatusChanged(String mac, int status);
}
