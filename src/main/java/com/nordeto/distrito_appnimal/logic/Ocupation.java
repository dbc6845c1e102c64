package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A user's occupation, as the server sends it and as a spinner shows it.
 */
public class Ocupation implements Parcelable {

    private String id;
    private String name;

    public Ocupation() {
    }

    public Ocupation(String id, String name) {
        this.id = id;
        this.name = name;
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

    /**
     * Position of the item with this id, or 0 (the first item) when none has it.
     */
    public static int getPositionInList(List<Ocupation> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (id != null && id.equals(list.get(i).getId())) {
                return i;
            }
        }
        return 0;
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

    protected Ocupation(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Ocupation> CREATOR = new Parcelable.Creator<Ocupation>() {
        @Override
        public Ocupation createFromParcel(Parcel source) {
            return new Ocupation(source);
        }

        @Override
        public Ocupation[] newArray(int size) {
            return new Ocupation[size];
        }
    };
}
