// Stand-in for androidx.core.content.ContextCompat.getDrawable under the app's name
// app.drawable.DrawableLoader (the same call as F.a_2.b): load(context, id) = ContextCompat.getDrawable.
package app.drawable;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {

    private DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
