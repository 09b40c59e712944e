// Declaration-only stand-in for a library type that only dead library code (app/seek/IndexedSeeker) names; never run.
package truehd;

public class SeekerBase {
    public SeekerBase(MediaInfo mediaInfo, SeekMap seeker, long floorPosition, long ceilingPosition,
                      long inputLength, long floorTimeUs, long ceilingTimeUs, int minimumSearchRange) {
        throw new UnsupportedOperationException();
    }
}
