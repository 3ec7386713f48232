package com.bumptech.glide.f;

/**
 * Stand-in for Glide's request listener: a() is called once the image is set on its view.
 */
public interface e<R> {
    public boolean a();
}
