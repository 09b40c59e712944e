// Declaration-only stand-in for a Google Mobile Ads internal debug-menu object under the obfuscated
// name j3.f_2, named only by a dead kind of app.player.listeners.DialogClickListener; never run.
package j3;

public class f_2 {

    public void b() {
        throw new UnsupportedOperationException("ads debug menu is not part of this app");
    }
}
