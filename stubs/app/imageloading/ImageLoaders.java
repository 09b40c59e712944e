// Stand-in for Glide's entry point as the app names it (app.imageloading.ImageLoaders, AppUtils.loadImage):
// retriever.get(context) gives the real Glide 4.16.0 RequestManager for that context, wrapped so
// that load(resId) returns the app's ImageRequestBuilder.
package app.imageloading;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class ImageLoaders {
    /** The request-manager retriever, as the app reaches it. */
    public static final ImageLoaders retriever = new ImageLoaders();

    private ImageLoaders() {
    }

    public Manager get(Context context) {
        return new Manager(Glide.with(context));
    }

    /** The request manager of one context. */
    public static final class Manager {
        final RequestManager requestManager;

        Manager(RequestManager requestManager) {
            this.requestManager = requestManager;
        }

        public ImageRequestBuilder load(int resId) {
            return new ImageRequestBuilder(requestManager, resId);
        }
    }
}
