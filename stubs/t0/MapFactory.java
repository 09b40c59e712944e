// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package t0;

public interface MapFactory {
    Object newSortedMap();
}
