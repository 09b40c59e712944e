// Stand-in for the Google Mobile Ads LoadAdError under the obfuscated name Z2.i (ads SDK not served):
// an error code and its message (field v).
package Z2;

public final class i {
    public final int code;
    /** The error message. */
    public final String v;

    public i(int code, String message) {
        this.code = code;
        this.v = message;
    }
}
