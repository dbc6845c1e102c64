package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An education level for the adoption form, shown in a spinner by its name.
 */
public class EducationLevel implements Parcelable {

    private String id;
    private String name;

    public EducationLevel() {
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
    public static int getPositionInList(List<EducationLevel> list, String id) {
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

    protected EducationLevel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<EducationLevel> CREATOR = new Parcelable.Creator<EducationLevel>() {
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
