/*
 * Links a sponsoring SimpleUser and a sponsorship Status under an id. Pet's sponsors list holds
 * these objects. It crosses components as a Parcelable, written and read in the order id, user,
 * status.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Sponsor implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("user")
    private SimpleUser user;
    @SerializedName("status")
    private Status status;

    public String getId() {
        return id;
    }

    public SimpleUser getUser() {
        return user;
    }

    public Status getStatus() {
        return status;
    }

    /** PARCELABLE **/


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match Sponsor(Parcel). Changing one without the other shifts the user
        // and status reads.
        dest.writeString(this.id);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.status, flags);
    }

    public Sponsor() {
    }

    protected Sponsor(Parcel in) {
        this.id = in.readString();
        this.user = in.readParcelable(SimpleUser.class.getClassLoader());
        this.status = in.readParcelable(Status.class.getClassLoader());
    }

    /**
     * Pet's Parcel constructor uses this through createTypedArrayList to rebuild its sponsors
     * list.
     */
    public static final Parcelable.Creator<Sponsor> CREATOR = new Parcelable.Creator<Sponsor>() {
        @Override
        public Sponsor createFromParcel(Parcel source) {
            return new Sponsor(source);
        }

        @Override
        public Sponsor[] newArray(int size) {
            return new Sponsor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
