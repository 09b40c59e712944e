// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package J3;

import android.content.Context;

public class VersionLookup {
    public static int readLocal(Context context, String name) {
        return 0;
    }

    public static int readRemote(Context context, String name, boolean flag) {
        return 0;
    }
}
