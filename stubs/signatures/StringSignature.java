// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package signatures;

import keys.CacheKey;

public class StringSignature implements CacheKey {
    public StringSignature(String signature) {
        throw new UnsupportedOperationException();
    }
}
