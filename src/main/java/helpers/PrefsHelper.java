package helpers;

import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Small shared helpers (also imported as prefs.PrefsHelper).
 */
public final class PrefsHelper {

    private PrefsHelper() {
    }

    /** Puts two more strings into the editor and applies it. */
    public static void putStrings(SharedPreferences.Editor editor, String key1, String value1, String key2, String value2) {
        editor.putString(key1, value1);
        editor.putString(key2, value2);
        editor.apply();
    }

    /** Gives the speech engine the voice of that language and country. */
    public static void setLanguage(String language, String country, TextToSpeech textToSpeech) {
        textToSpeech.setLanguage(new Locale(language, country));
    }
}
