// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package n3;

public interface StatusListener {
    String getLabel();

    long identity(long value);
}
