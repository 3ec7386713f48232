package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for Glide (its support libraries are not served here):
 * with(context).load(url).listener(listener).into(view) reads the URL's bytes off the main thread
 * and decodes them, then on the main thread sets the image on the view and calls the listener. A
 * failed load sets nothing and calls nothing.
 */
public class Glide {

    private String url;
    private RequestListener<Drawable> listener;

    /**
     * Ignores the context; each call starts a new request with no cache.
     */
    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide applyDefaultRequestOptions(RequestOptions options) {
        return this;
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void into(final ImageView view) {
        final Handler handler = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new java.io.IOException("not an image");
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            view.setImageBitmap(bitmap);
                            if (listener != null) {
                                listener.onResourceReady();
                            }
                        }
                    });
                } catch (Exception ex) {
                    // A failure is only logged, where Glide would call the listener's
                    // onLoadFailed.
                    Log.w("Glide", "image not loaded from " + url + ": " + ex);
                }
            }
        });
    }
}
