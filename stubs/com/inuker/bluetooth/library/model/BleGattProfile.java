/*
 * Stands in for BluetoothKit's BleGattProfile (com.inuker.bluetooth.library): the services a
 * connected device offers. The app only receives it.
 */
package com.inuker.bluetooth.library.model;

import android.bluetooth.BluetoothGattService;

import java.util.List;

public class BleGattProfile {

    private final List<BluetoothGattService> services;

    public BleGattProfile(List<BluetoothGattService> services) {
        this.services = services;
    }
}
