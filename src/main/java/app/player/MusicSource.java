package app.player;

import android.content.Context;

import com.ixlevia.components.R;

/**
 * Where the workout music is streamed from: a track's address is the base address followed by its
 * file name, unencoded. The base is the string resource music_base_url unless the system property
 * {@link #BASE_URL_PROPERTY} is set, so runs and tests can point it at a local server. The base is
 * read only here.
 */
public final class MusicSource {

    /** System property that overrides the music base address, e.g. "http://127.0.0.1:8080/". */
    public static final String BASE_URL_PROPERTY = "ixlevia.music.baseUrl";

    private MusicSource() {
    }

    public static String baseUrl(Context context) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            base = context.getString(R.string.music_base_url);
        }
        return base;
    }

    /** For example "the_Business.mp3" gives the base address followed by "the_Business.mp3". */
    public static String trackUrl(Context context, String fileName) {
        return baseUrl(context) + fileName;
    }
}
