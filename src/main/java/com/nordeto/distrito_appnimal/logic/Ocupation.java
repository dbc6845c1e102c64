package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A user's occupation, as the server sends it and as a spinner shows it.
 */
public class Ocupation extends NamedItem {

    public Ocupation() {
    }

    public Ocupation(String id, String name) {
        super(id, name);
    }

    protected Ocupation(Parcel in) {
        super(in);
    }

    public static final Creator<Ocupation> CREATOR = new Creator<Ocupation>() {
        @Override
        public Ocupation createFromParcel(Parcel source) {
            return new Ocupation(source);
        }

        @Override
        public Ocupation[] newArray(int size) {
            return new Ocupation[size];
        }
    };
}
