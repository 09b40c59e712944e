/*
 * Receives a value string and an extra string through a single callback.
 */
package callbacks;

public interface KeyValueListener {
    void onValue(String value, String extra);
}
