package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pet's species (1 cat, 2 dog).
 */
public class Specie implements Parcelable {

    private String id;
    private String name;

    public Specie() {
    }

    public String getName() {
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

    protected Specie(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Specie> CREATOR = new Parcelable.Creator<Specie>() {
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
