/*
 * Stand-in for com.savvyapps.togglebuttonlayout.ToggleButtonLayout (library not served by any
 * registry): shows the items of the menu named by its app:menu attribute as a row of toggles and
 * keeps exactly one selected. A tap on another toggle selects it and reports it to the listener;
 * a tap on the selected one changes nothing. setToggled does not call the listener.
 */
package com.savvyapps.togglebuttonlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class ToggleButtonLayout extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#1F4E79");
    private static final int COLOR_UNSELECTED = Color.parseColor("#E3ECF5");

    private final List<Toggle> toggles = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();
    private Toggle selected;
    private Function2<Toggle, Boolean, Unit> onToggledListener;

    public ToggleButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                inflateMenu(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final Toggle toggle = new Toggle(item.getItemId(), item.getTitle());
            TextView view = new TextView(getContext());
            view.setText(toggle.getTitle());
            view.setGravity(Gravity.CENTER);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toggle != selected) {
                        select(toggle);
                        if (onToggledListener != null) {
                            onToggledListener.invoke(toggle, true);
                        }
                    }
                }
            });
            toggles.add(toggle);
            views.add(view);
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(toggles.isEmpty() ? null : toggles.get(0));
    }

    private void select(Toggle toggle) {
        selected = toggle;
        for (int i = 0; i < toggles.size(); i++) {
            boolean on = toggles.get(i) == toggle;
            views.get(i).setBackgroundColor(on ? COLOR_SELECTED : COLOR_UNSELECTED);
            views.get(i).setTextColor(on ? Color.WHITE : COLOR_SELECTED);
            views.get(i).setSelected(on);
        }
    }

    public void setOnToggledListener(Function2<Toggle, Boolean, Unit> listener) {
        onToggledListener = listener;
    }

    /** Selects the toggle with this id when toggled is true; the listener is not called. */
    public void setToggled(int toggleId, boolean toggled) {
        for (Toggle toggle : toggles) {
            if (toggle.getId() == toggleId && toggled) {
                select(toggle);
            }
        }
    }

    public List<Toggle> getSelectedToggles() {
        return selected == null ? Collections.<Toggle>emptyList() : Collections.singletonList(selected);
    }
}
