package com.bumptech.glide.load.engine;

/**
 * Stand-in for Glide's disk cache strategy; ALL is the strategy that caches everything.
 */
public class DiskCacheStrategy {
    /**
     * Does nothing here, unlike Glide's caching strategy.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
