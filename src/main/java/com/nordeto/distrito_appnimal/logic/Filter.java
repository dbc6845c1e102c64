/*
 * Holds search criteria (name, microchip, species id, happiness level and location) as a mutable
 * Parcelable so the criteria can move between screens. The species id is compared with Pet's dog
 * and cat ids regardless of case. A new filter starts with a happiness level of 100, and parceling
 * writes and restores every field in the same order.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class Filter implements Parcelable {

    private String name;
    private String microchip;
    private String specieId;
    /**
     * The setter accepts any int; no range is enforced.
     */
    private int happinessLevel = 100; // default 100
    private String locationId;

    public Filter() {}

    /**
     * A filter built from a Parcel takes its happiness level from the Parcel, not from the default
     * of 100.
     */
    protected Filter(Parcel in) {
        this.name = in.readString();
        this.microchip = in.readString();
        this.specieId = in.readString();
        this.happinessLevel = in.readInt();
        this.locationId = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMicrochip() {
        return microchip;
    }

    public void setMicrochip(String microchip) {
        this.microchip = microchip;
    }

    public String getSpecieId() {
        return specieId;
    }

    public void setSpecieId(String specieId) {
        this.specieId = specieId;
    }

    public boolean isDog() {
        // A null species id is neither dog nor cat.
        return specieId != null && specieId.equalsIgnoreCase(Pet.ID_DOG);
    }

    /**
     * A null id gives false. Case is ignored, so an id that differs from Pet.ID_CAT only in letter
     * case still matches.
     */
    public boolean isCat() {
        return specieId != null && specieId.equalsIgnoreCase(Pet.ID_CAT);
    }

    public int getHappinessLevel() {
        return happinessLevel;
    }

    public void setHappinessLevel(int happinessLevel) {
        this.happinessLevel = happinessLevel;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.microchip);
        dest.writeString(this.specieId);
        dest.writeInt(this.happinessLevel);
        dest.writeString(this.locationId);
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
