package app.comparators;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/**
 * Orders chart points by their x value (the day index), so a line runs from left to right. Kinds
 * 19 (weights) and 20 (exercise time) order alike.
 */
public final class WeightEntryComparator implements Comparator<Entry> {

    public final int kind;

    public WeightEntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Entry first, Entry second) {
        return Float.compare(first.v, second.v);
    }
}
