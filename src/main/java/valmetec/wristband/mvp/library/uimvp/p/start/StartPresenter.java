package valmetec.wristband.mvp.library.uimvp.p.start;

import android.content.Context;

/**
 * <p>Describe: 欢迎页面持有者接口
 */
public interface StartPresenter {

    /**
     * 查询是否设置语言
     * @param context
     */
    void checkSetLanguage(Context context);
}
