/*
 * Applies a chosen language through LocaleUtils, posts a ChangeLanguageEvent on the default
 * EventBus, then tells the listener to go to main. It also builds the language list by index from
 * two LocaleUtils arrays.
 */
package valmetec.wristband.mvp.library.uimvp.m.setting.language;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import yuan.blekit.library.event.ChangeLanguageEvent;

import valmetec.wristband.mvp.library.bean.LocaleL;
import valmetec.wristband.mvp.library.uimvp.listener.setting.language.OnSetLanguageFinishedListener;
import valmetec.wristband.mvp.library.utils.LocaleUtils;

public class SetLanguageModelImpl implements SetLanguageModel {
    @Override
    public void setLanguage(Context context, Locale locale, String userLanguage, OnSetLanguageFinishedListener onSetLanguageFinishedListener) {
        String lang = LocaleUtils.getUserLanguage(context);
        // With no stored language yet, the locale is applied unconditionally; otherwise the update
        // happens only when LocaleUtils.needUpdateLocale returns true.
        if (TextUtils.isEmpty(lang)) {
            LocaleUtils.updateLocale(context, locale, userLanguage);
        } else {
            if (LocaleUtils.needUpdateLocale(context, locale)) {
                LocaleUtils.updateLocale(context, locale, userLanguage);
            }
        }
        // The event is posted and toMain is called whether or not the locale changed.
        EventBus.getDefault().post(new ChangeLanguageEvent());
        nativateToMain(context, onSetLanguageFinishedListener);
    }

    @Override
    public void nativateToMain(Context context, OnSetLanguageFinishedListener onSetLanguageFinishedListener) {
        onSetLanguageFinishedListener.toMain();
    }

    @Override
    public ArrayList<LocaleL> getLanguageList(Context context) {
        ArrayList<LocaleL> localeLList = new ArrayList<>();
        // Entries pair by index: localeStr gives each locale and languageStr its display name
        // resource, so languageStr must not be longer than localeStr or get(i) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < LocaleUtils.localeStr.length; i++) {
            LocaleL localeL = new LocaleL();
            localeL.locale = LocaleUtils.localeStr[i];
            localeLList.add(localeL);
        }
        for (int i = 0; i < LocaleUtils.languageStr.length; i++) {
            localeLList.get(i).language = context.getResources().getString(LocaleUtils.languageStr[i]);
        }
        return localeLList;
    }

    @Override
    public String getSelectLanguage(Context context) {
        return LocaleUtils.getUserLanguage(context);
    }
}
