/*
 * Models one instance of a rendered service. It holds the service request id, the comments made on
 * it, its status, its creation date and its user. It is filled by Gson and carried between
 * components as a Parcelable, with a matching write and read order.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gyros.androutils.Util;

import java.util.List;

public class RenderedService implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("service_request_id")
    private String serviceRequestId;

    @SerializedName("comments")
    private List<Comment> comments;

    private Status status;

    /**
     * Unlike the other fields, this one has no SerializedName.
     */
    private String createdAt;

    private User user;

    /** GETTERS **/

    public String getCreatedAt() {
        return createdAt;
    }

    public User getUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Formats createdAt as "dd 'de' MMMM 'de' yyyy" and capitalises every word. The replace then
     * lowers each "De" back to "de", leaving the day and month capitalised. A null createdAt gives
     * "".
     */
    public String getDateCreated() {
        if (createdAt != null) {
            return Util.capitalizeAllWords(Util.dateFromFormatToFormat(createdAt, "yyyy-MM-dd HH:mm:ss", "dd 'de' MMMM 'de' yyyy"))
                    .replace("De", "de");
        } else {
            return "";
        }
    }

    /*** OTROS METHODOS **/
    public boolean isActive() {
        // Active means the status id is exactly 1. A missing status counts as inactive, not as an
        // error.
        return status != null
                ? this.status.getId() == 1
                : false;
    }

    /** PARCELABLE **/

    @Override
    public int describeContents() {
        return 0;
    }

    public RenderedService() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match RenderedService(Parcel). Comments are written with writeTypedList,
        // and Comment.CREATOR reads them back.
        dest.writeString(this.id);
        dest.writeString(this.serviceRequestId);
        dest.writeTypedList(this.comments);
        dest.writeParcelable(this.status, flags);
        dest.writeString(this.createdAt);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Reads the fields in writeToParcel's order. Status and User are rebuilt with their own class
     * loaders.
     */
    protected RenderedService(Parcel in) {
        this.id = in.readString();
        this.serviceRequestId = in.readString();
        this.comments = in.createTypedArrayList(Comment.CREATOR);
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.createdAt = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * Android uses this to recreate a RenderedService. ServicePet's Parcel constructor also uses
     * it to read its typed list.
     */
    public static final Parcelable.Creator<RenderedService> CREATOR = new Parcelable.Creator<RenderedService>() {
        @Override
        public RenderedService createFromParcel(Parcel source) {
            return new RenderedService(source);
        }

        @Override
        public RenderedService[] newArray(int size) {
            return new RenderedService[size];
        }
    };
}
