// Stand-in for materialdatetimepicker's DatePickerDialog under the obfuscated name r5.e_2
// (WeightDialogClickListener): it is the real com.wdullaer.materialdatetimepicker.date.DatePickerDialog
// (4.2.3); the fields the app sets are applied when it is shown: u callback, t initial day,
// V version, I dark theme (J: theme chosen), K accent colour, X the min/max limits, C the day view
// (null until shown).
package r5;

import android.app.FragmentManager;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import picker.FragmentManagerBridge;

public class e_2 extends DatePickerDialog {
    public OnDateSetListener u;
    public final Calendar t = Calendar.getInstance();
    public Version V;
    public boolean I;
    public boolean J;
    public Integer K;
    public final g_2 X = new g_2();
    public f_2 C;

    public e_2() {
    }

    void applyLimits() {
        if (X.u != null) {
            setMinDate(X.u);
        }
        if (X.v != null) {
            setMaxDate(X.v);
        }
    }

    public void show(FragmentManager fragmentManager, String tag) {
        initialize(u, t);
        if (V != null) {
            setVersion(V);
        }
        if (J) {
            setThemeDark(I);
        }
        if (K != null) {
            setAccentColor(K);
        }
        applyLimits();
        C = new f_2(this);
        FragmentManagerBridge.show(fragmentManager, this, tag);
    }
}
