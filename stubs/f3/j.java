// Declaration-only stand-in for the Google Mobile Ads internal singleton under the obfuscated name f3.j
// (A = the instance, c = its j3.E_2 utility), named only by a dead kind of
// app.player.listeners.DialogClickListener; never set here.
package f3;

import j3.E_2;

public final class j {

    public static j A;

    public E_2 c;
}
