/*
 * Backs a ViewPager of tutorial pages, one for each drawable resource id in the given list.
 * instantiateItem inflates a page, sets its image and adds it to the container. It returns the
 * view as the page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.nordeto.distrito_appnimal.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nordeto.distrito_appnimal.R;

import java.util.List;

public class TutorialPageAdapter extends PagerAdapter {
    private Context context;
    private List<Integer> resourcesImages;

    public TutorialPageAdapter(List<Integer> resourcesImages, Context context) {
        this.resourcesImages=resourcesImages;
        this.context=context;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater=LayoutInflater.from(container.getContext());
        // attachToRoot is false because the page is added to the container explicitly below, as
        // the pager requires instantiateItem to do.
        View view=inflater.inflate(R.layout.layout_item_tutorial,container,false);
        ImageView imageViewTutorial=view.findViewById(R.id.imageViewTutorial);
        imageViewTutorial.setImageResource(resourcesImages.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return resourcesImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
