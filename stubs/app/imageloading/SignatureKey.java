// Stand-in for Glide's string signature as AppUtils.loadImage sets it (app.imageloading.SignatureKey):
// ImageRequestBuilder hands it on as the real Glide ObjectKey.
package app.imageloading;

public final class SignatureKey {
    public final String key;

    public SignatureKey(String key) {
        this.key = key;
    }
}
