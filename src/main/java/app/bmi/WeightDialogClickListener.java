/*
 * Runs every click of the BMI weight dialog through one listener class, choosing the action from
 * mode. Mode 0 builds the dialog and creates new instances of this class for its cancel, kilogram
 * and pound buttons. Mode 0 assigns the fragment's kilogramInput, poundInput and unit buttons, and
 * the other modes then read them. The unit switches store the unit, convert the visible value, and
 * then call the owner's refreshWeightStats and convertWeightUnits.
 */
package app.bmi;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.ixlevia.components.R;
import com.ixlevia.components.model.WeightDetails;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import app.ui.adapters.ActionClickListener;
import app.welcome.listeners.DateSetListener;
import listeners.DialogDismissListener;
import picker.FragmentManagerBridge;

/**
 * The mode selects the action. 0 builds and shows the weight dialog, 1 opens the date picker, 2
 * switches to kilograms, and any other value switches to pounds. In all of this, poundInput holds
 * the pound value and kilogramInput the kilogram value.
 */
public final class WeightDialogClickListener implements View.OnClickListener {
	public final int mode;
	/**
	 * Every view and value this listener touches lives on the owner, so the instances created for
	 * one dialog share that state.
	 */
	public final BmiFragment owner;

	public WeightDialogClickListener(BmiFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		BmiFragment owner = this.owner;
		String suggestion;
		switch (this.mode) {
			case 0:
				LayoutInflater inflater = LayoutInflater.from(owner.requireContext());
				View dialogView = inflater.inflate(R.layout.dialog_weight, null);
				final Dialog dialog = new Dialog(owner.requireContext());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The content is set from the layout id, so every view below is looked up through
				// the dialog.
				dialog.setContentView(R.layout.dialog_weight);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				// Copies the window's current attributes so that only width and height change;
				// they are applied after show below.
				layoutParams.copyFrom(dialog.getWindow().getAttributes());
				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				owner.kilogramInput = dialog.findViewById(R.id.weight_edit_text);
				owner.poundInput = dialog.findViewById(R.id.height_edit_text);
				owner.kilogramButton = dialog.findViewById(R.id.KG_BUTTON);
				owner.poundButton = dialog.findViewById(R.id.LB_BUTTON);
				owner.poundInput.addTextChangedListener(new WeightTextWatcher(owner, 0));
				owner.kilogramInput.addTextChangedListener(new WeightTextWatcher(owner, 1));
				// Null, or any unit other than "lb" in any case, takes the kilogram branch. That
				// branch only flips the enabled states and leaves visibility and tints as the
				// layout defines them. The disabled button marks the active unit.
				if (owner.weightUnit == null || !owner.weightUnit.equalsIgnoreCase("lb")) {
					owner.poundButton.setEnabled(true);
					owner.kilogramButton.setEnabled(false);
				} else {
					owner.poundInput.setVisibility(View.VISIBLE);
					owner.kilogramInput.setVisibility(View.GONE);
					ViewCompat.setBackgroundTintList(owner.poundButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.bg_color_start));
					owner.poundButton.setTextColor(Color.WHITE);
					ViewCompat.setBackgroundTintList(owner.kilogramButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.sd_background_color_soft_splitter));
					owner.kilogramButton.setTextColor(Color.GRAY);
					owner.poundButton.setEnabled(false);
					owner.kilogramButton.setEnabled(true);
				}
				Button cancelButton = dialog.findViewById(R.id.CANCEL_BUTTON);
				// Each button gets its own listener instance; the pound button's mode 3 falls into
				// the default branch.
				cancelButton.setOnClickListener(new WeightDialogClickListener(owner, 1));
				owner.kilogramButton.setOnClickListener(new WeightDialogClickListener(owner, 2));
				owner.poundButton.setOnClickListener(new WeightDialogClickListener(owner, 3));
				WeightDetails storedWeight = owner.weightDb.getLatestWeight();
				if (storedWeight != null) {
					// Rounds the stored pound value to two decimals: "150.456" gives 15045.6,
					// which rounds to 15046, then 150.46.
					double roundedPounds = Math.round((100 * Double.parseDouble(storedWeight.getWeightLbs()))) / 100.0;
					owner.latestWeight = String.valueOf(roundedPounds);
					// The kilogram field then follows from that rounded value: 150.46 × 0.453592 =
					// 68.2474…, shown as 68.25.
					owner.poundInput.setText(owner.latestWeight);
					// pounds to kilograms, rounded to two decimals
					owner.kilogramInput.setText(Math.round(Double.parseDouble(owner.latestWeight.toString()) * 0.453592 * 100.0) / 100.0 + "");
				}
				AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBar_rating);
				AppCompatButton laterBtn = dialog.findViewById(R.id.later_rating);
				AppCompatButton sendBtn = dialog.findViewById(R.id.send_rating);
				laterBtn.setOnClickListener(new DialogDismissListener(dialog, 3));
				sendBtn.setOnClickListener(new ActionClickListener(owner, 4, dialog));
				dialog.show();
				// Applied once the dialog is showing, so the wrap-content size lands on the window
				// that show() set up.
				dialog.getWindow().setAttributes(layoutParams);
				break;
			case 1:
				// The cast requires the clicked view to be a Button; it is handed to
				// DateSetListener along with this fragment.
				final Button dateButton = (Button) view;
				final BmiFragment bmiFragment = owner;
				// earliest selectable date: January 1st two years ago
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -2);
				calendar.set(Calendar.MONTH, 0);
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				Calendar today = Calendar.getInstance();
				DateSetListener dateSetListener = new DateSetListener(bmiFragment, dateButton, 12, false);
				int year = today.get(Calendar.YEAR);
				int month = today.get(Calendar.MONTH);
				int day = today.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, year, month, day);
				datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
				datePickerDialog.setThemeDark(false);
				Resources resources = bmiFragment.getResources();
				int accentColor = resources.getColor(R.color.bg_color_start);
				int red = Color.red(accentColor), green = Color.green(accentColor), blue = Color.blue(accentColor);
				// Forces full opacity and keeps the RGB parts: 0x80112233 becomes 0xFF112233.
				int opaqueAccent = Color.argb(0xff, red, green, blue);
				datePickerDialog.setAccentColor(opaqueAccent);
				// The picker opens on today, which is also the latest selectable day.
				datePickerDialog.setMaxDate(today);
				datePickerDialog.setMinDate(calendar);
				FragmentManagerBridge.show(bmiFragment.q().getFragmentManager(), datePickerDialog, "Datepickerdialog");
				break;
			case 2:
				// Switching to kilograms converts the pound field when it is not empty. For
				// example, 150 × 0.453592 = 68.0388 becomes 68.04. An empty field leaves the
				// kilogram field unchanged, and so does partial text such as a lone ".". The fields
				// are filled before the two refresh calls.
				owner.kilogramButton.setEnabled(false);
				owner.poundButton.setEnabled(true);
				// Stores the same "kg" string that mode 0 compares weightUnit with when it builds
				// the dialog.
				BmiFragment.saveWeightUnit(owner, "kg");
				owner.kilogramInput.setVisibility(View.VISIBLE);
				owner.poundInput.setVisibility(View.GONE);
				ViewCompat.setBackgroundTintList(owner.kilogramButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.bg_color_start));
				owner.kilogramButton.setTextColor(Color.WHITE);
				ViewCompat.setBackgroundTintList(owner.poundButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.sd_background_color_soft_splitter));
				owner.poundButton.setTextColor(Color.GRAY);
				if (owner.poundInput.getText().toString() != null && !owner.poundInput.getText().toString().equalsIgnoreCase("")) {
					try {
						// A NumberFormatException from either parse skips only setText; the unit
						// switch above has already taken effect.
						suggestion = String.valueOf(Math.round(100 * Double.parseDouble(String.valueOf(Double.parseDouble(owner.poundInput.getText().toString()) * 0.453592))) / 100.0);
						owner.kilogramInput.setText(suggestion);
					} catch (NumberFormatException e) {
						// partial text: the other field is left as it is
					}
				}
				// Both owner calls run even when conversion was skipped, using whatever the fields
				// now hold.
				owner.refreshWeightStats();
				owner.convertWeightUnits();
				break;
			default:
				// Switching to pounds converts the kilogram field when it is not empty. For
				// example, 68.04 × 2.20462 = 150.0023… becomes 150.0, so the round trip from 150
				// lb holds. Only this direction updates latestWeight. An empty field, or partial
				// text such as a lone ".", leaves the pound field unchanged.
				owner.kilogramButton.setEnabled(true);
				owner.poundButton.setEnabled(false);
				// Stores "lb", the one value for which mode 0 opens with the pound field visible.
				BmiFragment.saveWeightUnit(owner, "lb");
				owner.kilogramInput.setVisibility(View.GONE);
				owner.poundInput.setVisibility(View.VISIBLE);
				ViewCompat.setBackgroundTintList(owner.poundButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.bg_color_start));
				owner.poundButton.setTextColor(Color.WHITE);
				ViewCompat.setBackgroundTintList(owner.kilogramButton, AppCompatResources.getColorStateList(owner.requireContext(), R.color.sd_background_color_soft_splitter));
				owner.kilogramButton.setTextColor(Color.GRAY);
				if (owner.kilogramInput.getText().toString() != null && !owner.kilogramInput.getText().toString().equalsIgnoreCase("")) {
					// kilograms to pounds, rounded to two decimals
					try {
						Double value = Double.parseDouble(owner.kilogramInput.getText().toString());
						// 70 kg gives 154.3234 here; × 100 is 15432.34, which rounds to 15432, so
						// the field shows 154.32.
						suggestion = String.valueOf(value * 2.20462);
						double pounds = Double.parseDouble(suggestion);
						suggestion = String.valueOf(Math.round(100 * pounds) / 100.0);
						owner.latestWeight = suggestion;
						owner.poundInput.setText(suggestion);
					} catch (NumberFormatException e) {
						// partial text: the other field is left as it is
					}
				}
				// As in mode 2, these run whether or not the pound field was updated.
				owner.refreshWeightStats();
				owner.convertWeightUnits();
				break;
		}

	}
}
