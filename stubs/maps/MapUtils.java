// Declaration-only stand-in for the Kotlin stdlib toMap(pairs) that app/permission/PermissionResultContract
// (dead library code) names; never run.
package maps;

import java.util.List;
import java.util.Map;

public final class MapUtils {
    public static Map toMap(List pairs) {
        throw new UnsupportedOperationException();
    }
}
