/*
 * Shows a single web page inside an activity: the URL arrives as the string extra key.EXTRA_OBJC
 * and is loaded into a WebView with JavaScript enabled. onCreate does all setup in a fixed order:
 * it inflates the layout, tints the progress bar and toolbar icons, installs the toolbar as the
 * action bar, configures the WebView and then colours the system bars. The WebView's client
 * callbacks go to PageWebViewClient and PageChromeClient, and toolbar navigation clicks go to
 * AddWorkoutClickListener. onPause and onResume forward the activity lifecycle to the WebView.
 */
package com.ixlevia.components;

import handlers.AddWorkoutClickListener;

import clients.PageWebViewClient;

import clients.PageChromeClient;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

public class ActivityWebCustomView extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public ActionBar actionBar;
    public View placeholderView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public String url;
    /**
     * Each view field is assigned in onCreate, which the platform runs before onResume or onPause
     * dereference webView.
     */
    public WebView webView;

    @Override
    public final void onPause() {
        // Forwards the pause so the WebView suspends its own work while the activity is not in the
        // foreground; onResume below undoes it.
        this.webView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        this.webView.onResume();
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        this.placeholderView = findViewById(R.id.placeholder_view);
        // Null when the launching intent carries no such extra; the value is passed straight to
        // loadUrl below.
        this.url = getIntent().getStringExtra("key.EXTRA_OBJC");
        getIntent().getBooleanExtra("key.EXTRA_FROM_NOTIF", false);
        this.webView = findViewById(R.id.webView);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        this.progressBar = progressBar;
        // Tints only the progress drawable with colorPrimary; SRC_IN keeps the drawable's shape
        // and alpha but replaces its colour.
        progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        this.progressBar.setBackgroundColor(getResources().getColor(R.color.grey_10));
        Toolbar toolbarView = findViewById(R.id.toolbar);
        this.toolbar = toolbarView;
        toolbarView.setNavigationIcon(R.drawable.ic_back);
        this.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.iconTint), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(this.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        this.actionBar = supportActionBar;
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setHomeButtonEnabled(true);
        // An explicit null title keeps the action bar from showing the activity label.
        this.actionBar.setTitle(null);
        int overflowColor = getResources().getColor(R.color.bg_color_start);
        try {
            // The toolbar may have no overflow icon; tinting is skipped then.
            Drawable overflowIcon = this.toolbar.getOverflowIcon();
            // mutate gives this drawable its own state, so the colour filter does not spread to
            // other drawables loaded from the same resource.
            overflowIcon.mutate();
            overflowIcon.setColorFilter(overflowColor, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
        }
        AppUtils.applyStatusBar(this, R.color.colorPrimaryDark);
        this.toolbar.setNavigationOnClickListener(new AddWorkoutClickListener(this, 1));
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        // Transparent, so the WebView draws no background of its own until the page paints.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setWebViewClient(new PageWebViewClient(this, 0));
        this.webView.loadUrl(this.url);
        this.webView.setWebChromeClient(new PageChromeClient(this));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        // These calls run after AppUtils.applyStatusBar, so white is the last status bar colour
        // this method sets.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // Having the window draw the system bar backgrounds is what lets the two bar colours above
        // take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
