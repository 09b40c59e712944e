// Declaration-only stand-in for the Kotlin stdlib Pair named by app/permission/PermissionResultContract
// (dead library code); never run.
package tuples;

public final class Pair {
    public Pair(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
