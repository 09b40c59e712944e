// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package lifecycles;

public class NoopConnectivityMonitor implements LifecycleListener {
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
