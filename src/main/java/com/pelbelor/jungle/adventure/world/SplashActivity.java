package com.pelbelor.jungle.adventure.world;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows the splash layout full screen and finishes itself after SPLASH_DELAY ms.
 */
public class SplashActivity extends Activity {

    public static final long SPLASH_DELAY = 2000;

    /**
     * Static, so the splash shows once in the life of the process.
     */
    public static boolean splashShown = false;

    /**
     * True on the first call only. The flag is set here rather than when the activity runs, and
     * being static it lasts for the process.
     */
    public static boolean shouldShowSplash(Context context) {
        if (splashShown) {
            return false;
        }
        splashShown = true;
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // Bound to the main looper of onCreate; finish runs SPLASH_DELAY ms, 2 seconds, after
        // creation.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, SPLASH_DELAY);
    }
}
