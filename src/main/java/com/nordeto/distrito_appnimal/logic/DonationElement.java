package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An element that can be donated in kind, shown in a spinner by its name.
 */
public class DonationElement implements Parcelable {

    private String id;
    private String name;

    public DonationElement() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * An ArrayAdapter shows this text in the spinner.
     */
    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected DonationElement(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<DonationElement> CREATOR = new Parcelable.Creator<DonationElement>() {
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
