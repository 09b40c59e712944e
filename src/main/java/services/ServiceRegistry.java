package services;

import sharing.ShareIntentHelper;

/**
 * The app's one registry of shared helpers.
 */
public final class ServiceRegistry {

    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final ShareIntentHelper shareIntentHelper = new ShareIntentHelper();

    private ServiceRegistry() {
    }
}
