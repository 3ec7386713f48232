/*
 * Application subclass that installs multidex support once the process is created.
 */
package com.pelbelor.jungle.adventure.world;

public class GameApplication extends android.support.multidex.MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        android.support.multidex.MultiDex.install(this);
    }
}
