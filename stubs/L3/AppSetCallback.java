// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package L3;

import android.os.Binder;

import U3.TaskSource;

public class AppSetCallback extends Binder {
    public AppSetCallback(TaskSource taskSource) {
        throw new UnsupportedOperationException();
    }
}
