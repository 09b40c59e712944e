// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package U2;

import java.io.InputStream;

public abstract class SourceStream extends InputStream {
}
