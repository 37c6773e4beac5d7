/*
 * Declares no methods, so an implementer takes on no obligations by implementing it.
 */
package valmetec.wristband.mvp.library.uimvp.listener.main;

public interface OnMainTabFinishedListener {

}
