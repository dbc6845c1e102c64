/*
 * Carries a volunteer record with its score, hours and owning User, and passes it between Android
 * components as a Parcelable.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class VolunteerRequest implements Parcelable {

    private String id;
    private int score;
    private int hours;
    private User user;

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public int getHours() {
        return hours;
    }

    public User getUser() {
        return user;
    }

    public VolunteerRequest() {
        super();
    }

    public static final Creator<VolunteerRequest> CREATOR = new Creator<VolunteerRequest>() {
        @Override
        public VolunteerRequest createFromParcel(Parcel in) {
            return new VolunteerRequest(in);
        }

        @Override
        public VolunteerRequest[] newArray(int size) {
            return new VolunteerRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested User goes through writeParcelable, so its whole profile travels with this object,
     * its own lists included. The Parcel constructor must read id, score, hours and user in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeInt(score);
        parcel.writeInt(hours);
        parcel.writeParcelable(user, i);
    }

    protected VolunteerRequest(Parcel in) {
        id = in.readString();
        score = in.readInt();
        hours = in.readInt();
        user = in.readParcelable(User.class.getClassLoader());
    }
}
