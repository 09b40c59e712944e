/*
 * Acts as the row callback for the custom added-exercises screen: one method shows a
 * drag-to-reorder hint, and the other opens VideoActivty for an exercise that has a video url,
 * passing its url, name and tips as extras.
 */
package listeners;

import app.ui.adapters.ExerciseRowListener;
import app.ui.adapters.OnExerciseMenuListener;

import android.content.Intent;

import com.ixlevia.components.activity.custommenu.CustomExercisesAddedList;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ExerciseDetails;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows the drag hint and opens an exercise's video, or reports that it has none.
 */
public final class VideoLinkHandler implements ExerciseRowListener, OnExerciseMenuListener {

    public final CustomExercisesAddedList activity;

    public VideoLinkHandler(CustomExercisesAddedList activity) {
        this.activity = activity;
    }

    @Override
    public void showDragHint() {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(activity.rootView, "Long press the bar icon & drag to change the order", 0).show();
    }

    @Override
    public void onExerciseMenu(ExerciseDetails details) {
        // A null or empty url leads to the snackbar below; a url of only spaces passes every test
        // and still opens the player.
        if (details.youtubeUrl != null && !details.youtubeUrl.equalsIgnoreCase("") && !details.youtubeUrl.isEmpty()) {
            Intent intent = new Intent(activity.getApplicationContext(), VideoActivty.class);
            intent.putExtra("url", details.youtubeUrl);
            intent.putExtra("videotitle", details.menuName);
            intent.putExtra("description", details.tips);
            activity.startActivity(intent);
            return;
        }
        // Duration -1 is Snackbar.LENGTH_SHORT, so this message shows for less time than the drag
        // hint.
        Snackbar.make(activity.rootView, "No video available", -1).show();
    }
}
