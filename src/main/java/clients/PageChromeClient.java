package clients;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixlevia.components.ActivityWebCustomView;

/**
 * Shows the page's load progress (0-100) in ActivityWebCustomView's progress bar and hides the bar
 * when the page is complete.
 */
public final class PageChromeClient extends WebChromeClient {
    public final ActivityWebCustomView activity;

    public PageChromeClient(ActivityWebCustomView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
