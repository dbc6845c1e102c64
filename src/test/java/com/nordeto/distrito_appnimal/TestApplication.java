package com.nordeto.distrito_appnimal;

import com.facebook.soloader.SoLoader;

/**
 * The app's Application under Robolectric, whose application has no native library folder for
 * Fresco's SoLoader.
 */
public class TestApplication extends AnimalAppApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
