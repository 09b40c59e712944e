package app.profile;

import app.proxy.AppRegistry;

public final class IndexedFloatProperty extends AppRegistry {
    public final int index;

    public IndexedFloatProperty(int i) {
        index = i;
    }

    @Override
    public final void setIndexedValue(PropertyTarget target, float f) {
        // The index is not range-checked, so an index past the array throws. When values is null,
        // the write is dropped.
        TintedDrawable v = (TintedDrawable) target;
        if (v.values != null) {
            v.values[index] = f;
            v.invalidateSelf();
        }
    }

    @Override
    public final float getIndexedValue(PropertyTarget target) {
        TintedDrawable v = (TintedDrawable) target;
        // Reads give 0 while values is null.
        return v.values != null ? v.values[index] : 0.0F;
    }
}
