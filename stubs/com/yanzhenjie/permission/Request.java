/*
 * Stands in for AndPermission 1.0's request builder (com.yanzhenjie.permission), called members
 * only.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects a request code, permissions and rationale listener; send() asks only for missing ones,
 * showing the rationale first when any missing one should have it, and with none missing reports
 * all granted, since a new int array holds PERMISSION_GRANTED, 0.
 */
public class Request {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;
    private RationaleListener rationaleListener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        this.rationaleListener = listener;
        return this;
    }

    /**
     * Held permissions are reported as granted at once. For the others the system is asked, after
     * the rationale when it should be shown; the activity forwards the answer to
     * AndPermission.onRequestPermissionsResult.
     */
    public void send() {
        List<String> denied = new ArrayList<String>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (!AndPermission.hasPermission(activity, permission)) {
                denied.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            int[] results = new int[permissions.length];
            AndPermission.onRequestPermissionsResult(activity, requestCode, permissions, results);
            return;
        }
        final String[] asked = denied.toArray(new String[denied.size()]);
        if (showRationale && rationaleListener != null) {
            rationaleListener.showRequestPermissionRationale(requestCode, new Rationale() {
                @Override
                public void resume() {
                    ActivityCompat.requestPermissions(activity, asked, requestCode);
                }

                @Override
                public void cancel() {
                    int[] results = new int[asked.length];
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    AndPermission.onRequestPermissionsResult(activity, requestCode, asked, results);
                }
            });
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }
}
