package yuan.blekit.library.help;

import android.bluetooth.BluetoothDevice;

/**
 * Steps of a secure link to the band.
 */
public class SecureConnector {

    /**
     * Step 1: bond with the device when it is not bonded yet.
     */
    public static void processStep1(BluetoothDevice device) {
        if (device != null && device.getBondState() == BluetoothDevice.BOND_NONE) {
            device.createBond();
        }
    }
}
