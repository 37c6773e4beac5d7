/*
 * Drives a language-settings view with a SetLanguageModelImpl made in the constructor.
 * getLanguageList and getSelectLanguage take their values straight from the model's return.
 * setLanguage and nativateToMain instead pass this presenter as the listener, so the model can
 * finish by calling toMain, which asks the view to navigate.
 */
package valmetec.wristband.mvp.library.uimvp.p.setting.language;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

import valmetec.wristband.mvp.library.bean.LocaleL;
import valmetec.wristband.mvp.library.uimvp.listener.setting.language.OnSetLanguageFinishedListener;
import valmetec.wristband.mvp.library.uimvp.m.setting.language.SetLanguageModel;
import valmetec.wristband.mvp.library.uimvp.m.setting.language.SetLanguageModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.setting.language.SetLanguageView;

/**
 * 语言设置控制器
 */
public class SetLanguagePresenterImpl implements SetLanguagePresenter, OnSetLanguageFinishedListener {
    private SetLanguageView setLanguageView;
    private SetLanguageModel setLanguageModel;

    public SetLanguagePresenterImpl(SetLanguageView setLanguageView) {
        this.setLanguageView = setLanguageView;
        this.setLanguageModel = new SetLanguageModelImpl();
    }

    @Override
    public void toMain() {
        // The null check makes the callback a no-op for a null view instead of throwing.
        if (setLanguageView != null) {
            setLanguageView.nativateToMain();
        }
    }

    @Override
    public void getLanguageList(Context context) {
        ArrayList<LocaleL> localeLList = setLanguageModel.getLanguageList(context);
        // A null list from the model is skipped, so the adapter is never set to null. An empty
        // list is still passed through.
        if (setLanguageView != null && localeLList != null) {
            setLanguageView.setAdapter(localeLList);
        }
    }

    @Override
    public void setLanguage(Context context, Locale locale, String language) {
        setLanguageModel.setLanguage(context, locale, language, this);
    }

    @Override
    public String getSelectLanguage(Context context) {
        return setLanguageModel.getSelectLanguage(context);
    }

    @Override
    public void nativateToMain(Context context) {
        setLanguageModel.nativateToMain(context, this);
    }
}
