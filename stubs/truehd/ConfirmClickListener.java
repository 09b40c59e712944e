// Declaration-only stand-in for a library type that only dead library code (truehd/TrueHdSampleChunker) names; never run.
package truehd;

public interface ConfirmClickListener {
    void sampleMetadata(long timeUs, int flags, int size, int offset, WeightUnitsFragment cryptoData);
}
