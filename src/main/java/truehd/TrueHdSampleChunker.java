/*
 * Groups TrueHD samples into chunks of up to 16 and reports each chunk once, as the first sample's
 * time and flags, the summed size and the last offset. A header check must first set
 * hasSyncHeader; until then, queued samples are dropped. Two parallel call sets exist: queueSample
 * and flushChunk paired with sniffHeader, and queueSampleToOutput and flushChunkToOutput paired
 * with peekHeader. Both sets share the same pending-chunk fields. A chunk of fewer than 16 samples
 * is reported only when its flush method is called.
 */
package truehd;

import com.google.android.gms.internal.ads.J_2;
import com.google.android.gms.internal.ads.Z_2;
import com.google.android.gms.internal.ads.a0_2;

import java.io.IOException;

public final class TrueHdSampleChunker {
    public long timeUs;
    public boolean hasSyncHeader;
    public int sampleCount;
    public int size;
    public int offset;
    public int flags;
    /**
     * Ten bytes for every variant; the header checks examine bytes 4 to 9.
     */
    public final byte[] headerBuffer;

    public TrueHdSampleChunker(int variant) {
        switch (variant) {
            case 1:
                this.headerBuffer = new byte[10];
                break;
            default:
                this.headerBuffer = new byte[10];
                break;
        }
    }

    public void flushChunk(ConfirmClickListener output, WeightUnitsFragment fragment) {
        // An empty chunk emits nothing. Resetting only the count is enough, because the next first
        // sample resets time, flags and size.
        if (this.sampleCount > 0) {
            output.sampleMetadata(this.timeUs, this.flags, this.size, this.offset, fragment);
            this.sampleCount = 0;
        }
    }

    public void queueSample(ConfirmClickListener output, long sampleTimeUs, int sampleFlags, int sampleSize, int sampleOffset, WeightUnitsFragment fragment) {
        // Throws when the new sample ends before the last recorded offset: with offset 500, a
        // 100-byte sample at 300 fails and one at 400 passes. The check runs even before a sync
        // header is found.
        if (!(this.offset <= sampleSize + sampleOffset)) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (!this.hasSyncHeader) {
            // Before a sync header is found, samples are dropped without being counted.
            return;
        }
        int previousCount = this.sampleCount;
        int newCount = previousCount + 1;
        this.sampleCount = newCount;
        if (previousCount == 0) {
            this.timeUs = sampleTimeUs;
            this.flags = sampleFlags;
            this.size = 0;
        }
        // Example: 16 samples of 100 bytes give size 1600 with the first sample's time and flags;
        // flushChunk then sends the chunk and the count returns to 0.
        this.size += sampleSize;
        this.offset = sampleOffset;
        // Samples are grouped into chunks of 16 before being written out.
        if (newCount >= 16) {
            flushChunk(output, fragment);
        }
    }

    public void sniffHeader(DataReader input) throws IOException {
        int syncframeSamples = 0;
        // Once set, hasSyncHeader stays set, so later calls return without reading input.
        if (this.hasSyncHeader) {
            return;
        }
        byte[] headerBytes = this.headerBuffer;
        input.peekFully(headerBytes, 0, 10);
        input.resetPeekPosition();
        // Sync pattern F8 72 6F followed by BA or BB.
        if ((headerBytes[4] & 255) == 248 && (headerBytes[5] & 255) == 114 && (headerBytes[6] & 255) == 111) {
            int v = headerBytes[7] & 255;
            if ((v & 254) == 186) {
                // BB reads byte 9 and BA reads byte 8; the low three bits of that byte's high
                // nibble pick the shift, so a value of 3 gives 40 << 3 = 320.
                int syncByte = v == 187 ? 9 : 8;
                int formatParam = (headerBytes[syncByte] & 255) >> 4;
                syncframeSamples = 40 << (formatParam & 7);
            }
        }
        // The shift yields 40 to 5120, so any matched sync pattern reaches the line below.
        if (syncframeSamples == 0) {
            return;
        }
        this.hasSyncHeader = true;
    }

    /**
     * Follows the same rule as flushChunk, but for the other output type and its options object.
     */
    public void flushChunkToOutput(a0_2 output, Z_2 options) {
        if (this.sampleCount > 0) {
            output.f(this.timeUs, this.flags, this.size, this.offset, options);
            this.sampleCount = 0;
        }
    }

    public void queueSampleToOutput(a0_2 output, long sampleTimeUs, int sampleFlags, int sampleSize, int sampleOffset, Z_2 options) {
        if (!(this.offset <= sampleSize + sampleOffset)) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (this.hasSyncHeader) {
            int previousCount = this.sampleCount;
            int newCount = previousCount + 1;
            this.sampleCount = newCount;
            if (previousCount == 0) {
                this.timeUs = sampleTimeUs;
                this.flags = sampleFlags;
                this.size = 0;
            }
            this.size += sampleSize;
            this.offset = sampleOffset;
            if (newCount >= 16) {
                flushChunkToOutput(output, options);
            }
        }
    }

    /**
     * Checks only bytes 4 to 7; unlike sniffHeader, it does not read byte 8 or 9.
     */
    public void peekHeader(J_2 reader) {
        if (!this.hasSyncHeader) {
            byte[] headerBytes = this.headerBuffer;
            reader.B(headerBytes, 0, 10);
            reader.i();
            // Sync pattern F8 72 6F followed by BA or BB.
            int first = headerBytes[4] & 255;
            if (first == 248) {
                int second = headerBytes[5] & 255;
                if (second == 114) {
                    int third = headerBytes[6] & 255;
                    if (third == 111) {
                        int fourth = headerBytes[7] & 255;
                        if ((fourth & 254) == 186) {
                            this.hasSyncHeader = true;
                        }
                    }
                }
            }
        }
    }
}
