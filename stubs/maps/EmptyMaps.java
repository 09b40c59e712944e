// Declaration-only stand-in for the Kotlin stdlib empty map that app/permission/PermissionResultContract
// (dead library code) names; never run.
package maps;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map EMPTY = Collections.EMPTY_MAP;
}
