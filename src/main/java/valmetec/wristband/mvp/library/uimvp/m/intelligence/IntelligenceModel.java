/*
 * Supplies two menu lists through callbacks: getSixMenu reports to an OnIntelligenceListener and
 * getAllMenu to an OnMoreIntelligenceListener, each given a Context.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.OnIntelligenceListener;
import valmetec.wristband.mvp.library.uimvp.listener.intelligence.more.OnMoreIntelligenceListener;

public interface IntelligenceModel {
  void getSixMenu(Context context, OnIntelligenceListener listener);
  void getAllMenu(Context context, OnMoreIntelligenceListener listener);
}
