// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl, app/imageloading/ModelRequestBuilder) names; never run.
package tracking;

public class RequestTracker {
    public boolean paused;
    public Object requests;
    public Object pendingRequests;

    public RequestTracker(int kind) {
        throw new UnsupportedOperationException();
    }
}
