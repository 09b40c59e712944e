// Declaration-only stand-in for a library type that only dead library code (truehd/TrueHdSampleChunker) names; never run.
package truehd;

import java.io.IOException;

public interface DataReader {
    void peekFully(byte[] target, int offset, int length) throws IOException;

    void resetPeekPosition();
}
