// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl, app/imageloading/ModelRequestBuilder) names; never run.
package lifecycles;

public interface Lifecycle {
    void addListener(LifecycleListener listener);
}
