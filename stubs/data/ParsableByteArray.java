// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker) names; never run.
package data;

public class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(int limit) {
        throw new UnsupportedOperationException();
    }

    public void setLimit(int limit) {
        throw new UnsupportedOperationException();
    }
}
