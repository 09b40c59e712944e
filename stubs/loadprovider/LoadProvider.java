// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl, app/imageloading/ModelRequestBuilder) names; never run.
package loadprovider;

import loaders.ModelLoader;
import transcoding.Transcoder;

public class LoadProvider {
    public LoadProvider(ModelLoader modelLoader, Transcoder transcoder, DataLoadProvider dataLoadProvider) {
        throw new UnsupportedOperationException();
    }
}
