package valmetec.wristband.mvp.library.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import java.util.LinkedHashMap;
import java.util.Map;

import yuan.blekit.library.help.CommandUtils;
import yuan.blekit.library.utils.LogUtils;
import yuan.blekit.library.utils.SharedPreferencesUtils;

/**
 * 短信监听
 */
public class ListenerSms extends BroadcastReceiver {

    private static final String TAG = ListenerSms.class.getSimpleName();

    /**
     * Does nothing unless the SMS switch in shared preferences is on.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean smsState = SharedPreferencesUtils.getSmsState(context);
        if (smsState) {
            // The parts of a long message arrive in order; they are joined per sender, and each
            // sender's text goes to the band once.
            Map<String, String> messages = new LinkedHashMap<>();
            for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
                String sender = sms.getOriginatingAddress();
                String text = messages.containsKey(sender) ? messages.get(sender) : "";
                messages.put(sender, text + sms.getMessageBody());
            }
            for (Map.Entry<String, String> message : messages.entrySet()) {
                LogUtils.e(TAG, "短信:" + message.getKey());
                CommandUtils.writeSms(context, message.getKey(), message.getValue());
            }
        }
    }
}
