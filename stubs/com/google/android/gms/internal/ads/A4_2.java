// Declaration-only stand-in for a library gesture helper under the obfuscated name A4_2 (a holder whose
// field b forwards touch events, as GestureDetectorCompat does). Only the dead type 1 of
// app.ui.adapters.ItemTouchListener names it; no app code builds one.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public class A4_2 {

    /** The detector that receives the forwarded touches. */
    public Detector b;

    public static class Detector {

        /** onTouchEvent: takes a touch, handles nothing. */
        public boolean a(MotionEvent event) {
            return false;
        }
    }
}
