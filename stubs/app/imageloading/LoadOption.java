// Stand-in for Glide's disk-cache option as AppUtils.loadImage sets it (app.imageloading.LoadOption):
// the app only uses code 2, which ImageRequestBuilder hands on as DiskCacheStrategy.NONE (the image
// is not kept in the disk cache).
package app.imageloading;

public final class LoadOption {
    public final int code;

    public LoadOption(int code) {
        this.code = code;
    }
}
