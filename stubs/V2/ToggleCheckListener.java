// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package V2;

public class ToggleCheckListener {
    public static Object parseValue(String line) {
        return null;
    }
}
