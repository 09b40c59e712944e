// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package support;

import java.util.List;
import java.util.Set;

public class Utils {
    public static final char[] CHARS = null;

    public static void checkThread() {
        throw new UnsupportedOperationException();
    }

    public static List snapshot(Set set) {
        throw new UnsupportedOperationException();
    }
}
