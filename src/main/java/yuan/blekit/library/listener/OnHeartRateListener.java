/*
 * Declares a single no-argument callback for signalling that the heart rate should be refreshed.
 */
package yuan.blekit.library.listener;

public interface OnHeartRateListener {

    void refreshHeartRate();
}
