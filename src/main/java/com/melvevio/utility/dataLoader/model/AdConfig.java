package com.melvevio.utility.dataLoader.model;

import java.util.List;

/**
 * The remote ad config; the JSON keys are the field names.
 */
public class AdConfig {
    /**
     * Keys missing from the JSON keep Java defaults: false, 0, null.
     */
    public boolean videoEnabled;
    public boolean interstitialEnabled;
    /**
     * Picks MyDialog's layout; ads should hold at least as many entries.
     */
    public int adCount;
    public List<AdEntry> ads;
}
