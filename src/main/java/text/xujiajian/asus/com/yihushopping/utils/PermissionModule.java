/*
 * Checks runtime permissions before an action. If every permission is granted, the listener's
 * granted callback fires at once. Otherwise only the missing permissions are requested, and the
 * denied callback fires immediately, before the user answers the system dialog.
 */
package text.xujiajian.asus.com.yihushopping.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：都已授予时回调 onPermissionGranted，否则向系统申请并回调 onPermissionDenied（授予后再点一次即可）
 */
public class PermissionModule {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * requestCode comes back in the activity's onRequestPermissionsResult, and this class does not
     * handle it.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array counts as fully granted.
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
            // This runs before the user chooses, so it means "not granted yet", not "refused".
            listener.onPermissionDenied();
        }
    }
}
