// Declaration-only stand-in for a library type that only dead library code (app/profile/TintedDrawableState, app/profile/IndexedFloatProperty) names; never run.
package app.profile;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * The constructor, draw, setAlpha and setColorFilter throw UnsupportedOperationException, and
 * getOpacity always gives 0.
 */
public class TintedDrawable extends Drawable {
    public boolean needsPathUpdate;
    public boolean needsOutlineUpdate;
    public float[] values;

    public TintedDrawable(TintedDrawableState state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void draw(Canvas canvas) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
