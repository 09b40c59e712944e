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

/**
 * Runnable whose action depends on mode. Modes 0 and 1 show three guide overlays anchored to
 * yourPage. Mode 2 shows the BMI, mode 3 speaks a confirmation, and any other value opens the
 * rating dialog.
 */
public final class ActivityTask implements Runnable {

    public final WorkoutSummaryActivity activity;
    public final int mode;

    public ActivityTask(WorkoutSummaryActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void run() {
        final WorkoutSummaryActivity tempAct = activity;
        switch (mode) {
            case 0:
                GuideBuilder guideView_leftRep = new GuideBuilder(tempAct,
                        R.drawable.ic_my_area);
                // Each guide uses the same call order and the same size triple as its counterpart
                // in case 1: 180x120, 30x80 and 10x30.
                guideView_leftRep.setWidth(180);
                guideView_leftRep.prepare();
                guideView_leftRep.setHeight(120);
                guideView_leftRep.show();
                guideView_leftRep.anchorTo(tempAct.findViewById(R.id.yourPage));

                GuideBuilder guideView_goal = new
                        GuideBuilder(tempAct, R.drawable.goal1);
                guideView_goal.setWidth(30);
                guideView_goal.prepare();
                guideView_goal.setHeight(80);
                guideView_goal.show();
                guideView_goal.anchorTo(tempAct.findViewById(R.id.yourPage));

                GuideBuilder guideView_measurement = new GuideBuilder
                        (tempAct, R.drawable.measure_lb_cm);
                guideView_measurement.setWidth(10);
                guideView_measurement.prepare();
                guideView_measurement.setHeight(30);
                guideView_measurement.show();
                guideView_measurement.anchorTo(tempAct.findViewById(R.id.yourPage));
                break;
            case 1:
                GuideBuilder guideView_fasting = new GuideBuilder(tempAct,
                        R.drawable.your_my_area_fasting);
                guideView_fasting.setWidth(180);
                guideView_fasting.prepare();
                guideView_fasting.setHeight(120);
                guideView_fasting.show();
                guideView_fasting.anchorTo(tempAct.findViewById(R.id.yourPage));

                GuideBuilder guideView_goal_fasting = new
                        GuideBuilder(tempAct, R.drawable.goal_fasting);
                guideView_goal_fasting.setWidth(30);
                guideView_goal_fasting.prepare();
                guideView_goal_fasting.setHeight(80);
                guideView_goal_fasting.show();
                guideView_goal_fasting.anchorTo(tempAct.findViewById(R.id.yourPage));

                GuideBuilder guideView_measurement_fasting = new GuideBuilder
                        (tempAct, R.drawable.measure_fasting);
                guideView_measurement_fasting.setWidth(10);
                guideView_measurement_fasting.prepare();
                guideView_measurement_fasting.setHeight(30);
                guideView_measurement_fasting.show();
                guideView_measurement_fasting.anchorTo(tempAct.findViewById(R.id.yourPage));
                break;
            case 2:
                WorkoutSummaryActivity.calculateBmi(tempAct);
                WorkoutSummaryActivity.showBmi(tempAct, WorkoutSummaryActivity.calculateBmi(tempAct));
                break;
            case 3:
                final WorkoutSummaryActivity tts = activity;
                // QUEUE_FLUSH drops any speech still queued, so the confirmation plays at once.
                tts.textToSpeech.speak(tts.getString(R.string.add_weight_tts_success),
                        TextToSpeech.QUEUE_FLUSH, null, null);
                break;
            default:
                AppCompatRatingBar simpleRatingBar;
                AppCompatButton rateButton;
                ImageView ratingIcon;
                ObjectAnimator animation;

                final WorkoutSummaryActivity activity1 = activity;
                Dialog rate_dialog = new Dialog(activity1);
                rate_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rate_dialog.setContentView(R.layout.dialog_ratings);
                rate_dialog.setCancelable(true);
                rate_dialog.getWindow().setBackgroundDrawable(new ColorDrawable
                        (Color.TRANSPARENT));

                // Copies the window's current attributes so only the size changes. They are
                // applied after show() at the end of this case.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(rate_dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                simpleRatingBar = rate_dialog.findViewById(R.id.simpleRatingBar);
                ratingIcon = rate_dialog.findViewById(R.id.rating_icon);
                rateButton = rate_dialog.findViewById(R.id.dialogButtonRateNumber);
                ImageView gifImageView = rate_dialog.findViewById(R.id.launch_popup_gif);

                // Physical screen diagonal in inches
                WindowManager wm = (WindowManager) activity1.getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                // Physical diagonal in inches. For example, 1080x2340 px at 420 dpi on both axes
                // gives 2.57 x 5.57 in, about 6.1 in.
                float x = dm.widthPixels / dm.xdpi;
                float y = dm.heightPixels / dm.ydpi;
                double screenSizeInch = Math.sqrt(y * y + x * x);
                int smallestScreenWidthDp = activity1.getResources().getConfiguration()
                        .smallestScreenWidthDp;
                // Only screens of at least 5.6 in with at least 392 dp smallest width get the 300
                // px image. Of the rest, 4.6-5.6 in with 341-391 dp gets 150, and under 4.6 in
                // with under 340 dp gets 70. Everything else, including exact boundary values,
                // gets 90. These sizes are pixels, not dp.
                if (screenSizeInch < 5.6 || smallestScreenWidthDp < 392) {
                    if (screenSizeInch > 4.6 && screenSizeInch < 5.6 &&
                            smallestScreenWidthDp > 340 && smallestScreenWidthDp < 392) {
                        LinearLayout.LayoutParams params_gif_image =
                                new LinearLayout.LayoutParams(150,
                                        150);
                        params_gif_image.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(params_gif_image);
                    } else if (screenSizeInch < 4.6 && smallestScreenWidthDp < 340) {
                        LinearLayout.LayoutParams params_gif_image =
                                new LinearLayout.LayoutParams(70,
                                        70);
                        params_gif_image.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(params_gif_image);
                    } else {
                        LinearLayout.LayoutParams params_gif_image =
                                new LinearLayout.LayoutParams(90,
                                        90);
                        params_gif_image.gravity = Gravity.CENTER;
                        gifImageView.setLayoutParams(params_gif_image);
                    }
                } else {
                    LinearLayout.LayoutParams params_gif_image =
                            new LinearLayout.LayoutParams(300,
                                    300);
                    params_gif_image.gravity = Gravity.CENTER;
                    gifImageView.setLayoutParams(params_gif_image);
                }

                AppUtils.loadImage(activity1.getApplicationContext(), gifImageView, "please_gif");

                int noOfStars = 5;

                // ObjectAnimator drives the "rating" property, through setRating, from its current
                // value up to 5 stars over 3 s.
                float initial = simpleRatingBar.getRating();
                animation = ObjectAnimator.ofFloat(simpleRatingBar, "rating", initial,
                        noOfStars);
                animation.setDuration(3000);
                animation.start();

                // Posted 4.5 s from now, which is 1.5 s after the 3 s star animation ends.
                ResetRatingTask task = new ResetRatingTask(simpleRatingBar, rateButton,
                        ratingIcon, 10, false);
                activity.speechHandler.postDelayed(task, 4500);

                simpleRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(tempAct,
                        rateButton, ratingIcon));
                // This is the same view as rateButton, found by the same id.
                AppCompatButton yes = rate_dialog.findViewById(R.id.dialogButtonRateNumber);
                yes.setOnClickListener(new DialogClickListener(tempAct, rate_dialog,
                        simpleRatingBar));
                rate_dialog.show();
                rate_dialog.getWindow().setAttributes(lp);
                break;
        }
    }

}
