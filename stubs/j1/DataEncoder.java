// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package j1;

import java.io.BufferedOutputStream;

public interface DataEncoder {
    boolean encodeStream(Object data, BufferedOutputStream outputStream);
}
