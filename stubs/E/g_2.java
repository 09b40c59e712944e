// Stand-in for androidx.appcompat.content.res.AppCompatResources under the obfuscated name E.g_2.
// b(context, id) = AppCompatResources.getColorStateList(context, id).
package E;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.appcompat.content.res.AppCompatResources;

public final class g_2 {

    private g_2() {
    }

    public static ColorStateList b(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }
}
