// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package transcoding;

import java.util.Map;

import support.ClassPairKey;

public class TranscoderRegistry {
    public static final ClassPairKey KEY = null;
    public Map transcoders;
}
