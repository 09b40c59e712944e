// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package lifecycles;

import android.content.Context;

public class ConnectivityMonitor implements LifecycleListener {
    public ConnectivityMonitor(Context context, Object listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
