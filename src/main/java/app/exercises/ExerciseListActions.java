/*
 * Handles the exercise list's row events on an ExercisesList screen. showDragHint shows a snackbar
 * anchored on the screen's rootView. A menu tap either starts VideoActivty with the row's video
 * link, name and tips as extras, or shows a "No video available" snackbar when the row has no
 * link.
 */
package app.exercises;

import app.ui.adapters.ExerciseRowListener;
import app.ui.adapters.OnExerciseMenuListener;

import android.content.Intent;

import com.ixlevia.components.R;
import com.ixlevia.components.activity.article.ExercisesList;
import com.ixlevia.components.activity.webview.VideoActivty;
import com.ixlevia.components.model.ExerciseDetails;

import com.google.android.material.snackbar.Snackbar;

public final class ExerciseListActions implements ExerciseRowListener, OnExerciseMenuListener {
    /**
     * Screen that anchors the snackbars, supplies the hint string and starts the video activity.
     */
    public final ExercisesList exercisesList;

    public ExerciseListActions(ExercisesList exercisesList) {
        this.exercisesList = exercisesList;
    }

    @Override
    public void showDragHint() {
        Snackbar.make(exercisesList.rootView, exercisesList.getString(R.string.drag_hint), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onExerciseMenu(ExerciseDetails details) {
        // Only a non-null, non-empty youtubeUrl opens the video, so both null and "" go to the
        // snackbar branch.
        if (details.youtubeUrl != null && !details.youtubeUrl.equalsIgnoreCase("") && !details.youtubeUrl.isEmpty()) {
            String url = details.youtubeUrl;
            String description = details.tips;
            // The extras are the link under "url", the menu name under "videotitle" and the tips
            // under "description".
            Intent intent = new Intent(exercisesList.getApplicationContext(), VideoActivty.class);
            intent.putExtra("url", url);
            intent.putExtra("videotitle", details.menuName);
            intent.putExtra("description", description);
            exercisesList.startActivity(intent);
        } else
            Snackbar.make(exercisesList.rootView, "No video available", Snackbar.LENGTH_SHORT).show();
    }
}
