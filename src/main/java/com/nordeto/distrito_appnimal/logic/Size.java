/*
 * A pet size, held and parcelled as an id and a name by NamedItem.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A pet's size.
 */
public class Size extends NamedItem {

    public Size() {
    }

    protected Size(Parcel in) {
        super(in);
    }

    /**
     * Android unparcels a Size through this field, reading the id and then the name.
     */
    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel source) {
            return new Size(source);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };
}
