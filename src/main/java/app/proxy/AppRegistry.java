package app.proxy;

import android.os.Parcel;

import app.profile.PropertyTarget;
import app.session.SessionData;

/**
 * Process-wide registry holding the current SessionData (read by MainMasterTabsActivity and
 * RoutinesFragment). The same name also serves two library roles that only dead code reaches: the
 * base of app.profile.IndexedFloatProperty (an indexed float property) and the parcel header
 * helpers app.profile.MultiAdapter calls; those members are declarations only.
 */
public class AppRegistry {
    public static AppRegistry instance;

    /** The current session; created with the registry. */
    public Object current = new SessionData();

    /** The one registry of this process, created on first use. */
    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            instance = new AppRegistry();
        }
        return instance;
    }

    public Object getCurrent() {
        return current;
    }

    /** Property role (dead code only): writes the float of target. */
    public void setIndexedValue(PropertyTarget target, float value) {
        throw new UnsupportedOperationException();
    }

    /** Property role (dead code only): reads the float of target. */
    public float getIndexedValue(PropertyTarget target) {
        throw new UnsupportedOperationException();
    }

    /** Parcel-writer role (dead code only): opens a header for field id, returns its position. */
    public static int beginHeader(Parcel parcel, int id) {
        throw new UnsupportedOperationException();
    }

    /** Parcel-writer role (dead code only): closes the header opened at position start. */
    public static void finishHeader(Parcel parcel, int start) {
        throw new UnsupportedOperationException();
    }
}
