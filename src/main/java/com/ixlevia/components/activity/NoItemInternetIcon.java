/*
 * Opens a screen in its retry state: the loading spinner is hidden, the retry layout is shown, and
 * clicks on it go to AddWorkoutClickListener with this activity and the argument 2. The home menu
 * item finishes the activity, and any other item shows a toast with its title.
 */
package com.ixlevia.components.activity;

import handlers.AddWorkoutClickListener;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixlevia.components.R;

import androidx.appcompat.app.AppCompatActivity;

public class NoItemInternetIcon extends AppCompatActivity {
    public ProgressBar progressBar;
    public LinearLayout retryLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_progress_loading_button);
        this.progressBar = findViewById(R.id.loading_progress_bar);
        this.retryLayout = findViewById(R.id.retry_layout);
        // The spinner starts hidden and the retry row visible, so no loading indicator appears
        // when the screen opens.
        this.progressBar.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.VISIBLE);
        this.retryLayout.setOnClickListener(new AddWorkoutClickListener(this, 2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        // Both branches still defer to the superclass and return its result, so this method's own
        // handling does not mark the item as consumed.
        return super.onOptionsItemSelected(item);
    }
}
