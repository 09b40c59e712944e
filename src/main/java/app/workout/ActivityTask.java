/*
 * Runs one of five on-screen actions for the workout summary screen, chosen by the mode fixed at
 * construction, so a single Runnable can be posted to a handler or queue. Modes 0 and 1 lay three
 * guide images over the view with id yourPage. Mode 2 recomputes and shows BMI, and mode 3 speaks
 * a confirmation. Any other mode builds and shows a rating dialog. That dialog wires a
 * RatingChangeListener for its face icon, a DialogClickListener for the submit button, and a
 * delayed ResetRatingTask posted on the activity's speechHandler.
 */
package app.workout;

import app.tasks.ResetRatingTask;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;

import app.util.AppUtils;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

import app.guide.GuideBuilder;

public final class ActivityTask implements Runnable {

    public final WorkoutSummaryActivity activity;
    /**
     * Selects the branch in run(): 0 and 1 pick a guide image set, 2 is BMI and 3 is speech. Every
     * other value, negative ones included, opens the rating dialog.
     */
    public final int mode;

    public ActivityTask(WorkoutSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void run() {
        switch (mode) {
            case 0:
                // Each guide goes through the same call order: width, prepare, height, show, then
                // anchorTo. The three guides share the yourPage anchor and differ only in image
                // and size: 180x120, 30x80 and 10x30.
                GuideBuilder leftRepGuide = new GuideBuilder(activity,
                        R.drawable.ic_my_area);
                leftRepGuide.setWidth(180);
                leftRepGuide.prepare();
                leftRepGuide.setHeight(120);
                leftRepGuide.show();
                leftRepGuide.anchorTo(activity.findViewById(R.id.yourPage));

                GuideBuilder goalGuide = new
                        GuideBuilder(activity, R.drawable.goal1);
                goalGuide.setWidth(30);
                goalGuide.prepare();
                goalGuide.setHeight(80);
                goalGuide.show();
                goalGuide.anchorTo(activity.findViewById(R.id.yourPage));

                GuideBuilder measurementGuide = new GuideBuilder
                        (activity, R.drawable.measure_lb_cm);
                measurementGuide.setWidth(10);
                measurementGuide.prepare();
                measurementGuide.setHeight(30);
                measurementGuide.show();
                measurementGuide.anchorTo(activity.findViewById(R.id.yourPage));
                break;
            case 1:
                // Same three sizes, call order and anchor as mode 0, using the fasting versions of
                // the images.
                GuideBuilder fastingGuide = new GuideBuilder(activity,
                        R.drawable.your_my_area_fasting);
                fastingGuide.setWidth(180);
                fastingGuide.prepare();
                fastingGuide.setHeight(120);
                fastingGuide.show();
                fastingGuide.anchorTo(activity.findViewById(R.id.yourPage));

                GuideBuilder goalFastingGuide = new
                        GuideBuilder(activity, R.drawable.goal_fasting);
                goalFastingGuide.setWidth(30);
                goalFastingGuide.prepare();
                goalFastingGuide.setHeight(80);
                goalFastingGuide.show();
                goalFastingGuide.anchorTo(activity.findViewById(R.id.yourPage));

                GuideBuilder measurementFastingGuide = new GuideBuilder
                        (activity, R.drawable.measure_fasting);
                measurementFastingGuide.setWidth(10);
                measurementFastingGuide.prepare();
                measurementFastingGuide.setHeight(30);
                measurementFastingGuide.show();
                measurementFastingGuide.anchorTo(activity.findViewById(R.id.yourPage));
                break;
            case 2:
                WorkoutSummaryActivity.calculateBmi(activity);
                // showBmi receives the value that calculateBmi returns from the activity's current
                // weight state.
                WorkoutSummaryActivity.showBmi(activity, WorkoutSummaryActivity.calculateBmi(activity));
                break;
            case 3:
                // QUEUE_FLUSH drops anything still queued or being spoken, so this confirmation
                // plays at once. No params bundle or utterance id is passed.
                activity.textToSpeech.speak(activity.getString(R.string.add_weight_tts_success),
                        TextToSpeech.QUEUE_FLUSH, null, null);
                break;
            default:
                AppCompatRatingBar simpleRatingBar;
                AppCompatButton rateButton;
                ImageView ratingIcon;
                ObjectAnimator animation;

                final WorkoutSummaryActivity activity1 = activity;
                Dialog rateDialog = new Dialog(activity1);
                // The dialog has no title bar and a transparent window background, so only the
                // layout's own shapes show. Being cancelable, it closes on back or on a tap
                // outside.
                rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateDialog.setContentView(R.layout.dialog_ratings);
                rateDialog.setCancelable(true);
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable
                        (Color.TRANSPARENT));

                // lp starts as a copy of the dialog's current window attributes. Only the width is
                // changed to fill the screen, and the height follows the content. It is applied
                // after show() below.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(rateDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                simpleRatingBar = rateDialog.findViewById(R.id.simpleRatingBar);
                ratingIcon = rateDialog.findViewById(R.id.rating_icon);
                rateButton = rateDialog.findViewById(R.id.dialogButtonRateNumber);
                ImageView gifImageView = rateDialog.findViewById(R.id.launch_popup_gif);

                // Physical screen diagonal in inches
                WindowManager wm = (WindowManager) activity1.getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                float x = dm.widthPixels / dm.xdpi;
                float y = dm.heightPixels / dm.ydpi;
                double screenSizeInch = Math.sqrt(y * y + x * x);
                int smallestScreenWidthDp = activity1.getResources().getConfiguration()
                        .smallestScreenWidthDp;
                // Picks a pixel size for the GIF (LayoutParams takes pixels) from the diagonal and
                // the smallest width. At least 5.6 in and at least 392 dp gives 300. Otherwise,
                // 4.6–5.6 in with 340–392 dp gives 150, under 4.6 in with under 340 dp gives 70,
                // and any mixed case gives 90. For example, 6.4 in with 411 dp gives 300, 5.0 in
                // with 360 dp gives 150, and 6.4 in with 380 dp gives 90.
                if (screenSizeInch < 5.6 || smallestScreenWidthDp < 392) {
                    if (screenSizeInch > 4.6 && screenSizeInch < 5.6 &&
                            smallestScreenWidthDp > 340 && smallestScreenWidthDp < 392) {
                        LinearLayout.LayoutParams gifImageParams =
                                new LinearLayout.LayoutParams(150,
                                        150);
                        gifImageParams.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(gifImageParams);
                    } else if (screenSizeInch < 4.6 && smallestScreenWidthDp < 340) {
                        LinearLayout.LayoutParams gifImageParams =
                                new LinearLayout.LayoutParams(70,
                                        70);
                        gifImageParams.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(gifImageParams);
                    } else {
                        LinearLayout.LayoutParams gifImageParams =
                                new LinearLayout.LayoutParams(90,
                                        90);
                        gifImageParams.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(gifImageParams);
                    }
                } else {
                    LinearLayout.LayoutParams gifImageParams =
                            new LinearLayout.LayoutParams(300,
                                    300);
                    gifImageParams.gravity = Gravity.CENTER;
                    gifImageView.setLayoutParams(gifImageParams);
                }

                // The image is loaded by name only after its size has been set above.
                AppUtils.loadImage(activity1.getApplicationContext(), gifImageView, "please_gif");

                int noOfStars = 5;

                // Animates the "rating" property by name, so the bar's setRating is called each
                // frame. It climbs from the starting rating up to five stars over 3000 ms.
                float initial = simpleRatingBar.getRating();
                animation = ObjectAnimator.ofFloat(simpleRatingBar, "rating", initial,
                        noOfStars);
                animation.setDuration(3000);
                animation.start();

                // Posted 4500 ms after this point, which is 1500 ms after the 3000 ms fill
                // animation ends. It is posted on the activity's speechHandler, not on the dialog.
                ResetRatingTask task = new ResetRatingTask(simpleRatingBar, rateButton,
                        ratingIcon, 10, false);
                activity.speechHandler.postDelayed(task, 4500);

                simpleRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(activity,
                        rateButton, ratingIcon));
                // This looks up the same id as rateButton, so the click handler and the text set
                // by RatingChangeListener sit on one button.
                AppCompatButton rateNumberButton = rateDialog.findViewById(R.id.dialogButtonRateNumber);
                rateNumberButton.setOnClickListener(new DialogClickListener(activity, rateDialog,
                        simpleRatingBar));
                // The widened lp is set only once show() has run.
                rateDialog.show();
                rateDialog.getWindow().setAttributes(lp);
                break;
        }
    }

}
