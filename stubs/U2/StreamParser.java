// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package U2;

import android.net.Uri;

import java.io.IOException;

public interface StreamParser {
    Object readFirstLine(Uri uri, SourceStream stream) throws IOException;
}
