// Declaration-only stand-in for a library type that only dead library code (app/profile/TintedDrawableState) names; never run.
package app.profile;

public class ShapeSpec {
}
