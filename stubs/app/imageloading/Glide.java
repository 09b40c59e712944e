// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl, app/imageloading/ModelRequestBuilder) names; never run.
package app.imageloading;

import android.content.Context;

public class Glide {
    public Object loaderRegistry;
    public Object transcoderRegistry;

    public static Glide get(Context context) {
        throw new UnsupportedOperationException();
    }

    public loadprovider.DataLoadProvider buildDataProvider(Class dataClass, Class resourceClass) {
        throw new UnsupportedOperationException();
    }
}
