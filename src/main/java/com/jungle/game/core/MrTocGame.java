package com.jungle.game.core;

import com.badlogic.gdx.Game;

/**
 * The libGDX game. It opens on the shop screen and sends its requests to the host through the
 * PlatformHandler.
 */
public class MrTocGame extends Game {

    /**
     * Static, so the host can read and reset them without holding the game.
     */
    public static boolean started = false;
    public static boolean loaded = false;
    public static boolean fullAdsReceived = false;
    public static boolean forceFullAds = false;

    /**
     * The host that answers sendMessage and the analytics calls.
     */
    public PlatformHandler platformHandler;
    public ShopScreen shopScreen;

    public MrTocGame(PlatformHandler platformHandler) {
        this.platformHandler = platformHandler;
    }

    @Override
    public void create() {
        shopScreen = new ShopScreen();
        setScreen(shopScreen);
        // Both flags are set only once the shop screen is current; nothing in this class clears
        // them.
        started = true;
        loaded = true;
    }
}
