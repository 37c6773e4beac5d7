/*
 * Single no-argument callback that implementers receive through camera().
 */
package valmetec.camera.library.listener;

public interface OnCameraListener {
    void camera();
}
