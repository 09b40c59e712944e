// Stand-in for the androidx.core ActivityCompat rationale helper (the Api31 variant) under the app's
// name compat.PermissionCheckerApi31: shouldShowRationale(activity, permission) =
// ActivityCompat.shouldShowRequestPermissionRationale(activity, permission).
package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionCheckerApi31 {

    private PermissionCheckerApi31() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
