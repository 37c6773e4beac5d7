package yuan.blekit.library.utils;

import android.content.Context;

import com.inuker.bluetooth.library.BluetoothClient;

/**
 * Holds the app's one BluetoothClient.
 */
public class ClientManager {

    private static BluetoothClient sClient;

    /**
     * Creates the client from the application context; the application calls this at start-up.
     */
    public static void init(Context context) {
        sClient = new BluetoothClient(context.getApplicationContext());
    }

    public static BluetoothClient getClient() {
        return sClient;
    }
}
