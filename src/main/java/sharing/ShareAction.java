package sharing;

import android.content.Context;

/**
 * What ConfirmClickListener's share form shares from: the context that starts the chooser.
 */
public final class ShareAction {

    public final Context context;

    public ShareAction(Context context) {
        this.context = context;
    }
}
