// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker) names; never run.
package truehd;

public class StreamInfo {
    public long totalSamples;
    public int minFrameSize;
}
