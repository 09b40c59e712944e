// Declaration-only stand-in for a library type that only dead library code (app/imageloading/ModelRequestBuilder) names; never run.
package app.imageloading;

import android.content.Context;

import lifecycles.Lifecycle;
import loadprovider.LoadProvider;
import tracking.RequestTracker;

public class BaseRequestBuilder {
    public BaseRequestBuilder(Context context, Class modelClass, LoadProvider loadProvider, Class transcodeClass, Glide glide, RequestTracker requestTracker, Lifecycle lifecycle) {
        throw new UnsupportedOperationException();
    }
}
