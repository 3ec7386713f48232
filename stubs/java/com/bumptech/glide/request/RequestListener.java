package com.bumptech.glide.request;

/**
 * Stand-in for Glide's request listener: onResourceReady() is called once the image is set on its
 * view.
 */
public interface RequestListener<R> {
    /**
     * Glide's also receives the resource and request details.
     */
    public boolean onResourceReady();
}
