package com.melvevio.utility.dataLoader.tracking;

/**
 * Analytics calls the game makes: a named event, or the screen it goes to.
 */
public interface TrackingListener {
    /**
     * Same signatures as PlatformHandler's, so one class can serve both.
     */
    public void sendEvent(String event);

    public void trackScreen(String screenName);
}
