// Stand-in for media3's Assertions under the obfuscated name V2.a_2 (PlayerWorkout): l(b) is
// checkState, handed on to androidx.media3.common.util.Assertions.
package V2;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    private a_2() {
    }

    public static void l(boolean expression) {
        Assertions.checkState(expression);
    }
}
