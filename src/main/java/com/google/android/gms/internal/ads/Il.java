/*
 * Declares one method, p, taking an Object value and an m_2 argument; implementations define its
 * effect.
 */
package com.google.android.gms.internal.ads;

public interface Il {
    void p(Object value, m_2 data);
}
