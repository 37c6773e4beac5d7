/*
 * Single-method callback that hands one boolean antilost status to its implementer.
 */
package valmetec.wristband.mvp.library.uimvp.listener.intelligence.antilost;

public interface OnAntilostListener {

    void setAntilostStatus(boolean isAntilostStatus);
}
