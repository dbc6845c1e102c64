/*
 * Represents one volunteer request of a user, parsed by Gson from JSON and parceled as three
 * strings. Its request type id says which kind of request it is, and User scans its list of these
 * through isHomeStep and isVoluntary.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Voluntary implements Parcelable {

    /**
     * Both codes are compared against voluntaryRequestTypeId; any other value, or null, makes both
     * isHomeStep and isVoluntary return false.
     */
    public static final String TYPE_VOLUNTARY = "1";
    public static final String TYPE_HOME_STEP = "2";

    @SerializedName("id")
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("voluntary_request_type_id")
    private String voluntaryRequestTypeId;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getVoluntaryRequestTypeId() {
        return voluntaryRequestTypeId;
    }

    public boolean isHomeStep() {
        return voluntaryRequestTypeId != null && voluntaryRequestTypeId.equalsIgnoreCase(TYPE_HOME_STEP);
    }

    public boolean isVoluntary() {
        return voluntaryRequestTypeId != null && voluntaryRequestTypeId.equalsIgnoreCase(TYPE_VOLUNTARY);
    }

    public Voluntary() {
        super();
    }

    public static final Creator<Voluntary> CREATOR = new Creator<Voluntary>() {
        @Override
        public Voluntary createFromParcel(Parcel in) {
            return new Voluntary(in);
        }

        @Override
        public Voluntary[] newArray(int size) {
            return new Voluntary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, userId and the type in this order, and Voluntary(Parcel) reads them back in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(userId);
        parcel.writeString(voluntaryRequestTypeId);
    }

    protected Voluntary(Parcel in) {
        id = in.readString();
        userId = in.readString();
        voluntaryRequestTypeId = in.readString();
    }
}
