/*
 * Plays the video link passed in the starting intent inside a WebView, with its title in the
 * toolbar and its description below. onCreate reads the "url", "description" and "videotitle"
 * extras and rewrites a plain link into an embed link. It then loads a small HTML page whose
 * script starts the player as soon as the player reports ready. The toolbar serves as the action
 * bar, and its up arrow closes the screen through onOptionsItemSelected.
 */
package com.ixlevia.components.activity.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ixlevia.components.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import androidx.appcompat.app.ActionBar;

public class VideoActivty extends AppCompatActivity {

    public WebView webView;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public String videoTitle;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_youtube);
        webView = findViewById(R.id.webView);
        String url = getIntent().getStringExtra("url");
        // Turn a plain video link into an embed link using its last path segment
        if (!url.contains("embed")) {
            int lastSlash = url.lastIndexOf('/');
            if (lastSlash != -1) {
                String videoId = url.substring(lastSlash);
                url = "https://www.youtube.com/embed" + videoId;
            }
        }

        String description = getIntent().getStringExtra("description");

        videoTitle = getIntent().getStringExtra("videotitle");

        TextView tvDescription = findViewById(R.id.tvDescription);
        tvDescription.setText(description);

        toolbar = findViewById(R.id.video_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // getSupportActionBar below returns an action bar backed by this toolbar only after this
        // call.
        setSupportActionBar(toolbar);

        actionBar = getSupportActionBar();

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        // The up arrow these flags show arrives as android.R.id.home, which onOptionsItemSelected
        // turns into finish().
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        AppUtils.applyStatusBarToActivity(this);

        getSupportActionBar().setTitle(videoTitle);

        // Script must run for the page to load the iframe API and to call playVideo.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without this, the playVideo call made from onPlayerReady would wait for a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        // Page that loads the YouTube iframe API and starts playback once the player is ready
        String playerPage = "<html><body style='margin:0px;padding:0px;'>\n" +
                "        <script type='text/javascript' src='https://www.youtube.com/iframe_api'></script><script type='text/javascript'>\n" +
                "                var player;\n" +
                "        function onYouTubeIframeAPIReady()\n" +
                "        {player=new YT.Player('playerId',{events:{onReady:onPlayerReady}})}\n" +
                "        function onPlayerReady(event){player.playVideo();}\n" +
                "        </script>\n" +
                "        <iframe id='playerId' type='text/html' width='100%' height='360'\n" +
                "        src='" + TextUtils.htmlEncode(url) + "?enablejsapi=1&autoplay=1' frameborder='0'>\n" +
                "        </body></html>";

        // The link was HTML-escaped when it was put into the page, so quotes or ampersands in it
        // stay inside the src attribute; the page is loaded as inline UTF-8 HTML.
        webView.loadDataWithBaseURL("", playerPage, "text/html", "utf-8", null);


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
