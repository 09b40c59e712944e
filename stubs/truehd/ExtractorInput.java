// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker) names; never run.
package truehd;

import java.io.IOException;

public abstract class ExtractorInput {
    public long length;
    public long position;
    public int peekOffset;

    public abstract long getPeekPosition();

    public abstract boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    public abstract int peek(byte[] target, int offset, int length) throws IOException;

    public abstract boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;
}
