/*
 * Extends p_2 with one public CardView field that subclasses set.
 */
package app.bmi;

import androidx.cardview.widget.CardView;

import g0.p_2;

public class CardFragment extends p_2 {

    public CardView cardView;
}
