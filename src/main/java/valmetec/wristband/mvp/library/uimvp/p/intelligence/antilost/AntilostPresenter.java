/*
 * Declares the anti-lost switch requests: read it or set it, each given only a Context.
 */
package valmetec.wristband.mvp.library.uimvp.p.intelligence.antilost;

import android.content.Context;

public interface AntilostPresenter {

    void setAntilostStatus(Context context);

    void getAntilostStatus(Context context);
}
