/*
 * Holds the action strings for the language-change and main progress bar broadcasts, shared by
 * whoever sends them and whoever registers for them.
 */
package valmetec.wristband.property.library.utils;

public class BroadcastReceiverUtils {
    public static final String CHANGE_LANGUAGE_BROADCASTRECEIVER = "CHANGE_LANGUAGE_BROADCASTRECEIVER";
    public static final String CHANGE_MAIN_PROGRESSBAR_VLAUE_BROADCASTRECEIVER = "CHANGE_MAIN_PROGRESSBAR_VLAUE_BROADCASTRECEIVER";

}
