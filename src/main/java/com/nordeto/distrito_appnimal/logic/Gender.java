/*
 * A gender is kept as the id and name the server sends. CREATOR rebuilds it from a Parcel, so a
 * Gender survives being passed between screens.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A pet's gender (1 female, 2 male).
 */
public class Gender extends NamedItem {

    public Gender() {
    }

    protected Gender(Parcel in) {
        super(in);
    }

    public static final Creator<Gender> CREATOR = new Creator<Gender>() {
        @Override
        public Gender createFromParcel(Parcel source) {
            return new Gender(source);
        }

        @Override
        public Gender[] newArray(int size) {
            return new Gender[size];
        }
    };
}
