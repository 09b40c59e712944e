// Stand-in for the Google Mobile Ads settings manager (ads SDK not served), as MyMainApplication's
// inlined MobileAds.initialize block uses it: state flags under lock, queued listeners, a manager
// with an init listener and adapter creator. initialize() completes at once (there are no adapters),
// and the init listener then marks it initialized and hands the status to every queued listener.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.Dl;
import com.google.android.gms.internal.ads.ta;

import java.util.ArrayList;

public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();

    /** Guards initializing, initialized and listeners. */
    public final Object lock = new Object();
    /** Guards manager. */
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public Manager manager;

    private AdsSettingsManager() {
    }

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    /** The current status; with no adapters it only says that initialisation ran. */
    public InitializationStatus reportStatus() {
        return new InitializationStatus();
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public void initialize(Context context) {
        synchronized (managerLock) {
            if (manager != null) {
                manager.initialize();
            }
        }
    }

    /** Called by the init listener when initialisation has completed. */
    public void onInitialized() {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        InitializationStatus status = reportStatus();
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }

    /** The ads manager: with no adapters to start, initialize() completes at once. */
    public static final class Manager {
        private Dl initListener;
        private ta adapterCreator;

        public void setInitListener(Dl initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void setAdapterCreator(ta adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        void initialize() {
            if (initListener != null) {
                initListener.onComplete();
            }
        }
    }
}
