/*
 * Opens one of two web pages through an ACTION_VIEW intent when a view is clicked. Mode 0 opens
 * the disclaimer page, and any other mode opens the privacy page.
 */
package app.bmi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Callback for handling intent to open policy links. */
public final class PolicyLinkListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int mode;

    public PolicyLinkListener(SettingsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/disclaimer/"));
                // The intent is started through the fragment, so the fragment must be attached to
                // an activity when the click arrives; the system picks which app handles the link.
                fragment.startActivity(browserIntent);
                return;
            }
            default: {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-vendor.example/privacy/"));
                fragment.startActivity(browserIntent);
            }
        }
    }
}
