// Stand-in for materialdatetimepicker's DatePickerDialog.Version under the obfuscated name r5.d_2
// (WeightDialogClickListener): VERSION_2 is the real Version.VERSION_2.
package r5;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class d_2 {
    private d_2() {
    }

    public static final DatePickerDialog.Version VERSION_2 = DatePickerDialog.Version.VERSION_2;
}
