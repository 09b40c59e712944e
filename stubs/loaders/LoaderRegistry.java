// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package loaders;

public class LoaderRegistry {
    public ModelLoader buildModelLoader(Class modelClass, Class dataClass) {
        throw new UnsupportedOperationException();
    }
}
