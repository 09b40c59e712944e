// Stand-in for Guava's ImmutableList under the obfuscated name F4.H_2 (PlayerWorkout): p(x) is
// ImmutableList.of(x), handed on to the real Guava class.
package F4;

import com.google.common.collect.ImmutableList;

public final class H_2 {
    private H_2() {
    }

    public static <E> ImmutableList<E> p(E element) {
        return ImmutableList.of(element);
    }
}
