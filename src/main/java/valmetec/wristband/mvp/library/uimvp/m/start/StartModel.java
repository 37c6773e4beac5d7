/*
 * Declares the start screen check that chooses between the language screen and the main screen.
 */
package valmetec.wristband.mvp.library.uimvp.m.start;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.start.OnStartFinishedListener;

public interface StartModel {
    void checkSetLanguage(Context context, OnStartFinishedListener onStartFinishedListener);
}
