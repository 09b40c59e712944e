// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package v1;

import java.io.File;

import l1.LoadedResource;

public class LoadedFile implements LoadedResource {
    public LoadedFile(File file) {
        throw new UnsupportedOperationException();
    }
}
