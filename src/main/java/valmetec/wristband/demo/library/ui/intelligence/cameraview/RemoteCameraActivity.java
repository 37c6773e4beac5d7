/*
 * Opens the camera screen inherited from CameraActivity in full screen. Its three wristband hooks
 * are each handed to CommandUtils with this activity: one reads the connection status, one writes
 * the camera open command and one writes the camera close command.
 */
package valmetec.wristband.demo.library.ui.intelligence.cameraview;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.cameraview.CameraActivity;

import yuan.blekit.library.help.CommandUtils;

public class RemoteCameraActivity extends CameraActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Full screen without a title bar, set before the content view is created
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean getWristbandConnStatus() {
        return CommandUtils.getWristbandConnStatus(this);
    }

    @Override
    public void writeCameraOpenCommand() {
        // This activity is passed in both argument positions here, while the close command below
        // takes it only once.
        CommandUtils.writeCameraOpenCommand(this, this);
    }

    @Override
    public void writeCameraCloseCommand() {
        CommandUtils.writeCameraCloseCommand(this);
    }
}
