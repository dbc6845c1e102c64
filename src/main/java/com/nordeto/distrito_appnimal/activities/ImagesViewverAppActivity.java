/*
 * Shows a full-screen pager of the image Uris passed in under the extra key images, each scaled
 * with FIT_CENTER by PhotosPageAdapter.
 */
package com.nordeto.distrito_appnimal.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.drawable.ScalingUtils;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.PhotosPageAdapter;

import java.util.ArrayList;

public class ImagesViewverAppActivity extends AnimalAppActivity {


    @State int position = 0;
    @BindView(R.id.viewPagerImages) ViewPager viewPager;

    @State
    ArrayList<Uri> images;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_images_viewver_app);
        ButterKnife.bind(this);
        showToolbarBack();

        Bundle extras = getIntent().getExtras();
        // Without extras no adapter is set and the pager stays empty.
        if (extras != null){
            // The same list goes to the adapter and is the list saved as state.
            images = extras.getParcelableArrayList("images");

            PhotosPageAdapter adapter = new PhotosPageAdapter(images, this, ScalingUtils.ScaleType.FIT_CENTER, false);
            viewPager.setAdapter(adapter);
        }

    }


}
