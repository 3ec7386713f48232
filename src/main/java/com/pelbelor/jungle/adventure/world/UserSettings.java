package com.pelbelor.jungle.adventure.world;

/**
 * The player's settings. MrTocAndroid keeps a field of this type and calls no member of it.
 */
public class UserSettings {
}
