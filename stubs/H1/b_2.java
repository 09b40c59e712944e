// Stand-in for the rating-dialog library's dialog under the obfuscated name H1.b_2 (rating library
// not served; RoutinesFragment sets y prefs file name, A context, B settings (H1.a_2), O sessions,
// N threshold, then calls show()). A plain AppCompatDialog: show() counts one session in the prefs
// file y and only shows every O-th time, never again once the user rated, sent feedback or chose
// "never". A rating of at least N stars opens the store address; a lower one turns the dialog into
// the feedback form, whose text goes to the settings' listener k.
package H1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class b_2 extends AppCompatDialog {
    private static final String KEY_SESSIONS = "session_count";
    private static final String KEY_NEVER = "show_never";

    /** Name of the prefs file that keeps the session count and the "never" flag. */
    public String y = "RatingDialog";
    public Context A;
    public a_2 B;
    /** Sessions between prompts. */
    public int O = 1;
    /** Lowest rating (stars) that counts as good. */
    public float N = 1f;

    public b_2(Context context, int theme) {
        super(context, theme);
        this.A = context;
    }

    private SharedPreferences prefs() {
        return A.getSharedPreferences(y, Context.MODE_PRIVATE);
    }

    /** Shows the prompt if this session is due and the user has not opted out. */
    @Override
    public void show() {
        SharedPreferences prefs = prefs();
        if (prefs.getBoolean(KEY_NEVER, false)) {
            return;
        }
        int sessions = prefs.getInt(KEY_SESSIONS, 0) + 1;
        if (sessions < O) {
            prefs.edit().putInt(KEY_SESSIONS, sessions).apply();
            return;
        }
        prefs.edit().putInt(KEY_SESSIONS, 0).apply();
        showRating();
        super.show();
    }

    private void never() {
        prefs().edit().putBoolean(KEY_NEVER, true).apply();
    }

    private LinearLayout page(String title) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(18f);
        page.addView(titleView);
        return page;
    }

    private Button button(LinearLayout row, String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        row.addView(button);
        return button;
    }

    private void showRating() {
        final a_2 settings = B != null ? B : new a_2();
        LinearLayout page = page(settings.a);
        RatingBar ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        page.addView(ratingBar);
        LinearLayout buttons = new LinearLayout(getContext());
        button(buttons, settings.b, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        button(buttons, settings.c, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                never();
                dismiss();
            }
        });
        page.addView(buttons);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                if (rating >= N) {
                    never();
                    dismiss();
                    openStore(settings.d);
                } else {
                    showForm(settings);
                }
            }
        });
        setContentView(page);
    }

    private void openStore(String address) {
        if (address == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            A.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app on this device: nothing to open.
        }
    }

    private void showForm(final a_2 settings) {
        LinearLayout page = page(settings.e);
        final EditText feedback = new EditText(getContext());
        feedback.setHint(settings.h);
        feedback.setMinLines(3);
        page.addView(feedback);
        LinearLayout buttons = new LinearLayout(getContext());
        button(buttons, settings.g, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        button(buttons, settings.f, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = feedback.getText().toString().trim();
                if (text.isEmpty()) {
                    feedback.setError(settings.h);
                    return;
                }
                never();
                dismiss();
                if (settings.k != null) {
                    settings.k.onFormSubmitted(text);
                }
            }
        });
        page.addView(buttons);
        setContentView(page);
    }
}
