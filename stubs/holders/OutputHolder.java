// Declaration-only stand-in for the library base class of callbacks/BaseOutputHolder (dead library
// code); never run.
package holders;

public abstract class OutputHolder {
    protected OutputHolder(Object output) {
    }
}
