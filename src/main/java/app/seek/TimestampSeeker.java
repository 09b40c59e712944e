/*
 * Frame-scanning SeekMap. findSeekPosition walks the input's peek position byte by byte to the
 * next two-byte sync word whose header checkFrameHeader accepts, then returns a sample number from
 * the shared scratch buffer. searchForTimestamp calls it twice, once from the current peek
 * position and again past a minimum frame gap, and compares both numbers with the target.
 */
package app.seek;

import data.ParsableByteArray;

import truehd.ExtractorInput;
import truehd.ScratchBuffer;
import truehd.SeekMap;
import truehd.SeekPoints;
import truehd.StreamInfo;

import ui.ActionBarController;

import java.io.IOException;

public final class TimestampSeeker implements SeekMap {
    public final StreamInfo streamInfo;
    public final int syncWord;
    public final ScratchBuffer scratch;

    public final long findSeekPosition(ExtractorInput input) throws IOException {
        // Locate the next sync word.
        while (input.getPeekPosition() < input.length - 6) {
            long position = input.getPeekPosition();
            byte[] syncBytes = new byte[2];
            input.peekFully(syncBytes, 0, 2, false);
            int candidateSyncWord = ((syncBytes[0] & 0xFF) << 8) | syncBytes[1] & 0xFF;
            boolean found;
            if (candidateSyncWord == syncWord) {
                ParsableByteArray headerScratchData = new ParsableByteArray(16);
                System.arraycopy(syncBytes, 0, headerScratchData.data, 0, 2);
                byte[] headerScratchBytes = headerScratchData.data;
                int headerBytesRead = 0;
                // Peeks up to 14 more bytes after the sync word into the 16-byte buffer, stopping
                // early if peek returns -1 at the end of input.
                while (headerBytesRead < 14) {
                    int read = input.peek(headerScratchBytes, 2 + headerBytesRead, 14 - headerBytesRead);
                    if (read == -1) {
                        break;
                    }
                    headerBytesRead += read;
                }
                headerScratchData.setLimit(headerBytesRead);
                // Both branches rewind the peek position to the candidate's start, undoing the
                // bytes just peeked, so a miss then moves on by exactly one byte.
                input.peekOffset = 0;
                input.advancePeekPosition((int) (position - input.position), false);
                found = ActionBarController.checkFrameHeader(headerScratchData, streamInfo, syncWord, scratch);
            } else {
                input.peekOffset = 0;
                input.advancePeekPosition((int) (position - input.position), false);
                found = false;
            }
            if (found) {
                break;
            }
            input.advancePeekPosition(1, false);
        }

        if (input.getPeekPosition() >= input.length - 6) {
            // We reached the end of the file with no sync word.
            input.advancePeekPosition((int) (input.length - input.getPeekPosition()), false);
            return streamInfo.totalSamples;
        }

        return scratch.sampleNumber;
    }

    public TimestampSeeker(StreamInfo streamInfo, int syncWord) {
        this.streamInfo = streamInfo;
        this.syncWord = syncWord;
        scratch = new ScratchBuffer();
    }

    @Override
    public final SeekPoints searchForTimestamp(ExtractorInput input, long timeUs) throws IOException {
        // Saved before scanning and returned as the offset when the target lies before the first
        // frame found.
        final long prevPos = input.position;
        final long position0 = findSeekPosition(input);
        final long position1 = input.getPeekPosition();
        // Skips at least six bytes, or minFrameSize if larger, so the second scan cannot find the
        // same frame again: minFrameSize 4 skips 6, 20 skips 20.
        input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize), false);
        final long position2 = findSeekPosition(input);
        // Result code 0 with position1 when the target lies in [position0, position2); -2 with
        // position2 and the current peek position when it is at or past the second frame;
        // otherwise -1 with position0 and the saved position.
        if (position0 <= timeUs && position2 > timeUs)
            return new SeekPoints(0, -9223372036854775807L, position1);
        else if (position2 <= timeUs)
            return new SeekPoints(-2, position2, input.getPeekPosition());
        else
            return new SeekPoints(-1, position0, prevPos);
    }

}
