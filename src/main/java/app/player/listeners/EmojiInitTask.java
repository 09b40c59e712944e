package app.player.listeners;

import android.os.Trace;

/**
 * Loads emoji data off the caller's path when kind is not 0. A kind of 0 does
 * nothing.
 */
public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int kind) {
        this.kind = kind;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Loads emoji data only if an instance has been configured
                    boolean configured = c0.j.k != null;
                    if (configured) {
                        c0.j.a().c();
                    }
                    Trace.endSection();

                    break;
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
        }
    }
}
