/*
 * Keeps the fragment's latestWeight in step with a weight field as the user types, with mode
 * choosing the field: 0 watches poundInput and any other value watches kilogramInput. Only
 * afterTextChanged does any work; the before and during callbacks do nothing in either mode, and
 * the four private change hooks are empty.
 */
package app.bmi;

import android.text.Editable;
import android.text.TextWatcher;

public final class WeightTextWatcher implements TextWatcher {
    public final BmiFragment fragment;
    public final int mode;

    public WeightTextWatcher(BmiFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private void onChangeEnded(int start, int before, int count, CharSequence text) {
    }

    private void onChangeFinished(int start, int before, int count, CharSequence text) {
    }

    private void onChangeProgress(int start, int before, int count, CharSequence text) {
    }

    private void onChangeStarted(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode){
            case 0:
            default:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode){
            case 0:
            default:
                break;
            case 1:
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable input) {
        switch (this.mode){
            case 0:
                if (this.fragment.poundInput.getText().toString() != null && !this.fragment.poundInput.getText().toString().equalsIgnoreCase("")) {
                    // 0.453592 is the pound-to-kilogram factor, e.g. 150 gives about 68.04. Partial
                    // text such as a lone "." leaves latestWeight as it is, like empty text.
                    try {
                        String weightKg = String.valueOf(Double.parseDouble(this.fragment.poundInput.getText().toString()) * 0.453592);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // Reached only when the pound text parsed as a number; weightKg is not used,
                    // so latestWeight takes the pound text as typed, e.g. "150" is stored as
                    // "150".
                    this.fragment.latestWeight = this.fragment.poundInput.getText().toString();
                    return;
                }
                break;
            default:
                // Kilogram mode: empty or unparsable text leaves latestWeight as it was.
                if (this.fragment.kilogramInput.getText().toString() != null && !this.fragment.kilogramInput.getText().toString().equalsIgnoreCase("")) {
                    this.fragment.kilogramInput.getText().toString();
                    try {
                        // Stores the kilogram value converted to pounds as a string, e.g. 10 gives
                        // about 22.0462, so in this mode latestWeight holds pounds and not the
                        // text as typed.
                        this.fragment.latestWeight = String.valueOf(2.20462 * Double.parseDouble(this.fragment.kilogramInput.getText().toString()));
                    } catch (NumberFormatException e) {
                        break;
                    }
                    return;
                }
                break;
        }
    }
}
