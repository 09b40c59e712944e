/*
 * Reads and writes the slot at index in a TintedDrawable's values array; a target whose array is
 * null reads as 0 and ignores writes.
 */
package app.profile;

import app.proxy.AppRegistry;

public final class IndexedFloatProperty extends AppRegistry {
    public final int index;

    public IndexedFloatProperty(int i) {
        index = i;
    }

    @Override
    public final void setIndexedValue(PropertyTarget target, float value) {
        TintedDrawable drawable = (TintedDrawable) target;
        if (drawable.values != null) {
            drawable.values[index] = value;
            // Redraws only when a value was stored.
            drawable.invalidateSelf();
        }
    }

    @Override
    public final float getIndexedValue(PropertyTarget target) {
        TintedDrawable drawable = (TintedDrawable) target;
        return drawable.values != null ? drawable.values[index] : 0.0F;
    }
}
