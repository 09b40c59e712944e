// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package L3;

public class ParcelSupport {
    public static int value;
}
