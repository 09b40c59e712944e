// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package menu;

public interface MenuListener {
    void onCacheUpdate(MenuState state, boolean flag);

    boolean canHandle(MenuState state);
}
