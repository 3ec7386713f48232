package com.jungle.game.core;

/**
 * What the game asks of the platform that hosts it: message ids, the exit dialog and analytics.
 */
public interface PlatformHandler {
    /**
     * The host acts on the id; the game names no constants for them here.
     */
    public void sendMessage(int whatId);

    public void showExitDialog();

    public void sendEvent(String event);

    public void trackScreen(String screenName);
}
