// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package V2;

import java.io.IOException;

public class Checks {
    public static final Object loadLock = null;
    public static final Object valueLock = null;
    public static boolean initialized;
    public static long timeOffset;

    public static long fetchTimeOffset() throws IOException {
        return 0L;
    }
}
