/*
 * Stands in for BluetoothKit's BleUnnotifyResponse (com.inuker.bluetooth.library), called members
 * only: the result of turning notifications off (code 0 = done).
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleUnnotifyResponse {

    void onResponse(int code);
}
