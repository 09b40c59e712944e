/*
 * Lets subclasses build an OutputHolder by passing null to its constructor.
 */
package callbacks;

import holders.OutputHolder;

public abstract class BaseOutputHolder extends OutputHolder {
    protected BaseOutputHolder() {
        super(null);
    }
}
