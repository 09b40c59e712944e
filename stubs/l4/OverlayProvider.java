// Declaration-only stand-in for a library type that only dead library code (app/profile/TintedDrawableState) names; never run.
package l4;

public class OverlayProvider {
}
