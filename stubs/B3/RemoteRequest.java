// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package B3;

public interface RemoteRequest {
    void requestAppSetId(Object client, Object taskSource);
}
