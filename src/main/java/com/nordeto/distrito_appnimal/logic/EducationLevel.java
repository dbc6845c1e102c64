package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * An education level for the adoption form, shown in a spinner by its name.
 */
public class EducationLevel extends NamedItem {

    public EducationLevel() {
    }

    protected EducationLevel(Parcel in) {
        super(in);
    }

    public static final Creator<EducationLevel> CREATOR = new Creator<EducationLevel>() {
        @Override
        public EducationLevel createFromParcel(Parcel source) {
            return new EducationLevel(source);
        }

        @Override
        public EducationLevel[] newArray(int size) {
            return new EducationLevel[size];
        }
    };
}
