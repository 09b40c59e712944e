// Stand-in for androidx.core.content.ContextCompat under the app's name compat.ColorResolver.
// A subclass, so getColor(context, id) is ContextCompat's own.
package compat;

import androidx.core.content.ContextCompat;

public class ColorResolver extends ContextCompat {

    protected ColorResolver() {
    }
}
