// Stand-in for the Google Mobile Ads AdRequest under the obfuscated name Z2.e_2 (ads SDK not served):
// built from the app's request-options builder, which the stand-in does not need to read.
package Z2;

public final class e_2 {
    public final Object builder;

    public e_2(Object builder) {
        this.builder = builder;
    }
}
