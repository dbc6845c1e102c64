/*
 * Shows a five-page image tutorial in a ViewPager, with a dot indicator and a bottom navigation
 * bar whose items jump to the matching page. Each page selection restyles a tooltip box and moves
 * it by shifting a vertical guideline, which changes the box's horizontal position. onCreate reads
 * the launch_home_after_close extra into a field that @State also keeps across recreation. onClose
 * stores the "tutorial" preference, then opens the main screen or just finishes, depending on that
 * flag. Views must be bound before the adapter and listeners are wired, because every step after
 * ButterKnife.bind uses the bound fields.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.TutorialPageAdapter;
import com.nordeto.distrito_appnimal.extension.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends AnimalAppActivity {

    @BindView(R.id.viewPagerTutorial)
    ViewPager viewPagerTutorial;
    @BindView(R.id.indicatorTutorial)
    CircleIndicator indicatorTutorial;
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.guidelineVertical)
    Guideline guidelineVertical;
    @BindView(R.id.frameBoxLabel)
    FrameLayout frameBoxLabel;
    @BindView(R.id.textViewTutorial)
    TextView textViewTutorial;

    /**
     * Maps the five navigation items to pages 0 to 4, with animated scrolling. Returning true
     * marks the item as selected; an unknown id returns false and leaves the selection as it was.
     * A page change then fires onPageSelected: tapping navigation_lost, for example, goes to page
     * 2, and the tooltip guideline moves to 0.35 of the width.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_adoptions:
                    viewPagerTutorial.setCurrentItem(0, true);
                    return true;
                case R.id.navigation_news:
                    viewPagerTutorial.setCurrentItem(1, true);
                    return true;
                case R.id.navigation_lost:
                    viewPagerTutorial.setCurrentItem(2, true);
                    return true;
                case R.id.navigation_complaint:
                    viewPagerTutorial.setCurrentItem(3, true);
                    return true;
                case R.id.navigation_petservie:
                    viewPagerTutorial.setCurrentItem(4, true);
                    return true;
            }
            return false;
        }

    };

    @State
    boolean launchHomeAfterClose = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // With no extras at all the field keeps its current value; extras without the key also
        // give true.
        if (bundle != null) {
            launchHomeAfterClose = bundle.getBoolean("launch_home_after_close", true);
        }

        TutorialPageAdapter  tutorialPageAdapter = new TutorialPageAdapter(getListImagesTutorial(), this);
        viewPagerTutorial.setAdapter(tutorialPageAdapter);
        viewPagerTutorial.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page from 0 to 4 sets its own balloon background, label and guideline fraction;
            // any other position leaves the tooltip unchanged. For example, page 1 uses the left
            // balloon and puts the guideline at 0.23, about a quarter of the way across.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        configureTooltipTutorial(R.drawable.ballon_tip, R.string.zoolidary_comunity, 0.50F);
                        break;
                    case 1:
                        configureTooltipTutorial(R.drawable.ballon_left, R.string.news, 0.23F);
                        break;
                    case 2:
                        configureTooltipTutorial(R.drawable.ballon_tip, R.string.found_lost_animals, 0.35F);
                        break;
                    case 3:
                        configureTooltipTutorial(R.drawable.ballon_tip, R.string.zoolearning, 0.68F);
                        break;
                    case 4:
                        configureTooltipTutorial(R.drawable.ballon_right, R.string.zoolidary_service, 0.77F);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attached after setAdapter, so the indicator reads the pager with its pages already in
        // place.
        indicatorTutorial.setViewPager(viewPagerTutorial);
        viewPagerTutorial.setCurrentItem(0, false);
        configureBottomNavigationView();

    }

    /**
     * Applies one tooltip state: background drawable, label text, then the horizontal position as
     * a fraction of the layout width.
     */
    private void configureTooltipTutorial(final int backgroundFrameBoxLabel, final int resIdLabel, float percentLocationVerticalGuide) {
        frameBoxLabel.setBackgroundResource(backgroundFrameBoxLabel);
        textViewTutorial.setText(resIdLabel);
        changeGuidelinePercentagePosition(percentLocationVerticalGuide);
    }

    /**
     * Shift mode is turned off before the listener is set, and the listener is set before
     * setSelectedItemId. That order lets the initial selection pass through the listener and keep
     * the pager in step with the bar.
     */
    private void configureBottomNavigationView() {
        BottomNavigationViewHelper.disableShiftMode(bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        bottomNavigation.setSelectedItemId(R.id.navigation_adoptions);
    }

    /*
     * Listado de los assets que utilizaremos en el tutorial
     */
    private static List<Integer> getListImagesTutorial() {
        // The list order is the page order, and both switches rely on it. Adding or reordering a
        // page needs matching cases in the navigation listener and in onPageSelected.
        List<Integer> listImages = new ArrayList<>();
        listImages.add(R.drawable.tutorial_perro01);
        listImages.add(R.drawable.tutorial_gato02);
        listImages.add(R.drawable.tutorial_perro03);
        listImages.add(R.drawable.tutorial_gato04);
        listImages.add(R.drawable.tutorial_perro05);
        return listImages;
    }

    /**
     * The "tutorial" preference is stored before either exit path, so it is set whether the main
     * screen opens or the activity just finishes.
     */
    public void onClose(View view) {
        AndroUI.setPreferenceBoolean(this, "tutorial", true);
        if (launchHomeAfterClose) {
            goToMainActivity();
        }
        else {
            finish();
        }
    }

    /**
     * Reads, changes and writes back the layout params. Calling setLayoutParams requests a new
     * layout; changing guidePercent on its own would not move the guideline. A value of 0.5
     * centres it.
     */
    private void changeGuidelinePercentagePosition(float percentagePosition) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineVertical.getLayoutParams();
        params.guidePercent = percentagePosition;
        guidelineVertical.setLayoutParams(params);
    }

}
