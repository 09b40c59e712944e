// Stand-in for materialdatetimepicker's date range limiter under the obfuscated name r5.g_2
// (WeightDialogClickListener): u is the earliest and v the latest selectable day, handed on to the
// real DatePickerDialog's setMinDate/setMaxDate.
package r5;

import java.util.Calendar;

public class g_2 {
    /** Earliest selectable day, or null for no limit. */
    public Calendar u;
    /** Latest selectable day, or null for no limit. */
    public Calendar v;
}
