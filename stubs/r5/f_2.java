// Stand-in for materialdatetimepicker's day picker view under the obfuscated name r5.f_2
// (WeightDialogClickListener): p0() is its change notice, which applies the dialog's limits anew.
package r5;

public class f_2 {
    final e_2 dialog;

    f_2(e_2 dialog) {
        this.dialog = dialog;
    }

    public void p0() {
        dialog.applyLimits();
    }
}
