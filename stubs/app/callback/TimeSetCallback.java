// Declaration-only stand-in for the delegate type of app/proxy/DelegatingHandler (an androidx.webkit
// internal no app code reaches); never run.
package app.callback;

public interface TimeSetCallback {
}
