/*
 * Stands in for BluetoothKit's BluetoothStateListener (com.inuker.bluetooth.library), called
 * members only: told when the Bluetooth adapter turns on or off.
 */
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {

    /**
     * @param openOrClosed true when the adapter turned on, false when it turned off
     */
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
