// Stand-in for androidx.multidex.MultiDex under the app's name multidex.MultiDexInstaller:
// install(context) = MultiDex.install(context).
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class MultiDexInstaller {

    private MultiDexInstaller() {
    }

    public static void install(Context context) {
        MultiDex.install(context);
    }
}
