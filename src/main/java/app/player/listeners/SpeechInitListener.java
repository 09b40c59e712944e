/*
 * Finishes TextToSpeech setup once the engine reports its init status, for either the workout
 * player or the workout summary screen. On any status other than -1, it reads the "language" code
 * from the private "ID_STORAGE" preferences, defaulting to "en". It then points the activity's
 * textToSpeech at a matching language and region through PrefsHelper.setLanguage, or at
 * Locale.CANADA for English. The player branch then slows speech to 0.8 and speaks the playingFor
 * string followed by the exercise name. The summary branch only sets the normal rate of 1.0. A
 * status of -1 leaves the engine untouched.
 */
package app.player.listeners;

import android.speech.tts.TextToSpeech;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.play.PlayerWorkout;
import com.ixlevia.components.activity.reports.WorkoutSummaryActivity;

import androidx.appcompat.app.AppCompatActivity;

import helpers.PrefsHelper;

import java.util.Locale;

public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    // 0: workout player, otherwise: workout summary
    public final int kind;
    /**
     * Must be a PlayerWorkout when kind is 0 and a WorkoutSummaryActivity otherwise, or the
     * cast in onInit throws ClassCastException.
     */
    public final AppCompatActivity workoutContext;

    public SpeechInitListener(AppCompatActivity context, int kind) {
        this.kind = kind;
        workoutContext = context;
    }

    /**
     * Both branches read the activity's textToSpeech field, so that field must already hold the
     * engine by the time the status arrives.
     */
    @Override
    public final void onInit(int status) {
        String locale;
        switch (this.kind) {
            case 0:
                // -1 is TextToSpeech.ERROR. With that status no language, rate or greeting is set,
                // and the player stays silent.
                if (status != -1) {
                    PlayerWorkout playerWorkout = (PlayerWorkout)this.workoutContext;
                    // Mode 0 is Context.MODE_PRIVATE. The default "en" applies only when no
                    // language has been stored, so a user who never chose a language gets the
                    // Canadian English voice.
                    locale = playerWorkout.getSharedPreferences("ID_STORAGE", 0).getString("language", "en");
                    // A code not listed here leaves the engine on its default voice. Indonesian and
                    // Hebrew are stored as "id" and "he" and get the older Java codes "in" and "iw".
                    switch (locale) {
                        // Each case pairs the stored language with one fixed region code, for
                        // example "zh" with "CN" and "ar" with "DZ". PrefsHelper.setLanguage
                        // receives the language, the region and the engine.
                        case "id":
                            PrefsHelper.setLanguage("in", "ID", playerWorkout.textToSpeech);
                            break;
                        case "zh":
                            PrefsHelper.setLanguage("zh", "CN", playerWorkout.textToSpeech);
                            break;
                        case "nl":
                            PrefsHelper.setLanguage("nl", "NL", playerWorkout.textToSpeech);
                            break;
                        case "fr":
                            PrefsHelper.setLanguage("fr", "FR", playerWorkout.textToSpeech);
                            break;
                        case "hi":
                            PrefsHelper.setLanguage("hi", "IN", playerWorkout.textToSpeech);
                            break;
                        case "ru":
                            PrefsHelper.setLanguage("ru", "RU", playerWorkout.textToSpeech);
                            break;
                        case "he":
                            PrefsHelper.setLanguage("iw", "IL", playerWorkout.textToSpeech);
                            break;
                        case "ja":
                            PrefsHelper.setLanguage("ja", "JP", playerWorkout.textToSpeech);
                            break;
                        case "pl":
                            PrefsHelper.setLanguage("pl", "PL", playerWorkout.textToSpeech);
                            break;
                        case "ko":
                            PrefsHelper.setLanguage("ko", "KR", playerWorkout.textToSpeech);
                            break;
                        case "it":
                            PrefsHelper.setLanguage("it", "IT", playerWorkout.textToSpeech);
                            break;
                        case "uk":
                            PrefsHelper.setLanguage("uk", "UA", playerWorkout.textToSpeech);
                            break;
                        case "de":
                            PrefsHelper.setLanguage("de", "DE", playerWorkout.textToSpeech);
                            break;
                        case "ro":
                            PrefsHelper.setLanguage("ro", "RO", playerWorkout.textToSpeech);
                            break;
                        case "vi":
                            PrefsHelper.setLanguage("vi", "VN", playerWorkout.textToSpeech);
                            break;
                        case "es":
                            PrefsHelper.setLanguage("es", "ES", playerWorkout.textToSpeech);
                            break;
                        // English skips PrefsHelper and uses the predefined Locale.CANADA, which
                        // is language "en" with region "CA".
                        case "en":
                            playerWorkout.textToSpeech.setLanguage(Locale.CANADA);
                            break;
                        case "ar":
                            PrefsHelper.setLanguage("ar", "DZ", playerWorkout.textToSpeech);
                            break;
                    }
                    // The player speaks at 0.8 of the normal rate, slower than the summary
                    // screen's 1.0. The rate is set before the first speak call so it covers both
                    // prompts that follow.
                    playerWorkout.textToSpeech.setSpeechRate(0.8f);
                    // Two separate calls, in this order: first the localized playingFor text, then
                    // the exercise name.
                    PlayerWorkout.speak(playerWorkout, playerWorkout.getString(R.string.playingFor));
                    // The builder only copies exerciseName; a null name is appended as the text
                    // "null".
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(playerWorkout.exerciseName);
                    PlayerWorkout.speak(playerWorkout, stringBuilder.toString());
                    break;
                }
                // Reached only when status is -1.
                break;
            default:
                if (status != -1) {
                    // Follows the same steps as the player branch, using the summary activity's
                    // own engine.
                    WorkoutSummaryActivity workoutSummaryActivity = (WorkoutSummaryActivity)this.workoutContext;
                    locale = workoutSummaryActivity.getSharedPreferences("ID_STORAGE", 0).getString("language", "en");
                    // This table repeats the player branch case for case. A language added to one
                    // must be added to the other, or the two screens will speak with different
                    // voices.
                    switch (locale) {
                        case "id":
                            PrefsHelper.setLanguage("in", "ID", workoutSummaryActivity.textToSpeech);
                            break;
                        case "zh":
                            PrefsHelper.setLanguage("zh", "CN", workoutSummaryActivity.textToSpeech);
                            break;
                        case "nl":
                            PrefsHelper.setLanguage("nl", "NL", workoutSummaryActivity.textToSpeech);
                            break;
                        case "fr":
                            PrefsHelper.setLanguage("fr", "FR", workoutSummaryActivity.textToSpeech);
                            break;
                        case "hi":
                            PrefsHelper.setLanguage("hi", "IN", workoutSummaryActivity.textToSpeech);
                            break;
                        case "ru":
                            PrefsHelper.setLanguage("ru", "RU", workoutSummaryActivity.textToSpeech);
                            break;
                        case "he":
                            PrefsHelper.setLanguage("iw", "IL", workoutSummaryActivity.textToSpeech);
                            break;
                        case "ja":
                            PrefsHelper.setLanguage("ja", "JP", workoutSummaryActivity.textToSpeech);
                            break;
                        case "pl":
                            PrefsHelper.setLanguage("pl", "PL", workoutSummaryActivity.textToSpeech);
                            break;
                        case "ko":
                            PrefsHelper.setLanguage("ko", "KR", workoutSummaryActivity.textToSpeech);
                            break;
                        case "it":
                            PrefsHelper.setLanguage("it", "IT", workoutSummaryActivity.textToSpeech);
                            break;
                        case "uk":
                            PrefsHelper.setLanguage("uk", "UA", workoutSummaryActivity.textToSpeech);
                            break;
                        case "de":
                            PrefsHelper.setLanguage("de", "DE", workoutSummaryActivity.textToSpeech);
                            break;
                        case "ro":
                            PrefsHelper.setLanguage("ro", "RO", workoutSummaryActivity.textToSpeech);
                            break;
                        case "vi":
                            PrefsHelper.setLanguage("vi", "VN", workoutSummaryActivity.textToSpeech);
                            break;
                        case "es":
                            PrefsHelper.setLanguage("es", "ES", workoutSummaryActivity.textToSpeech);
                            break;
                        // As in the player branch, English uses Locale.CANADA directly.
                        case "en":
                            workoutSummaryActivity.textToSpeech.setLanguage(Locale.CANADA);
                            break;
                        case "ar":
                            PrefsHelper.setLanguage("ar", "DZ", workoutSummaryActivity.textToSpeech);
                            break;
                    }
                    // Sets the normal rate 1.0; this branch speaks nothing itself.
                    workoutSummaryActivity.textToSpeech.setSpeechRate(1.0f);
                }
                // As in the player branch, status -1 leaves the summary engine unchanged.
                break;
        }
    }
}
