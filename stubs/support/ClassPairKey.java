// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package support;

public class ClassPairKey {
    public Class first;
    public Class second;
}
