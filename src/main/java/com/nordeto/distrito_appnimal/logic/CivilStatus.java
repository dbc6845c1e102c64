package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A civil status for the adoption form, shown in a spinner by its name.
 */
public class CivilStatus implements Parcelable {

    private String id;
    private String name;

    public CivilStatus() {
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
    public static int getPositionInList(List<CivilStatus> list, String id) {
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

    protected CivilStatus(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CivilStatus> CREATOR = new Parcelable.Creator<CivilStatus>() {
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
