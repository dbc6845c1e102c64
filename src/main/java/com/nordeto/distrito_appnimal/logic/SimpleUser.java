/*
 * Gson fills the three fields from JSON, and the Parcelable methods copy them in a fixed order.
 * The id travels in the parcel even though only the name and the picture have getters.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The author of a comment or a sponsorship: only the name and the picture are shown.
 */
public class SimpleUser implements Parcelable {

    private String id;
    private String name;
    /**
     * The JSON key profile_image fills this field.
     */
    @SerializedName("profile_image")
    private String profileImage;

    public SimpleUser() {
    }

    public String getName() {
        return name;
    }

    public String getProfileImage() {
        return profileImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.profileImage);
    }

    /**
     * The order must match writeToParcel: id, then name, then picture. A mismatch would put the
     * name in the id and so on.
     */
    protected SimpleUser(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.profileImage = in.readString();
    }

    public static final Parcelable.Creator<SimpleUser> CREATOR = new Parcelable.Creator<SimpleUser>() {
        @Override
        public SimpleUser createFromParcel(Parcel source) {
            return new SimpleUser(source);
        }

        @Override
        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };
}
