// Stand-in for Glide's request builder as AppUtils.loadImage fills it (app.imageloading.ImageRequestBuilder):
// into(view) builds the real Glide 4.16.0 request: placeholder drawable, disk-cache option
// (LoadOption 2: none), loadMode 3: the memory cache skipped too, signature as an ObjectKey.
package app.imageloading;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public final class ImageRequestBuilder {
    /** Drawable shown while loading; 0 for none. */
    public int placeholderId;
    public LoadOption loadOption;
    public int loadMode;
    public SignatureKey signature;

    final RequestManager requestManager;
    final int resId;

    ImageRequestBuilder(RequestManager requestManager, int resId) {
        this.requestManager = requestManager;
        this.resId = resId;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = requestManager.load(resId);
        if (placeholderId != 0) {
            request = request.placeholder(placeholderId);
        }
        if (loadOption != null && loadOption.code == 2) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (loadMode == 3) {
            request = request.skipMemoryCache(true);
        }
        if (signature != null) {
            request = request.signature(new ObjectKey(signature.key));
        }
        request.into(view);
    }
}
