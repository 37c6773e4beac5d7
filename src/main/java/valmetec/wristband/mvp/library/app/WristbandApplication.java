package valmetec.wristband.mvp.library.app;

import android.content.Intent;

import yuan.blekit.library.app.BleKitApplication;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;

/**
 * The wristband application: prepares the Bluetooth client and starts the service that keeps the
 * band connected.
 */
public class WristbandApplication extends BleKitApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ClientManager.init(this);
        startService(new Intent(this, BleKitService.class));
    }
}
