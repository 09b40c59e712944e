/*
 * Hosts the main screen around a bottom navigation bar and applies the user's saved language
 * before the layout is inflated. onCreate reads the language code from the ID_STORAGE preferences
 * and makes it the default and resource locale. It then inflates the layout, hides the soft
 * keyboard if a view has focus, routes item selection to DateSetListener and selects the home
 * item. After that it fetches the current SessionData from AppRegistry and constructs helper
 * objects with the application context. Back presses use a two-step exit: the first opens a
 * two-second window, and a second press within it closes the task's activities.
 */
package com.ixlevia.components.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import com.ixlevia.components.R;

import storage.LanguageTranslator;

import app.session.SessionData;

import androidx.appcompat.app.AppCompatActivity;

import app.proxy.AppRegistry;

import app.database.SchemaDao;

import app.profile.MultiAdapter;

import app.welcome.listeners.DateSetListener;

import java.util.Locale;

public class MainMasterTabsActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {

    public BottomNavigationView bottomNavigationView;
    /**
     * True only during the two seconds after a first back press; cleared by the delayed Runnable
     * in onBackPressed.
     */
    public boolean exitPending = false;
    public SessionData session;

    @Override
    public final void onBackPressed() {
        if (this.exitPending) {
            // finishAffinity closes this activity and those below it in the task that share its
            // affinity.
            finishAffinity();
            super.onBackPressed();
            return;
        }
        this.exitPending = true;
        Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
        // Handler bound to this thread's looper; for example, presses at 0 s and 1.5 s exit, while
        // presses at 0 s and 2.5 s each just show the toast.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                MainMasterTabsActivity.this.exitPending = false;
            }
        }, 2000);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SchemaDao(getApplicationContext(), 4);
        // Defaults to English when no language has been saved; a stored code such as fr becomes
        // new Locale("fr").
        String lang = getSharedPreferences("ID_STORAGE", MODE_PRIVATE).getString("language", "en");
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // The resource locale must be updated before setContentView, otherwise the layout would
        // inflate with strings from the previous locale.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main_master_tabs);
        // A window token for hiding the keyboard exists only when a view holds focus.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        BottomNavigationView navigationView = findViewById(R.id.bottom_navigation);
        this.bottomNavigationView = navigationView;
        navigationView.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);
        // The listener is installed first so that selecting nav_home on the next line is delivered
        // to it.
        this.bottomNavigationView.setOnNavigationItemSelectedListener(new DateSetListener(this, 0));
        this.bottomNavigationView.setSelectedItemId(R.id.nav_home);
        // The cast assumes the registry's current object is a SessionData; any other non-null type
        // throws ClassCastException here.
        this.session = (SessionData) AppRegistry.getInstance().getCurrent();
        new LanguageTranslator(getApplicationContext());
        new MultiAdapter(getApplicationContext());
        new SchemaDao(getApplicationContext(), 1);
        new SchemaDao(getApplicationContext(), 2);

        // Reads the first locale back from the updated configuration and logs its display name.
        String localeName =getResources().getConfiguration().getLocales().get(0).getDisplayName();
        System.out.println("locale="+localeName);
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        throw null;
    }
}
