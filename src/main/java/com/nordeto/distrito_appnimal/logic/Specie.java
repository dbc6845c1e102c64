/*
 * A pet species, held and parcelled as an id and a name by NamedItem.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A pet's species (1 cat, 2 dog).
 */
public class Specie extends NamedItem {

    public Specie() {
    }

    protected Specie(Parcel in) {
        super(in);
    }

    /**
     * Android unparcels a Specie through this field, reading the id, then the name.
     */
    public static final Creator<Specie> CREATOR = new Creator<Specie>() {
        @Override
        public Specie createFromParcel(Parcel source) {
            return new Specie(source);
        }

        @Override
        public Specie[] newArray(int size) {
            return new Specie[size];
        }
    };
}
