// Stand-in for androidx.core.app.ActivityCompat under the app's name compat.PermissionRequester
// (also imported as permissions.PermissionRequester; those imports point here). A subclass, so the
// statics the app calls are the real ones: requestPermissions(activity, permissions, code) and
// ContextCompat's getColorStateList(context, id).
package compat;

import androidx.core.app.ActivityCompat;

public class PermissionRequester extends ActivityCompat {

    protected PermissionRequester() {
    }
}
