package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * A civil status for the adoption form, shown in a spinner by its name.
 */
public class CivilStatus extends NamedItem {

    public CivilStatus() {
    }

    protected CivilStatus(Parcel in) {
        super(in);
    }

    public static final Creator<CivilStatus> CREATOR = new Creator<CivilStatus>() {
        @Override
        public CivilStatus createFromParcel(Parcel source) {
            return new CivilStatus(source);
        }

        @Override
        public CivilStatus[] newArray(int size) {
            return new CivilStatus[size];
        }
    };
}
