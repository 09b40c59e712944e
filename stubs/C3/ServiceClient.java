// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package C3;

public abstract class ServiceClient {
    public abstract Object getService();
}
