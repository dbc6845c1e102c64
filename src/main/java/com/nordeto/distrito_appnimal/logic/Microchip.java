/*
 * Holds a microchip's id and its chip number, exposes them only through getters, and moves between
 * components as a Parcelable. The number is a long, so it is written with writeLong and read with
 * readLong to keep the full 64-bit value.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class Microchip implements Parcelable {
    private String id;
    private long number;


    public String getId() {
        return id;
    }

    public long getNumber() {
        return number;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.number);
    }

    public Microchip() {
    }

    protected Microchip(Parcel in) {
        this.id = in.readString();
        this.number = in.readLong();
    }

    public static final Parcelable.Creator<Microchip> CREATOR = new Parcelable.Creator<Microchip>() {
        @Override
        public Microchip createFromParcel(Parcel source) {
            return new Microchip(source);
        }

        @Override
        public Microchip[] newArray(int size) {
            return new Microchip[size];
        }
    };
}
