/*
 * Seeker that adds only a big-endian int reader to SeekerBase; the constructor forwards all its
 * arguments unchanged.
 */
package app.seek;

import truehd.MediaInfo;
import truehd.SeekMap;
import truehd.SeekerBase;

public final class IndexedSeeker extends SeekerBase {

    /**
     * Builds an int from four bytes starting at position, most significant first: bytes 00 00 01
     * 02 give 258. position + 3 must still be inside the array.
     */
    public static int readBigEndianInt(int position, byte[] bytes) {
        return ((bytes[position] & 0xFF) << 24)
                | ((bytes[position + 1] & 0xFF) << 16)
                | ((bytes[position + 2] & 0xFF) << 8)
                | (bytes[position + 3] & 0xFF);
    }

    public IndexedSeeker(MediaInfo mediaInfo, SeekMap seekPointContainer, long firstFramePosition, long lastFramePosition,
                         long inputLength, long startTimeUs, long endTimeUs, int approxBytesPerFrame) {
        super(mediaInfo, seekPointContainer, firstFramePosition, lastFramePosition, inputLength, startTimeUs,
                endTimeUs, approxBytesPerFrame);
    }

}
