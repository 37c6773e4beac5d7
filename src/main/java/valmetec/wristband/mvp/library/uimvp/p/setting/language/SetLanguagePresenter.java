/*
 * Declares loading language choices, reading the current selection, applying a Locale plus
 * language string, and navigating to main.
 */
package valmetec.wristband.mvp.library.uimvp.p.setting.language;

import android.content.Context;

import java.util.Locale;

/**
 * 语言设置控制器接口
 */
public interface SetLanguagePresenter {
    void getLanguageList(Context context);

    String getSelectLanguage(Context context);

    void setLanguage(Context context, Locale locale, String language);

    void nativateToMain(Context context);
}
