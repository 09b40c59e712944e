// Declaration-only stand-in for androidx.activity ActivityResultContract under the name
// contracts.ActionBarController, the base of app/permission/PermissionResultContract (dead library
// code); never run.
package contracts;

import android.content.Intent;

public abstract class ActionBarController {
    public abstract Object parseResult(int resultCode, Intent intent);
}
