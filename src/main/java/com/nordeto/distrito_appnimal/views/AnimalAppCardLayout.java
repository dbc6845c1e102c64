/*
 * A CoordinatorLayout that inflates its own card template and then routes later children, such as
 * those declared inside it in XML, into the inner CardView. Every constructor runs init, which
 * inflates the template and fills the two bound fields before any outside child arrives.
 */
package com.nordeto.distrito_appnimal.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordeto.distrito_appnimal.R;

public class AnimalAppCardLayout extends CoordinatorLayout {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.cardviewContainer)
    CardView cardviewContainer;

    public AnimalAppCardLayout(Context context) {
        super(context);
        init(context, null);
    }

    public AnimalAppCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnimalAppCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so bind(root) fills this object's own
        // fields.
        View root = inflater.inflate(R.layout.animal_app_cardlayout, this, true);
        ButterKnife.bind(root);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // While the template inflates, cardviewContainer is still null, so template views attach
        // here; once bound, new children go into the card.
        if (cardviewContainer == null) {
            super.addView(child, index, params);
        } else {
            cardviewContainer.addView(child, index, params);
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        coordinatorLayout.setBackgroundResource(resid);
    }

    public void setBackgroundCardViewResource(int resid) {
        cardviewContainer.setBackgroundResource(resid);
    }
}
