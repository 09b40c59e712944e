// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package m6;

public class ElementKeys {
    public static final Object firstKey = null;
    public static final Object fallbackKey = null;
}
