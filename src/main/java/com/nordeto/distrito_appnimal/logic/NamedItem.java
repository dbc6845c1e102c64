package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Something the server sends as {"id", "name"}: parcelled as both, and shown by its name where an
 * ArrayAdapter lists it in a spinner. Each subclass keeps its own CREATOR.
 */
public abstract class NamedItem implements Parcelable {

    private String id;
    protected String name;

    NamedItem() {
    }

    NamedItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    NamedItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Position of the item with this id, or 0 (the first item) when none has it.
     */
    public static <T extends NamedItem> int getPositionInList(List<T> list, String id) {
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
}
