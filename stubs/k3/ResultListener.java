// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package k3;

import java.io.Serializable;

public interface ResultListener {
    void logCompressedProfile();

    void logResult(int code, Serializable data);
}
