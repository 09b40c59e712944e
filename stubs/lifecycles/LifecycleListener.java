// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package lifecycles;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
