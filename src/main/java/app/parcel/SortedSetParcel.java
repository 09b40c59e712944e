/*
 * Parcelable holder for two TreeSet fields. writeToParcel copies each set into a LinkedList and
 * writes primary then secondary, so whatever reads the parcel must take two lists in that same
 * order; CREATOR comes from CreatorFactory.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creator.CreatorFactory;

import java.util.LinkedList;
import java.util.TreeSet;

public final class SortedSetParcel implements Parcelable {

    public static final Creator<SortedSetParcel> CREATOR = new CreatorFactory(7);

    public TreeSet primarySet;
    public TreeSet secondarySet;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        LinkedList primaryList = new LinkedList<>(primarySet);
        LinkedList secondaryList = new LinkedList<>(secondarySet);
        dest.writeList(primaryList);
        dest.writeList(secondaryList);
    }
}
