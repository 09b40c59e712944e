// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package Y1;

public class TaskThread extends Thread {
    public TaskThread(int kind, String name) {
        throw new UnsupportedOperationException();
    }
}
