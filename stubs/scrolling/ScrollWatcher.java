// Declaration-only stand-in for a library scroll watcher under the app's name scrolling.ScrollWatcher
// (flag scrollTracked). Only the dead kind 3 of app.ui.adapters.RecyclerScrollListener names it; no app
// code builds one.
package scrolling;

public class ScrollWatcher {

    public boolean scrollTracked;
}
