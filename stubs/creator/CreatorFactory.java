// Declaration-only stand-in for a library Parcelable.Creator named by app/parcel/SortedSetParcel
// (dead library code); never run.
package creator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreatorFactory implements Parcelable.Creator {
    public CreatorFactory(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] newArray(int size) {
        throw new UnsupportedOperationException();
    }
}
