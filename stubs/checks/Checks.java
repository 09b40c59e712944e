// Stand-in for media3's Assertions under the name checks.Checks (PlayerMusicTabs): hands on to
// androidx.media3.common.util.Assertions.
package checks;

import androidx.media3.common.util.Assertions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
