package clients;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlevia.components.ActivityWebCustomView;

/**
 * Web page client of ActivityWebCustomView (kind 0, its only kind): links open inside the same
 * WebView, and the placeholder over the page is hidden once a page has loaded.
 */
public final class PageWebViewClient extends WebViewClient {
    public final int kind;
    public final ActivityWebCustomView activity;

    public PageWebViewClient(ActivityWebCustomView activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.placeholderView.setVisibility(View.GONE);
    }
}
