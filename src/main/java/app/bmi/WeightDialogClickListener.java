package app.bmi;

import P.G_2;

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
 * switches to kilograms, and any other value switches to pounds. In all of this, heightInput holds
 * the pound value and weightInput the kilogram value.
 */
public final class WeightDialogClickListener implements View.OnClickListener {
	public final int mode;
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
				LayoutInflater inflater = LayoutInflater.from(owner.s());
				View dialogView = inflater.inflate(2131558472, null);
				final Dialog dialog = new Dialog(owner.s());
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(2131558472);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				// Copies the current window attributes and overrides only the size. They are
				// applied after show() at the end of this case.
				layoutParams.copyFrom(dialog.getWindow().getAttributes());
				layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				owner.weightInput = dialog.findViewById(R.id.weight_edit_text);
				owner.heightInput = dialog.findViewById(R.id.height_edit_text);
				owner.primaryButton = dialog.findViewById(R.id.KG_BUTTON);
				owner.secondaryButton = dialog.findViewById(R.id.LB_BUTTON);
				owner.heightInput.addTextChangedListener(new WeightTextWatcher(owner, 0));
				owner.weightInput.addTextChangedListener(new WeightTextWatcher(owner, 1));
				// Any saved unit other than "lb", including none at all, opens in kilograms. The
				// kilogram button is disabled there because it is the active unit.
				if (owner.weightUnit == null || !owner.weightUnit.equalsIgnoreCase("lb")) {
					owner.secondaryButton.setEnabled(true);
					owner.primaryButton.setEnabled(false);
				} else {
					owner.heightInput.setVisibility(View.VISIBLE);
					owner.weightInput.setVisibility(View.GONE);
					G_2.q(owner.secondaryButton, E.g_2.b(owner.s(), 2131099757));
					owner.secondaryButton.setTextColor(-1);
					G_2.q(owner.primaryButton, E.g_2.b(owner.s(), 2131100801));
					owner.primaryButton.setTextColor(-7829368);
					owner.secondaryButton.setEnabled(false);
					owner.primaryButton.setEnabled(true);
				}
				Button cancelDialog = dialog.findViewById(R.id.CANCEL_BUTTON);
				cancelDialog.setOnClickListener(new WeightDialogClickListener(owner, 1));
				owner.primaryButton.setOnClickListener(new WeightDialogClickListener(owner, 2));
				owner.secondaryButton.setOnClickListener(new WeightDialogClickListener(owner, 3));
				WeightDetails weightObject = owner.weightDb.getLatestWeight();
				if (weightObject != null) {
					// Two-decimal rounding. For example, 150.456 lb becomes 150.46, and then
					// 150.46 × 0.453592 = 68.247… becomes 68.25 kg. A stored value that is not a
					// number throws NumberFormatException.
					double history = Math.round((100 * Double.parseDouble(weightObject.getWeightLbs()))) / 100.0;
					owner.latestWeight = String.valueOf(history);
					owner.heightInput.setText(owner.latestWeight);
					// pounds to kilograms, rounded to two decimals
					owner.weightInput.setText(Math.round(Double.parseDouble(owner.latestWeight.toString()) * 0.453592 * 100.0) / 100.0 + "");
				}
				AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBar_rating);
				AppCompatButton laterBtn = dialog.findViewById(R.id.later_rating);
				AppCompatButton sendBtn = dialog.findViewById(R.id.send_rating);
				laterBtn.setOnClickListener(new DialogDismissListener(dialog, 3));
				sendBtn.setOnClickListener(new ActionClickListener(owner, 4, dialog));
				dialog.show();
				dialog.getWindow().setAttributes(layoutParams);
				break;
			case 1:
				final Button dateButton = (Button) view;
				final BmiFragment bmiFragment = owner;
				// earliest selectable date: January 1st two years ago
				Calendar calendar = Calendar.getInstance();
				calendar.add(Calendar.YEAR, -2);
				calendar.set(Calendar.MONTH, 0);
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				Calendar today = Calendar.getInstance();
				DateSetListener dateSetListener = new DateSetListener(bmiFragment, dateButton, 12, false);
				int year2 = today.get(Calendar.YEAR);
				int month2 = today.get(Calendar.MONTH);
				int day2 = today.get(Calendar.DAY_OF_MONTH);
				// The picker opens on today's date.
				DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(dateSetListener, year2, month2, day2);
				datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
				datePickerDialog.setThemeDark(false);
				Resources resources = bmiFragment.v();
				int filteredColor = resources.getColor(2131099757);
				int red = Color.red(filteredColor), green = Color.green(filteredColor), blue = Color.blue(filteredColor);
				// Alpha is forced to 0xff, so only the RGB channels of the colour resource are
				// kept.
				int transparentAccent = Color.argb(0xff, red, green, blue);
				datePickerDialog.setAccentColor(transparentAccent);
				// The limits get clones, so later changes to today or calendar do not move them.
				// The upper limit is today and the lower limit is the date computed above.
				datePickerDialog.setMaxDate(today);
				datePickerDialog.setMinDate(calendar);
				FragmentManagerBridge.show(bmiFragment.q().getFragmentManager(), datePickerDialog, "Datepickerdialog");
				break;
			case 2:
				// Switching to kilograms converts the pound field when it is not empty. For
				// example, 150 × 0.453592 = 68.0388 becomes 68.04. An empty field leaves the
				// kilogram field unchanged, and so does partial text such as a lone ".". The fields
				// are filled before the two refresh calls.
				owner.primaryButton.setEnabled(false);
				owner.secondaryButton.setEnabled(true);
				BmiFragment.saveWeightUnit(owner, "kg");
				owner.weightInput.setVisibility(View.VISIBLE);
				owner.heightInput.setVisibility(View.GONE);
				G_2.q(owner.primaryButton, E.g_2.b(owner.s(), 2131099757));
				owner.primaryButton.setTextColor(Color.WHITE);
				G_2.q(owner.secondaryButton, E.g_2.b(owner.s(), 2131100801));
				owner.secondaryButton.setTextColor(-7829368);
				if (owner.heightInput.getText().toString() != null && !owner.heightInput.getText().toString().equalsIgnoreCase("")) {
					try {
						suggestion = String.valueOf(Math.round(100 * Double.parseDouble(String.valueOf(Double.parseDouble(owner.heightInput.getText().toString()) * 0.453592))) / 100.0);
						owner.weightInput.setText(suggestion);
					} catch (NumberFormatException e) {
						// partial text: the other field is left as it is
					}
				}
				owner.refreshWeightStats();
				owner.convertWeightUnits();
				break;
			default:
				// Switching to pounds converts the kilogram field when it is not empty. For
				// example, 68.04 × 2.20462 = 150.0023… becomes 150.0, so the round trip from 150
				// lb holds. Only this direction updates latestWeight. An empty field, or partial
				// text such as a lone ".", leaves the pound field unchanged.
				owner.primaryButton.setEnabled(true);
				owner.secondaryButton.setEnabled(false);
				BmiFragment.saveWeightUnit(owner, "lb");
				owner.weightInput.setVisibility(View.GONE);
				owner.heightInput.setVisibility(View.VISIBLE);
				G_2.q(owner.secondaryButton, E.g_2.b(owner.s(), 2131099757));
				owner.secondaryButton.setTextColor(Color.WHITE);
				G_2.q(owner.primaryButton, E.g_2.b(owner.s(), 2131100801));
				owner.primaryButton.setTextColor(-7829368);
				if (owner.weightInput.getText().toString() != null && !owner.weightInput.getText().toString().equalsIgnoreCase("")) {
					// kilograms to pounds, rounded to two decimals
					try {
						Double value = Double.parseDouble(owner.weightInput.getText().toString());
						suggestion = String.valueOf(value * 2.20462);
						double temp = Double.parseDouble(suggestion);
						suggestion = String.valueOf(Math.round(100 * temp) / 100.0);
						owner.latestWeight = suggestion;
						owner.heightInput.setText(suggestion);
					} catch (NumberFormatException e) {
						// partial text: the other field is left as it is
					}
				}
				owner.refreshWeightStats();
				owner.convertWeightUnits();
				break;
		}

	}
}
