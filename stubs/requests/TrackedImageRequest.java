// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package requests;

public abstract class TrackedImageRequest implements ImageRequest {
    public int status;

    public abstract boolean isRunning();

    public abstract boolean isComplete();

    public abstract boolean isCancelled();

    public abstract void begin();

    public abstract void clear();
}
