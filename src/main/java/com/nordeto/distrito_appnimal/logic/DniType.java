/*
 * An identity document type held as an id and a name. The Parcel constructor reads both in the
 * parent's order, and CREATOR lets it unparcel as a DniType.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * The type of an identity document.
 */
public class DniType extends NamedItem {

    public DniType() {
    }

    protected DniType(Parcel in) {
        super(in);
    }

    public static final Creator<DniType> CREATOR = new Creator<DniType>() {
        @Override
        public DniType createFromParcel(Parcel source) {
            return new DniType(source);
        }

        @Override
        public DniType[] newArray(int size) {
            return new DniType[size];
        }
    };
}
