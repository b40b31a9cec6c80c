/*
 * Requests permission to write to storage and runs a callback once the request is answered. The
 * activity must route its onRequestPermissionsResult or onActivityResult calls here, and only
 * request code 1024 triggers the listener, whatever the user granted.
 */
package rentebex.handler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/** Runtime permissions; the listener runs once its request has ended. */
public class PermissionHelper {
    private static final int REQUEST_CODE = 1024;
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private OnApplyPermissionListener listener;

    public interface OnApplyPermissionListener {
        void onAfterApplyAllPermission();
    }

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnApplyPermissionListener(OnApplyPermissionListener listener) {
        this.listener = listener;
    }

    /**
     * True only when every listed permission is already granted.
     */
    public boolean isAllRequestedPermissionGranted() {
        for (String p : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void applyPermissions() {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result arrays are ignored and the request code is passed straight through, so a
        // denial still runs the listener.
        onActivityResult(requestCode, 0, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A listener set after the result arrives is not called for that result.
        if (requestCode == REQUEST_CODE && listener != null) {
            listener.onAfterApplyAllPermission();
        }
    }
}
