// Declaration-only stand-in for a library type that only dead library code (app/profile/IndexedFloatProperty) names; never run.
package app.profile;

public interface PropertyTarget {
}
