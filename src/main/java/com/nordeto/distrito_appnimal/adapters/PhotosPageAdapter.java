/*
 * Backs a ViewPager with one full-size SimpleDraweeView per image Uri, scaled with the ScaleType
 * given to the constructor. instantiateItem builds a page view, adds it to the container and
 * returns the view itself as the page key. That is why isViewFromObject compares by identity and
 * destroyItem removes the same view. When openFullScreen is set, tapping any page opens
 * ImagesViewverAppActivity with the whole Uri list.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nordeto.distrito_appnimal.activities.ImagesViewverAppActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotosPageAdapter extends PagerAdapter {
    private Context context;
    private List<Uri> uris;
    private ScalingUtils.ScaleType scaleType;
    private boolean openFullScreen;

    public PhotosPageAdapter(List<Uri> uris, Context context,ScalingUtils.ScaleType scaleType,boolean openFullScreen) {
        this.uris = uris;
        this.context = context;
        this.scaleType=scaleType;
        this.openFullScreen=openFullScreen;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setAdjustViewBounds(true);
        simpleDraweeView.setImageURI(uris.get(position));

        // A new hierarchy is built for each page so every view gets the requested actual-image
        // scale type.
        GenericDraweeHierarchyBuilder hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setActualImageScaleType(scaleType);

      simpleDraweeView.setHierarchy(hierarchy.build());

        simpleDraweeView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
        );
        // The pager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(simpleDraweeView);

        if (openFullScreen){
            simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToViewverAppActivity();
                }
            });
        }
        return simpleDraweeView;
    }

    /**
     * Passes only the full list, not the tapped page's position, to the viewer activity.
     */
    private void goToViewverAppActivity() {
        Intent intent = new Intent(context, ImagesViewverAppActivity.class);
        // The list given to the constructor must really be an ArrayList, because it is cast to one
        // here; any other List type throws ClassCastException.
        intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) uris);
        context.startActivity(intent);
    }

    /**
     * object is the view that instantiateItem returned for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


}
