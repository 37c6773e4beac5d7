package com.google.android.cameraview;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import valmetec.camera.library.listener.OnCameraListener;

/**
 * Camera screen of the in-house camera module: a full-screen preview of the back camera. camera(),
 * called when the band's button is pressed, takes a photo and saves it as a JPEG under the
 * pictures folder. Subclasses link the screen to the band through the three hooks below.
 */
public abstract class CameraActivity extends Activity implements OnCameraListener, SurfaceHolder.Callback {

    private static final String TAG = "CameraActivity";

    private Camera mCamera;
    private int mCameraOrientation;
    private SurfaceHolder mHolder;
    /** True while the preview runs; a photo can only be taken then. */
    private boolean mPreviewing;

    /** Whether the band is connected now. */
    public abstract boolean getWristbandConnStatus();

    /** Puts the band into camera mode, so that its button reaches camera(). */
    public abstract void writeCameraOpenCommand();

    /** Takes the band out of camera mode. */
    public abstract void writeCameraCloseCommand();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        ((SurfaceView) findViewById(R.id.camera_preview)).getHolder().addCallback(this);
        ((TextView) findViewById(R.id.camera_hint)).setText(getWristbandConnStatus()
                ? R.string.camera_press_band_button : R.string.dis_conn_wristband);
        writeCameraOpenCommand();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
        if (mHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mPreviewing = false;
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        writeCameraCloseCommand();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mCamera != null) {
            mPreviewing = false;
            mCamera.stopPreview();
        }
    }

    /**
     * The band's button: takes a photo, unless there is no preview or a photo is being taken.
     */
    @Override
    public void camera() {
        if (!mPreviewing) {
            return;
        }
        mPreviewing = false;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                savePicture(data);
                // Taking a photo stops the preview; it restarts if the screen is still showing.
                if (mCamera != null && mHolder != null) {
                    mCamera.startPreview();
                    mPreviewing = true;
                }
            }
        });
    }

    /** Opens the first back-facing camera; without one, or without access, there is no preview. */
    private void openCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                try {
                    mCamera = Camera.open(i);
                    mCameraOrientation = info.orientation;
                } catch (RuntimeException e) {
                    Log.e(TAG, "camera not available", e);
                }
                return;
            }
        }
    }

    private void startPreview() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mHolder);
        } catch (IOException e) {
            Log.e(TAG, "preview failed", e);
            return;
        }
        // Turns the sensor image upright on the current screen, in the preview and in the JPEG.
        int screenDegrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        int rotation = (mCameraOrientation - screenDegrees + 360) % 360;
        mCamera.setDisplayOrientation(rotation);
        Camera.Parameters parameters = mCamera.getParameters();
        parameters.setRotation(rotation);
        mCamera.setParameters(parameters);
        mCamera.startPreview();
        mPreviewing = true;
    }

    private void savePicture(byte[] data) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "saving the photo failed", e);
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Toast.makeText(this, getString(R.string.camera_photo_saved, file.getPath()), Toast.LENGTH_SHORT).show();
    }
}
