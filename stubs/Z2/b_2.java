// Stand-in for the Google Mobile Ads AdListener under the obfuscated name Z2.b_2 (ads SDK not served):
// b(error) is onAdFailedToLoad, h() onAdLoaded; o, a, e, j are the other ad events. All do nothing
// unless overridden; the stand-in AdView only ever calls b.
package Z2;

public abstract class b_2 {
    public void o() {
    }

    public void b(i loadAdError) {
    }

    public void a() {
    }

    public void e() {
    }

    public void h() {
    }

    public void j() {
    }
}
