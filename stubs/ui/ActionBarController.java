// Declaration-only stand-in for a library type that only dead library code (app/seek/TimestampSeeker) names; never run.
package ui;

import data.ParsableByteArray;
import truehd.ScratchBuffer;
import truehd.StreamInfo;

public class ActionBarController {
    public static boolean checkFrameHeader(ParsableByteArray data, StreamInfo streamInfo, int syncWord, ScratchBuffer holder) {
        throw new UnsupportedOperationException();
    }
}
