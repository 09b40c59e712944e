// Declaration-only stand-in for a library type that only dead library code (app/profile/MultiAdapter) names; never run.
package L3;

import C3.ServiceClient;

public abstract class AppSetClient extends ServiceClient {
}
