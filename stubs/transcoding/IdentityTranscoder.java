// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package transcoding;

public class IdentityTranscoder implements Transcoder {
    public static final IdentityTranscoder INSTANCE = null;
}
