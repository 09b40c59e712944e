package clients;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The listener MyMainApplication hands to the ads initialisation; it only logs that the ads
 * initialisation has completed.
 */
public final class StartupCallbacks implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("MyMainApplication", "Ads initialization complete: " + status);
    }
}
