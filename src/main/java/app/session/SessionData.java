package app.session;

/**
 * The session object the main screen and the home tab take from AppRegistry. It carries no data:
 * the screens only cast the registry's current value to this type.
 */
public class SessionData {
}
