// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package J3;

import android.content.Context;

public interface VersionSource {
    int readFlag(Context context, String name);

    int checkStatus(Context context, String name, boolean flag);
}
