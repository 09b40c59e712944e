// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package U3;

public class TaskSource {
}
