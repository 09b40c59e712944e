// Stand-in for the androidx.core ActivityCompat rationale helper (the Api32 variant) under the app's
// name compat.PermissionCheckerApi32: shouldShowRationale(activity, permission) =
// ActivityCompat.shouldShowRequestPermissionRationale(activity, permission).
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionCheckerApi32 {

    private PermissionCheckerApi32() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
