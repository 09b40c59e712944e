/*
 * Holds the drawing settings a TintedDrawable is built from: shape, radius, tint lists and mode,
 * scale, alpha, translation, padding, corner style, layer and paint style. The copy constructor
 * shares every reference with the original except padding. newDrawable makes a drawable on this
 * state with its path and outline update flags set.
 */
package app.profile;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import l4.OverlayProvider;

public class TintedDrawableState extends Drawable.ConstantState {
    public ShapeSpec shape;
    public SingleTextWatcher gradient;
    public OverlayProvider cache;
    public float radius;
    public ColorStateList tint = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList iconTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public int alpha = 255;
    public float translationX = 0.0f;
    public float translationY = 0.0f;
    public int cornerStyle = 0;
    public int layer = 0;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public TintedDrawableState(ShapeSpec sh) {
        shape = sh;
        cache = null;
    }

    public TintedDrawableState(TintedDrawableState orig) {
        gradient = orig.gradient;
        cache = orig.cache;
        radius = orig.radius;
        tint = orig.tint;
        backgroundTint = orig.backgroundTint;
        tintMode = orig.tintMode;
        iconTint = orig.iconTint;
        alpha = orig.alpha;
        scaleX = orig.scaleX;
        layer = orig.layer;
        scaleY = orig.scaleY;
        translationX = orig.translationX;
        translationY = orig.translationY;
        cornerStyle = orig.cornerStyle;
        paintStyle = orig.paintStyle;
        shape = orig.shape;
        if (orig.padding != null) {
            // Padding gets its own Rect, so editing one state's padding does not change the
            // other's; a null padding stays null.
            padding = new Rect(orig.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        TintedDrawable drawable = new TintedDrawable(this);
        drawable.needsPathUpdate = true;
        drawable.needsOutlineUpdate = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports no configuration-change flags.
        return 0;
    }
}
