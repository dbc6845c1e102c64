/*
 * Holds a donation's id, amount, description and score, and carries them between components as a
 * Parcelable. The amount is kept as a String, not as a number. The class has no getters or
 * setters.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class Donation implements Parcelable {
    private String id;
    private String amount;
    private String description;
    private int score;

    public Donation() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.description);
        dest.writeInt(this.score);
    }

    /**
     * Must read in exactly the order writeToParcel uses: three strings, then the int score.
     */
    protected Donation(Parcel in) {
        this.id = in.readString();
        this.amount = in.readString();
        this.description = in.readString();
        this.score = in.readInt();
    }

    public static final Parcelable.Creator<Donation> CREATOR = new Parcelable.Creator<Donation>() {
        @Override
        public Donation createFromParcel(Parcel source) {
            return new Donation(source);
        }

        @Override
        public Donation[] newArray(int size) {
            return new Donation[size];
        }
    };
}
