// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package j1;

import l1.LoadedResource;

public interface DataDecoder {
    LoadedResource createFileSource(int width, int height, Object source);
}
