/*
 * Represents an identity document with its id, number and document type, and reads the type from
 * the JSON name dni_type. It can move between components as a Parcelable, with the nested DniType
 * written as a Parcelable of its own.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Dni implements Parcelable {
    private String id;
    private String number;
    @SerializedName("dni_type")
    private DniType dniType;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public DniType getDniType() {
        return dniType;
    }
    /**
     * No args constructor for use in serialization
     *
     */
    public Dni() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeParcelable(this.dniType, flags);
    }

    /**
     * Reads in the order writeToParcel writes: id, then number, then the type, which is loaded
     * with DniType's class loader.
     */
    protected Dni(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.dniType = in.readParcelable(DniType.class.getClassLoader());
    }

    public static final Parcelable.Creator<Dni> CREATOR = new Parcelable.Creator<Dni>() {
        @Override
        public Dni createFromParcel(Parcel source) {
            return new Dni(source);
        }

        @Override
        public Dni[] newArray(int size) {
            return new Dni[size];
        }
    };
}
