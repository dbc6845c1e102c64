package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;

/**
 * An element that can be donated in kind, shown in a spinner by its name.
 */
public class DonationElement extends NamedItem {

    public DonationElement() {
    }

    protected DonationElement(Parcel in) {
        super(in);
    }

    public static final Creator<DonationElement> CREATOR = new Creator<DonationElement>() {
        @Override
        public DonationElement createFromParcel(Parcel source) {
            return new DonationElement(source);
        }

        @Override
        public DonationElement[] newArray(int size) {
            return new DonationElement[size];
        }
    };
}
