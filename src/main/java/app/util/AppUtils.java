/*
 * Static helpers for Android screens. They load drawables by name through Glide with caching
 * bypassed, fade text in, and choose localized ExerciseDetails strings. They also apply the app
 * language as the resource locale, check connectivity, color the status bar and schedule a daily
 * alarm broadcast to BootReceiver. getLocalizedMenuName, getLocalizedTips and applyLocale all read
 * the same "language" entry of the "ID_STORAGE" preferences, defaulting to "en", so changing that
 * entry changes the result of all three.
 */
package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevia.components.R;
import com.ixlevia.components.model.ExerciseDetails;
import com.ixlevia.components.utils.BootReceiver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;


import java.util.Calendar;
import java.util.Locale;

public abstract class AppUtils {
    public static Activity currentActivity;
    /**
     * Each entry is a display label and a language code joined by a hyphen; the codes are the same
     * 18 tags matched by the localization helpers.
     */
    public static final String[] languageNames = { "English-en", "earabiun-ar", "Nederlands-nl", "Español-es", "Français-fr", "bahasa Indonesia-id", "Italiano-it", "日本-ja", "Korean-ko", "Polski-pl", "українська-uk", "Русский-ru", "中国人-zh", "Tiếng Việt-vi", "Deutsch-de", "Română-ro", "Hebrew\u05B4-he", "हिन्दी-hi"};
    public static Boolean languageDialogShown = false;

    /**
     * Finds the drawable's resource id from its name, so a name with no drawable yields id 0. Any
     * exception thrown while building the request is caught and ignored, leaving the view as it
     * was.
     */
    public static void loadImage(Context context, ImageView view, String imageName){

        try {
            // Only above API 25 is a placeholder shown while the image loads; otherwise the two
            // branches build the same request.
            if (Build.VERSION.SDK_INT > 25) {
                int resId = context.getResources().getIdentifier(imageName,"drawable", context.getPackageName());
                RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(resId);
                imageRequestBuilder.placeholder(R.drawable.image_placeholder);
                imageRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                imageRequestBuilder.skipMemoryCache(true);
                // a fresh key on every call keeps the image from being served from cache
                imageRequestBuilder.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                imageRequestBuilder.into(view);

            } else {
                int resId = context.getResources().getIdentifier(imageName,"drawable", context.getPackageName());
                RequestBuilder<Drawable> imageRequestBuilder = Glide.with(context).load(resId);
                imageRequestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
                imageRequestBuilder.skipMemoryCache(true);
                imageRequestBuilder.signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));
                imageRequestBuilder.into(view);
            }


        }catch (Exception e) {

        }

    }


    /**
     * Alpha is forced to 0 first so the fade always starts from invisible, even if the view was
     * already showing.
     */
    public static void fadeIn(TextView tv){

        tv.setAlpha(0);
        AnimatorSet animatorSet = new AnimatorSet();
        // Three keyframes over 500 ms, so alpha passes 0.5 at the midpoint of the animation's
        // progress and ends fully opaque.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(tv,"alpha",0f,0.5f,1);
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(tv,"alpha",0f);
        hideAnimator.start();
        fadeInAnimator.setDuration(500);
        animatorSet.play(fadeInAnimator);
        animatorSet.start();

    }


    /**
     * The stored tag is compared case-insensitively, so "FR" selects getMenuNameFr just as "fr"
     * does. A missing entry falls back to "en".
     */
    public static String getLocalizedMenuName(Context context, ExerciseDetails data){

        String languageTag;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        languageTag = sharedPreferences.getString("language", "en");
        // Returned unchanged when the tag matches none of the 18 codes, giving "" rather than null
        // for an unknown language.
        String name="";

        if (languageTag.equalsIgnoreCase("en")){

            name = data.getMenuName();

        }else if (languageTag.equalsIgnoreCase("ar")){

            name = data.getMenuNameAr();

        }else if (languageTag.equalsIgnoreCase("nl")){

            name = data.getMenuNameNl();

        }else if (languageTag.equalsIgnoreCase("es")){

            name = data.getMenuNameEs();

        }else if (languageTag.equalsIgnoreCase("fr")){

            name = data.getMenuNameFr();

        }else if (languageTag.equalsIgnoreCase("id")){

            name = data.getMenuNameId();

        }else if (languageTag.equalsIgnoreCase("it")){

            name = data.getMenuNameIt();

        }else if (languageTag.equalsIgnoreCase("ja")){

            name = data.getMenuNameJa();

        }else if (languageTag.equalsIgnoreCase("ko")){

            name = data.getMenuNameKo();

        }else if (languageTag.equalsIgnoreCase("pl")){

            name = data.getMenuNamePl();

        }else if (languageTag.equalsIgnoreCase("uk")){

            name = data.getMenuNameUk();

        }else if (languageTag.equalsIgnoreCase("ru")){

            name = data.getMenuNameRu();

        }else if (languageTag.equalsIgnoreCase("zh")){

            name = data.getMenuNameZh();

        }else if (languageTag.equalsIgnoreCase("vi")){

            name = data.getMenuNameVi();

        }else if (languageTag.equalsIgnoreCase("de")){

            name = data.getMenuNameDe();

        }else if (languageTag.equalsIgnoreCase("ro")){

            name = data.getMenuNameRo();

        }else if (languageTag.equalsIgnoreCase("he")){

            name = data.getMenuNameHe();

        }else if (languageTag.equalsIgnoreCase("hi")){

            name = data.getMenuNameHi();

        }

        return name;

    }


    /**
     * Chooses the tips text by the same tag rules as getLocalizedMenuName. A language added to one
     * chain needs the matching branch here, or that language returns "".
     */
    public static String getLocalizedTips(Context context, ExerciseDetails data){

        String languageTag;
        SharedPreferences sharedPreferences = context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        languageTag = sharedPreferences.getString("language", "en");
        String tips="";

        if (languageTag.equalsIgnoreCase("en")){

            tips = data.getTips();

        }else if (languageTag.equalsIgnoreCase("ar")){

            tips = data.getTipsAr();

        }else if (languageTag.equalsIgnoreCase("nl")){

            tips = data.getTipsNl();

        }else if (languageTag.equalsIgnoreCase("es")){

            tips = data.getTipsEs();

        }else if (languageTag.equalsIgnoreCase("fr")){

            tips = data.getTipsFr();

        }else if (languageTag.equalsIgnoreCase("id")){

            tips = data.getTipsId();

        }else if (languageTag.equalsIgnoreCase("it")){

            tips = data.getTipsIt();

        }else if (languageTag.equalsIgnoreCase("ja")){

            tips = data.getTipsJa();

        }else if (languageTag.equalsIgnoreCase("ko")){

            tips = data.getTipsKo();

        }else if (languageTag.equalsIgnoreCase("pl")){

            tips = data.getTipsPl();

        }else if (languageTag.equalsIgnoreCase("uk")){

            tips = data.getTipsUk();

        }else if (languageTag.equalsIgnoreCase("ru")){

            tips = data.getTipsRu();

        }else if (languageTag.equalsIgnoreCase("zh")){

            tips = data.getTipsZh();

        }else if (languageTag.equalsIgnoreCase("vi")){

            tips = data.getTipsVi();

        }else if (languageTag.equalsIgnoreCase("de")){

            tips = data.getTipsDe();

        }else if (languageTag.equalsIgnoreCase("ro")){

            tips = data.getTipsRo();

        }else if (languageTag.equalsIgnoreCase("he")){

            tips = data.getTipsHe();

        }else if (languageTag.equalsIgnoreCase("hi")){

            tips = data.getTipsHi();

        }

        return tips;

    }




    /**
     * The result is true only when an active network exists and is connected or connecting. A null
     * active network gives false, but a network still connecting counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        android.net.ConnectivityManager connectivityManager
                = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Only resources fetched after this call pick up the new language.
     */
    public static void applyLocale(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("ID_STORAGE", Context.MODE_PRIVATE);
        String lang = sharedPreferences.getString("language", "en");

        // Android uses the legacy codes for Indonesian and Hebrew
        if (lang.equalsIgnoreCase("id")){
            lang = "in";
        }else if (lang.equalsIgnoreCase("he")) {
            lang = "iw";
        }

        // The locale carries a language only, with no country, so region-specific resources are
        // not selected by it.
        Locale locale = new Locale(lang);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // Setting the JVM default too makes Locale-sensitive formatting, such as dates and
        // numbers, follow the chosen language.
        Locale.setDefault(locale);
        // Layout direction follows the locale, so "ar" and "he" (mapped to "iw") give
        // right-to-left layouts.
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, displayMetrics);

    }

    public static void applyStatusBarToActivity(Activity activity){
        Window window = activity.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // A status bar color takes effect only when the window draws system bar backgrounds and
        // the translucent status flag is clear, which is why the two flag changes come first.
        window.setStatusBarColor(activity.getResources().getColor(R.color.bg_color_status));

    }


    /**
     * colorCode must be a color resource id, not an ARGB value, because it is resolved through
     * getColor.
     */
    public static void applyStatusBar(Activity activity, int colorCode){
        Window window = activity.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(activity.getResources().getColor(colorCode));

    }

    /**
     * The first trigger is today at hourOfDay:minute:00, with milliseconds left from the current
     * time. Called at 15:00 with 9 and 30, the trigger time 09:30 has already passed, so the alarm
     * fires at once and then about every 24 hours.
     */
    public static void scheduleDailyAlarm(Context context, int hourOfDay, int minute){
        Calendar alarmDaily = Calendar.getInstance();
        alarmDaily.setTimeInMillis(System.currentTimeMillis());
        alarmDaily.set(Calendar.HOUR_OF_DAY, hourOfDay);
        alarmDaily.set(Calendar.MINUTE, minute);
        alarmDaily.set(Calendar.SECOND, 0);
        Intent alarmIntent = new android.content.Intent(context, BootReceiver.class);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // A fixed request code with the same intent makes each call match the same PendingIntent,
        // so a new call replaces the previously set alarm rather than adding another.
        int requestCode = 0;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is given there;
        // older versions use FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(
                    context, requestCode, alarmIntent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(
                    context,
                    requestCode, alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device to deliver the broadcast to
        // BootReceiver.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmDaily.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

}
