// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package G1;

public class Buffers {
    public static final Buffers pool = null;

    public byte[] acquire() {
        throw new UnsupportedOperationException();
    }

    public void release(byte[] buffer) {
        throw new UnsupportedOperationException();
    }
}
