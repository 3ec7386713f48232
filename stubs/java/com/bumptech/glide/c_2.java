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

import com.bumptech.glide.f.e;
import com.bumptech.glide.f.f;

/**
 * Stand-in for Glide (its support libraries are not served here): b(context).a(url).a(listener)
 * .a(view) reads the URL's bytes off the main thread and decodes them, then on the main thread
 * sets the image on the view and calls the listener. A failed load sets nothing and calls nothing.
 */
public class c_2 {

    private String url;
    private e<Drawable> listener;

    public static c_2 b(Context context) {
        return new c_2();
    }

    public c_2 a(f options) {
        return this;
    }

    public c_2 a(String url) {
        this.url = url;
        return this;
    }

    public c_2 a(e<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    public void a(final ImageView view) {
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
                                listener.a();
                            }
                        }
                    });
                } catch (Exception ex) {
                    Log.w("Glide", "image not loaded from " + url + ": " + ex);
                }
            }
        });
    }
}
