// Stand-in for the Google Mobile Ads executors (ads SDK not served), as MyMainApplication uses them:
// a background and an alternate executor, each a single daemon thread.
package adsutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class AdsExecutors {
    public static final ExecutorService background = Executors.newSingleThreadExecutor(daemon("AdsBackground"));
    public static final ExecutorService alternate = Executors.newSingleThreadExecutor(daemon("AdsAlternate"));

    private AdsExecutors() {
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
