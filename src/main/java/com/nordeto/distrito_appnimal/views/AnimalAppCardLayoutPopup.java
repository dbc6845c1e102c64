/*
 * A LinearLayout popup shell that inflates a template with a close button and a CardView, then
 * places later children, for example XML content nested in this view, inside that card. Each
 * constructor calls init, which inflates and binds before any outside child is added. Callers hook
 * the close button through setOnActionClickListener.
 */
package com.nordeto.distrito_appnimal.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordeto.distrito_appnimal.R;

public class AnimalAppCardLayoutPopup extends LinearLayout {

    @BindView(R.id.closeButton)
    ImageButton closeButton;

    @BindView(R.id.cardviewContainer)
    CardView cardviewContainer;



    public AnimalAppCardLayoutPopup(Context context) {
        super(context);
        init(context, null);
    }

    public AnimalAppCardLayoutPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AnimalAppCardLayoutPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because attachToRoot is true, root is this view, so binding fills this popup's fields.
        View root = inflater.inflate(R.layout.animal_app_cardlayout_popup, this, true);
        ButterKnife.bind(root);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The null check lets the template's own children attach here during inflation, before
        // binding sets the container.
        if (cardviewContainer == null) {
            super.addView(child, index, params);
        } else {
            cardviewContainer.addView(child, index, params);
        }
    }

    public void setOnActionClickListener(OnClickListener onClickListener) {
        // A null listener is ignored, so any listener already set on the button stays in place.
        if (onClickListener != null) {
            closeButton.setOnClickListener(onClickListener);
        }
    }
}
