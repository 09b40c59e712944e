// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package m6;

public interface ElementContext {
    Object get(Object key);
}
