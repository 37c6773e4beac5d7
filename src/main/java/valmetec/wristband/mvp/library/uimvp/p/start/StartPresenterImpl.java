/*
 * Decides where the start screen goes next: checkSetLanguage hands the check to a StartModelImpl
 * with this presenter as listener, and the model answers by calling toMain or toLanguage, which
 * ask the StartView to navigate.
 */
package valmetec.wristband.mvp.library.uimvp.p.start;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.start.OnStartFinishedListener;
import valmetec.wristband.mvp.library.uimvp.m.start.StartModel;
import valmetec.wristband.mvp.library.uimvp.m.start.StartModelImpl;
import valmetec.wristband.mvp.library.uimvp.v.start.StartView;

/**
 * <p>Describe: 欢迎页面持有者接口实现类
 */
public class StartPresenterImpl implements StartPresenter , OnStartFinishedListener {

    /**
     * 欢迎页面视图
     */
    private StartView startView;

    /**
     * 欢迎页面模型
     */
    private StartModel startModel;

    public StartPresenterImpl(StartView startView){
        this.startView = startView;
        this.startModel = new StartModelImpl();
    }

    @Override
    public void checkSetLanguage(Context context) {
        startModel.checkSetLanguage(context,this);
    }

    @Override
    public void toMain() {
        // Skips navigation when no view is held, so a callback with a null view does nothing
        // instead of throwing.
        if (startView != null){
            startView.nativateToMain();
        }
    }

    @Override
    public void toLanguage() {
        if (startView != null){
            startView.nativateToLanguage();
        }
    }
}
