/*
 * Declares reading the anti-lost on/off state into an OnAntilostListener and toggling that state.
 */
package valmetec.wristband.mvp.library.uimvp.m.intelligence.antilost;

import android.content.Context;

import valmetec.wristband.mvp.library.uimvp.listener.intelligence.antilost.OnAntilostListener;

public interface AntilostModel {
  void getAntilostStatus(Context context, OnAntilostListener listener);

  void setAntilostStatus(Context context);
}
