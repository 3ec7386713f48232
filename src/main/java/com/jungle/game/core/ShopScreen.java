package com.jungle.game.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.ScreenAdapter;

/**
 * The shop, where watching a rewarded video earns coins. The coins are kept in the game's
 * Preferences. It draws nothing here.
 */
public class ShopScreen extends ScreenAdapter {

    public static final String PREFERENCES = "MrTocGame";
    public static final String COINS = "coins";
    public static final int VIDEO_REWARD = 50;

    /**
     * Cleared when the host has no video to show; the offer then stays unavailable on this screen.
     */
    public boolean videoAvailable = true;

    /**
     * Adds VIDEO_REWARD per call: two rewards from no saved coins store 100.
     */
    public void onVideoRewarded() {
        Preferences preferences = Gdx.app.getPreferences(PREFERENCES);
        // A missing coins key reads as 0, and flush writes the new total at once.
        preferences.putInteger(COINS, preferences.getInteger(COINS, 0) + VIDEO_REWARD);
        preferences.flush();
    }

    public void onVideoUnavailable() {
        videoAvailable = false;
    }
}
