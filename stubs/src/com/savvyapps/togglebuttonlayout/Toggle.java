/*
 * Stand-in for com.savvyapps.togglebuttonlayout.Toggle (library not served by any registry):
 * one option of a ToggleButtonLayout, taken from an item of its menu.
 */
package com.savvyapps.togglebuttonlayout;

public class Toggle {

    private final int id;
    private final CharSequence title;

    public Toggle(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }
}
