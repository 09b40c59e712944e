// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package app.imageloading;

import android.content.Context;

import keys.CacheKey;
import lifecycles.Lifecycle;
import loadprovider.LoadProvider;
import options.RequestOption;
import tracking.RequestTracker;

public class TypedRequestBuilder {
    public RequestOption option;
    public CacheKey signature;
    public Object model;
    public boolean isModelSet;

    public TypedRequestBuilder(Context context, Class modelClass, LoadProvider loadProvider, Class transcodeClass, Glide glide, RequestTracker requestTracker, Lifecycle lifecycle) {
        throw new UnsupportedOperationException();
    }
}
