package com.bumptech.glide.f;

import com.bumptech.glide.load.b.j;

/**
 * Stand-in for Glide's request options; the stand-in keeps no cache, so the disk cache strategy is
 * taken and left unused.
 */
public class f {
    public f a(j diskCacheStrategy) {
        return this;
    }
}
