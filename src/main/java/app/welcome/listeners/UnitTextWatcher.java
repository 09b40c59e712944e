/*
 * Reacts to each finished edit of a height or weight field, with the mode chosen at construction
 * naming the field. Mode 0 reads centimetres and derives feet and inches. Modes 1 and 2 do the
 * same work, turning the feet and inches fields into centimetres. Mode 3 turns pounds into
 * kilograms, and any other mode turns kilograms into pounds. Each result is written as a string
 * into the stepper's fields, where the click listener later parses and range-checks it, so both
 * units of a value are set whichever one the user typed.
 */
package app.welcome.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixlevia.components.activity.WelcomeStepper;

/**
 * Keeps the stepper's height and weight values in sync with the unit inputs as the user types.
 */
public final class UnitTextWatcher implements TextWatcher {
   public final int mode;
   public final WelcomeStepper stepper;

   public UnitTextWatcher(WelcomeStepper stepper, int mode) {
      this.mode  = mode;
      this.stepper = stepper;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      switch (mode){
         case 0:
            String value = stepper.heightCmInput.getText().toString();
            double height = 0;
            String cm;
            // Blank text or text starting with "." counts as 0, so ".5" yields a height of 0
            // rather than 0.5.
            if (value.matches("") || value.startsWith(".")) {
               cm = "0";       // User left it blank
            }else{
               cm = value;
            }
            height = Double.parseDouble(cm);
            String myHeightCm = String.valueOf(WelcomeStepper.roundTwoDecimals(height));


            stepper.heightCm = myHeightCm;
            String tempFeetAndInches = WelcomeStepper.cmToFeetInches(myHeightCm);
            // The split expects the text from cmToFeetInches to hold feet and inches separated by
            // a space; splitting at the first space gives both parts, and text with no space would
            // throw on index 1.
            String[] feetAndInches = tempFeetAndInches.split(" ", 2);
            stepper.feet = feetAndInches[0];
            stepper.inches = feetAndInches[1];

            break;

         case 1:
            String feetValue = stepper.feetInput.getText().toString();
            String inchValue = stepper.inchesInput.getText().toString();
            // Both fields go to feetInchesToCm as raw text. The rounded centimetre value is
            // stored, while feet and inches keep exactly what was typed.
            double feetInches = WelcomeStepper.feetInchesToCm(feetValue, inchValue);
            double feetInchesCm = WelcomeStepper.roundTwoDecimals(feetInches);
            String mFeetInchesCm = String.valueOf(feetInchesCm);


            // Then track the data in global variables
            stepper.heightCm = mFeetInchesCm;
            stepper.feet = feetValue;
            stepper.inches = inchValue;
            break;

         case 2:
            String feetValue1 = stepper.feetInput.getText().toString();
            String inchValue1 = stepper.inchesInput.getText().toString();
            double feetInches1 = WelcomeStepper.feetInchesToCm(feetValue1, inchValue1);
            double feetInchesCm1 = WelcomeStepper.roundTwoDecimals(feetInches1);
            String mFeetInchesCm1 = String.valueOf(feetInchesCm1);


            // Then track the data in global variables
            stepper.heightCm = mFeetInchesCm1;
            stepper.feet = feetValue1;
            stepper.inches = inchValue1;

            break;


         case 3:
            // An empty field changes nothing, so clearing it leaves the last pound and kilogram
            // values in place.
            if (stepper.weightLbInput.getText().toString() == null || stepper.weightLbInput.getText().toString().equalsIgnoreCase("")) {
            } else {stepper.weightLb = stepper.weightLbInput.getText().toString();
               double weightDouble;
               if (stepper.weightLb.matches("") || stepper.weightLb.startsWith(".")) {
                  stepper.weightLb = "0";       // User left it blank
               }
               weightDouble = Double.parseDouble(stepper.weightLb);
               // Kilograms are kept unrounded, e.g. 150 lb gives about 68.0388 kg.
               stepper.weightKg = String.valueOf(weightDouble * 0.453592);
            }
            break;

         default:
            if (stepper.weightKgInput.getText().toString() == null || stepper.weightKgInput.getText().toString().equalsIgnoreCase("")) {
            } else {stepper.weightKg = stepper.weightKgInput.getText().toString();
               double weightDouble;
               if (stepper.weightKg.matches("") || stepper.weightKg.startsWith(".")) {
                  stepper.weightKg = "0";       // User left it blank
               }
               // Text that is not a number falls back to 60 kg for the pound value, though
               // weightKg itself keeps the typed text.
               try{
                  weightDouble = Double.parseDouble(stepper.weightKg);
               } catch (Exception e) {
                  weightDouble = Double.parseDouble("60");
               }
               // For example, 70 kg gives about 154.32 lb, inside the 60 to 800 lb range the click
               // listener accepts.
               stepper.weightLb = String.valueOf(weightDouble * 2.20462);
            }
            break;
      }
   }


   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }


   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
   }

}
