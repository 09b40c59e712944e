// Declaration-only stand-in for a library type that only dead library code (app/seek/IndexedSeeker) names; never run.
package truehd;

public class MediaInfo {
}
