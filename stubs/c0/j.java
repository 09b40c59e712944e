// Declaration-only stand-in for androidx.emoji2 EmojiCompat under the obfuscated name c0.j, named only by
// the dead default branch of app.player.listeners.EmojiInitTask (the library's own emoji loader): k is
// the configured instance (never set here, so that branch never loads), a() = get(), c() = load().
package c0;

public final class j {

    public static volatile j k;

    private j() {
    }

    public static j a() {
        if (k == null) {
            throw new IllegalStateException("EmojiCompat is not configured");
        }
        return k;
    }

    public void c() {
    }
}
