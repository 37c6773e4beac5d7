/*
 * Declares the language screen operations: applying a chosen locale and then moving to the main
 * screen, listing the offered languages, and reading the stored user language.
 */
package valmetec.wristband.mvp.library.uimvp.m.setting.language;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import valmetec.wristband.mvp.library.bean.LocaleL;
import valmetec.wristband.mvp.library.uimvp.listener.setting.language.OnSetLanguageFinishedListener;

public interface SetLanguageModel {
    void setLanguage(Context context, Locale locale, String userLanguage, OnSetLanguageFinishedListener onSetLanguageFinishedListener);

    void nativateToMain(Context context, OnSetLanguageFinishedListener onSetLanguageFinishedListener);

    ArrayList<LocaleL> getLanguageList(Context context);

    String getSelectLanguage(Context context);
}
