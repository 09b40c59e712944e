// Stand-in for the Google Mobile Ads initialisation runnable (ads SDK not served), as MyMainApplication
// posts it to adsutil.AdsExecutors: it runs the settings manager's initialize on that thread. Kind 0
// is the background executor's task, kind 1 the alternate executor's; both do the same.
package adsclient;

import android.content.Context;

public final class InitializationTask implements Runnable {
    public final AdsSettingsManager manager;
    public final Context context;
    public final int kind;

    public InitializationTask(AdsSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
