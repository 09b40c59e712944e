// Stand-in for the androidx.core ActivityCompat rationale helper (the Legacy variant) under the app's
// name compat.PermissionCheckerLegacy: shouldShowRationale(activity, permission) =
// ActivityCompat.shouldShowRequestPermissionRationale(activity, permission).
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionCheckerLegacy {

    private PermissionCheckerLegacy() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
