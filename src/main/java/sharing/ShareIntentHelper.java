package sharing;

import android.content.Context;
import android.content.Intent;

/**
 * Starts a share intent from a context.
 */
public final class ShareIntentHelper {

    public static void startIntent(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
