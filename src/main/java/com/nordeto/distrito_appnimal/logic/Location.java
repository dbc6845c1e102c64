/*
 * A locality held as an id and a name, which can also be built in code and renamed.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A locality, as the server sends it and as a spinner shows it.
 */
public class Location extends NamedItem {

    public Location() {
    }

    public Location(String id, String name) {
        super(id, name);
    }

    public void setName(String name) {
        // toString returns this name, so a spinner shows the new text once its adapter redraws.
        this.name = name;
    }

    protected Location(Parcel in) {
        super(in);
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
