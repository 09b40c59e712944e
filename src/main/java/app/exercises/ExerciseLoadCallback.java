package app.exercises;

import Z2.i;

import android.view.View;

import com.ixlevia.components.activity.article.ExercisesList;

/**
 * Ad load listener for ExercisesList. h() shows the ad view and its container, b() hides both, and
 * the remaining callbacks do nothing.
 */
public final class ExerciseLoadCallback extends Z2.b_2 {
    
    public final ExercisesList exercisesList;

    public ExerciseLoadCallback(ExercisesList exercisesList) {
        this.exercisesList = exercisesList;
    }

    @Override
    public void o() {
    }

    @Override
    public void b(i loadAdError) {
        // On a failed load the ad container is hidden as well, so it does not stay visible.
        exercisesList.adContainer.setVisibility(View.GONE);
        exercisesList.adView.setVisibility(View.GONE);
        System.out.println("Exception c+ " + (String) loadAdError.v);
    }

    @Override
    public void a() {
    }

    @Override
    public void e() {
    }

    @Override
    public void h() {
        exercisesList.adContainer.setVisibility(View.VISIBLE);
        exercisesList.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void j() {
    }
}
