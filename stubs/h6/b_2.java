// Stand-in for materialdatetimepicker's Utils under the obfuscated name h6.b_2
// (WeightDialogClickListener): H(calendar) is trimToMidnight, handed on to the real library.
package h6;

import com.wdullaer.materialdatetimepicker.Utils;

import java.util.Calendar;

public final class b_2 {
    private b_2() {
    }

    public static Calendar H(Calendar calendar) {
        return Utils.trimToMidnight(calendar);
    }
}
