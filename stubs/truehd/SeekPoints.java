// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker) names; never run.
package truehd;

public class SeekPoints {
    public SeekPoints(int type, long timestampToUpdate, long bytePositionToUpdate) {
        throw new UnsupportedOperationException();
    }
}
