/*
 * A city received as an id and a name, with its own Parcelable creator so that it unparcels as a
 * City rather than as the abstract parent.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A refuge's city.
 */
public class City extends NamedItem {

    public City() {
    }

    protected City(Parcel in) {
        super(in);
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
