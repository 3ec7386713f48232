package com.bumptech.glide.load.b;

/**
 * Stand-in for Glide's disk cache strategy; a is the strategy that caches everything.
 */
public class j {
    public static final j a = new j();
}
