package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.nordeto.distrito_appnimal.R;

/**
 * What the app is, opened from the profile menu.
 */
public class AboutAppActivity extends AnimalAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        showToolbarBack();
        setTitleToolbar(R.string.about_app);
    }
}
