// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package L3;

import android.os.IBinder;

public class AppSetServiceProxy {
    public IBinder remote;
}
