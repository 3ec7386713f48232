/*
 * Starts SplashActivity from the wrapped activity; load is static and takes the activity from the
 * instance it is given, and the intent carries no extras.
 */
package com.melvevio.utility.dataLoader.splash;

import android.app.Activity;
import android.content.Intent;

import com.pelbelor.jungle.adventure.world.SplashActivity;

/**
 * Starts the splash screen from the activity given at construction.
 */
public class SplashLoader {

    private final Activity activity;

    public SplashLoader(Activity activity) {
        this.activity = activity;
    }

    public static void load(SplashLoader splashLoader) {
        splashLoader.activity.startActivity(new Intent(splashLoader.activity, SplashActivity.class));
    }
}
