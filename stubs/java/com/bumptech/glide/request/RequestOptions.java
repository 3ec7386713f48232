package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for Glide's request options; the stand-in keeps no cache, so the disk cache strategy is
 * taken and left unused.
 */
public class RequestOptions {
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return this;
    }
}
