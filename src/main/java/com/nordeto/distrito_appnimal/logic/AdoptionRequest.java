/*
 * Holds one adoption request (its id, a score, the requesting user and the pet) and can be passed
 * between Android components as a Parcelable. The class has only getters; outside the Parcel
 * constructor, no code in the class assigns its fields.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class AdoptionRequest  implements Parcelable {

    private String id;
    private int score;
    private User user;
    private Pet pet;

    public String getId() {
        return id;
    }

    public int getScore() {
        return score;
    }

    public User getUser() {
        return user;
    }

    public Pet getPet() {
        return pet;
    }

    public AdoptionRequest() {}

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order, and the Parcel constructor reads them back in that same
     * order. Changing one side without the other misreads every field that follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.score);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.pet, flags);
    }

    protected AdoptionRequest(Parcel in) {
        this.id = in.readString();
        this.score = in.readInt();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.pet = in.readParcelable(Pet.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdoptionRequest> CREATOR = new Parcelable.Creator<AdoptionRequest>() {
        @Override
        public AdoptionRequest createFromParcel(Parcel source) {
            return new AdoptionRequest(source);
        }

        @Override
        public AdoptionRequest[] newArray(int size) {
            return new AdoptionRequest[size];
        }
    };
}
