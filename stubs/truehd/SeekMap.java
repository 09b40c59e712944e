// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker, app/seek/IndexedSeeker) names; never run.
package truehd;

import java.io.IOException;

public interface SeekMap {
    SeekPoints searchForTimestamp(ExtractorInput input, long timeUs) throws IOException;
}
