// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package signatures;

import java.util.concurrent.ConcurrentHashMap;

public class SignatureCache {
    public static final ConcurrentHashMap SIGNATURES = null;
}
