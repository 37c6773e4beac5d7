/*
 * Stands in for BluetoothKit's BleWriteResponse (com.inuker.bluetooth.library), called members
 * only: the result of a characteristic write (code 0 = written).
 */
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    void onResponse(int code);
}
