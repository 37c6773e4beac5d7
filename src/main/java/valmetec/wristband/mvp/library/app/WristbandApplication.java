package valmetec.wristband.mvp.library.app;

import android.content.Intent;

import java.util.Locale;

import yuan.blekit.library.app.BleKitApplication;
import yuan.blekit.library.service.BleKitService;
import yuan.blekit.library.utils.ClientManager;

import valmetec.wristband.mvp.library.utils.LocaleUtils;

/**
 * The wristband application: applies the saved language, prepares the Bluetooth client and starts
 * the service that keeps the band connected.
 */
public class WristbandApplication extends BleKitApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Locale locale = LocaleUtils.getUserLocale(this);
        if (locale != null) {
            LocaleUtils.updateLocale(this, locale, LocaleUtils.getUserLanguage(this));
        }
        ClientManager.init(this);
        startService(new Intent(this, BleKitService.class));
    }
}
