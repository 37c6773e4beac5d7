/*
 * Broadcast receiver that, while the call-state preference is on, relays phone-call events to
 * CommandUtils. An outgoing-call action is only logged, and any other action registers the shared
 * static PhoneStateListener with TelephonyManager. onReceive stores its Context in a static field
 * that the listener reads, so a broadcast must arrive before the listener can send commands.
 * Ringing sends the incoming number through writeCall, while off-hook and idle both send the same
 * Way_CALL/Type_03 command.
 */
package valmetec.wristband.mvp.library.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.help.Config;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

/**
 * 电话监听
 */
public class ListenerCall extends BroadcastReceiver {

    private static final String TAG = ListenerCall.class.getSimpleName();
    /**
     * Static so that the static listener can reach it; it holds the Context of the most recent
     * broadcast and stays null until the first one arrives.
     */
    static Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        boolean callState = SharedPreferencesUtils.getCallState(context);
        // When the preference is off, nothing is logged or registered, but a listener registered
        // earlier stays active because nothing here unregisters it.
        if (callState) {
            LogUtils.e(TAG, "action" + intent.getAction());
            if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                LogUtils.e(TAG, "拨出");
            } else {
                LogUtils.e(TAG, "来电");
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    // One listener for every receiver instance: listening again replaces it instead of adding one.
    static PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            LogUtils.e(TAG, "来电号码=" + incomingNumber + "，state=" + state);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: // 铃响
                    LogUtils.e(TAG, "响铃:来电号码" + incomingNumber);
                    CommandUtils.writeCall(context, incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 接听
                    LogUtils.e(TAG, "接听");
                    CommandUtils.writeCommand(context, Config.Way_CALL, Config.Type_03);
                    break;
                case TelephonyManager.CALL_STATE_IDLE: // 无任何状态
                    LogUtils.e(TAG, "挂断");
                    CommandUtils.writeCommand(context, Config.Way_CALL, Config.Type_03);
                    break;
            }
        }
    };
}
