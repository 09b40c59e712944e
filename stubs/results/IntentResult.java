// Declaration-only stand-in for androidx.activity ActivityResult under the name results.IntentResult,
// named by app/permission/PermissionResultContract (dead library code); never run.
package results;

import android.content.Intent;

public final class IntentResult {
    public IntentResult(int resultCode, Intent data) {
        throw new UnsupportedOperationException();
    }
}
