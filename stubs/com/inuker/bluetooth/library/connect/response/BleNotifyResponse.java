/*
 * Stands in for BluetoothKit's BleNotifyResponse (com.inuker.bluetooth.library), called members
 * only: the result of turning notifications on (code 0 = on), then each notification.
 */
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {

    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
