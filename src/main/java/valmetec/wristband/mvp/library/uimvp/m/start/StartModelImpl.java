/*
 * After a two-second delay, sends the user to language selection if no language is stored,
 * otherwise to main.
 */
package valmetec.wristband.mvp.library.uimvp.m.start;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import valmetec.wristband.mvp.library.uimvp.listener.start.OnStartFinishedListener;
import valmetec.wristband.mvp.library.utils.LocaleUtils;

public class StartModelImpl implements StartModel {
    @Override
    public void checkSetLanguage(final Context context, final OnStartFinishedListener onStartFinishedListener) {
        // new Handler() binds to the calling thread's Looper, so checkSetLanguage must run on a
        // thread that has one, such as the main thread; the Runnable later runs on that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String language = LocaleUtils.getUserLanguage(context);
                if (TextUtils.isEmpty(language)) {
                    onStartFinishedListener.toLanguage();
                } else {
                    onStartFinishedListener.toMain();
                }
            }
        }, 2000);
    }
}
