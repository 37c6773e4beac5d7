/*
 * Checks the remote camera screen across its lifetime. Opening it writes {0x50, 0x01, 0x51} to the
 * bound band. A 0x50 sent from the band takes a photo, which is saved in the public pictures
 * directory, with a toast naming its path. Closing the screen writes {0x50, 0x01, 0x50}.
 */
package valmetec.wristband.demo.library.ui.intelligence.cameraview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import valmetec.bizzaro.band.R;
import yuan.blekit.library.FakeBand;

@RunWith(RobolectricTestRunner.class)
public class RemoteCameraActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bandButtonTakesAndSavesAPhotoBetweenOpenAndCloseCommands() {
        FakeBand band = new FakeBand("Wristband", "AA:00:00:00:05:12");
        band.bind(app);
        // Robolectric reports no cameras unless one is added; a back camera at index 0 with
        // orientation 90 gives the screen one to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);

        ActivityController<RemoteCameraActivity> controller = Robolectric.buildActivity(RemoteCameraActivity.class).setup();
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x50, 0x01, 0x51}, band.lastWritten());
        SurfaceView preview = controller.get().findViewById(R.id.camera_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder creates no surface by itself, so surfaceCreated is called on every
        // registered callback to start the preview as a real surface would.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        band.send((byte) 0x50);
        // Exactly one file is expected in the pictures directory, so this check relies on the
        // directory starting empty.
        File[] photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, photos.length);
        assertEquals(app.getString(R.string.camera_photo_saved, photos[0].getPath()), ShadowToast.getTextOfLatestToast());

        // Pause, stop and destroy run in that order, so the closing frame comes from the screen's
        // normal teardown.
        controller.pause().stop().destroy();
        FakeBand.idle();
        assertArrayEquals(new byte[]{0x50, 0x01, 0x50}, band.lastWritten());
    }
}
