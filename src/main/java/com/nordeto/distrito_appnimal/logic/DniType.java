package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The type of an identity document.
 */
public class DniType implements Parcelable {

    private String id;
    private String name;

    public DniType() {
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

    protected DniType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<DniType> CREATOR = new Parcelable.Creator<DniType>() {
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
