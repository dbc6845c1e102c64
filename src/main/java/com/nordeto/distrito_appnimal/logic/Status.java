/*
 * A status whose id is a number rather than a string, so it does not share the named-item parent.
 * Gson fills the id and the name, and the class parcels both.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A status with a numeric id: for a pet 1 lost, 2 found, 3 adoptable; for a rendered service
 * 1 active.
 */
public class Status implements Parcelable {

    private int id;
    private String name;

    public Status() {
    }

    public int getId() {
        return id;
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
        // The int is written before the name, and the Parcel constructor reads them back in that
        // same order.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    protected Status(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
