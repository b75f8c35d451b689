// Stand-in for PermissionsHelper (didikee.com.permissionshelper): asks an activity's missing permissions and tells its listener the answer.
package didikee.com.permissionshelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {
    private static final int REQUEST_CODE = 0x5048;

    public interface onAllNeedPermissionsGrantedListener {
        void onAllNeedPermissionsGranted();

        /** A permission was refused with "don't ask again": only the system settings can grant it now. */
        void hasLockForever();

        /** A permission was refused once; it is asked a last time right after this call. */
        void onBeforeRequestFinalPermissions(PermissionsHelper permissionsHelper);

        void onPermissionsDenied();
    }

    private Activity activity;
    private final String[] permissions;
    private final boolean askAgainWhenDenied;
    private boolean askedAgain;
    private onAllNeedPermissionsGrantedListener listener;

    public PermissionsHelper(Activity activity, String[] permissions, boolean askAgainWhenDenied) {
        this.activity = activity;
        this.permissions = permissions;
        this.askAgainWhenDenied = askAgainWhenDenied;
    }

    public void setonAllNeedPermissionsGrantedListener(onAllNeedPermissionsGrantedListener listener) {
        this.listener = listener;
    }

    public boolean checkAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions not granted yet; the answer arrives through onRequestPermissionsResult. */
    public void startRequestNeedPermissions() {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            if (listener != null) {
                listener.onAllNeedPermissionsGranted();
            }
            return;
        }
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), REQUEST_CODE);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || activity == null || listener == null) {
            return;
        }
        if (grantResults.length == 0) {
            listener.onPermissionsDenied();
            return;
        }
        boolean allGranted = true;
        boolean lockedForever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                lockedForever |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        if (allGranted) {
            listener.onAllNeedPermissionsGranted();
        } else if (lockedForever) {
            listener.hasLockForever();
        } else if (askAgainWhenDenied && !askedAgain) {
            askedAgain = true;
            listener.onBeforeRequestFinalPermissions(this);
            startRequestNeedPermissions();
        } else {
            listener.onPermissionsDenied();
        }
    }

    /** This stand-in starts no screen for a result, so there is nothing to take back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
        activity = null;
        listener = null;
    }
}
