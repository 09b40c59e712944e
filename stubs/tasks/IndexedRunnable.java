// Declaration-only stand-in for a library type that only dead library code (app/imageloading/RequestManagerImpl) names; never run.
package tasks;

public class IndexedRunnable implements Runnable {
    public IndexedRunnable(Object target, int kind, Object argument) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException();
    }
}
