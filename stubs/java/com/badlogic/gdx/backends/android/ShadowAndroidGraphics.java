package com.badlogic.gdx.backends.android;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the GL renderer (a device; Robolectric has none): a Robolectric shadow of libGDX's
 * AndroidGraphics that reports GL ES 2.0 and, where the GL thread would, calls the game's create()
 * once and then resize(). It draws nothing.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {

    @RealObject
    private AndroidGraphics graphics;
    private boolean created;

    /**
     * Always true here; libGDX's AndroidGraphics checks the device for GL ES 2.0.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    /**
     * Calls create() and resize() at once on the calling thread, where libGDX leaves them to the
     * GL thread.
     */
    @Implementation
    public void onResumeGLSurfaceView() {
        ApplicationListener listener = Gdx.app.getApplicationListener();
        if (!created) {
            created = true;
            listener.create();
        }
        listener.resize(graphics.getWidth(), graphics.getHeight());
    }
}
