package com.pelbelor.jungle.adventure.world;

public class GameApplication extends android.support.e.b_2 {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs right after super.onCreate, before any activity is created.
        android.support.e.a_2.a(this);
    }
}
