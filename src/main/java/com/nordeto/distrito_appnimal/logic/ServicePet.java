/*
 * Models a pet service offered by a user. It holds a title, description, score, images and
 * specialty name, and a list of rendered services, each with its own comments. getCommments
 * flattens those comments into one list. The class is filled by Gson and passed as a Parcelable
 * whose write and read orders must match.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServicePet implements Parcelable {

    private String id;
    private String title;
    @SerializedName("description")
    private String description;
    private int score;
    private String image;
    @SerializedName("user_id")
    private String userId;
    private User user;
    @SerializedName("rendered_services")
    private List<RenderedService> renderedServices;
    @SerializedName("specialty_name")
    private String specialtyName;
    @SerializedName("image_thumbnail")
    private String imageThumbnail;

    /** GETTERS **/

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public List<RenderedService> getRenderedServices() {
        return renderedServices;
    }

    /**
     * Gives the first rendered service, or null when the list is null or empty.
     */
    public RenderedService getFirstRenderedService() {
        return this.renderedServices != null && this.renderedServices.size() > 0
                ? renderedServices.get(0)
                : null;
    }

    public int getScore() {
        return score;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    /**
     * Collects comments from every rendered service in list order, skipping services whose comment
     * list is null. It returns an empty list, never null, when renderedServices is null. A new
     * list is built on each call.
     */
    public List<Comment> getCommments() {
        if (renderedServices != null) {
            List<Comment> result = new ArrayList<>();
            for (RenderedService rs : renderedServices) {
                List<Comment> comment = rs.getComments();
                if (comment != null) {
                    // Example: services holding 2, null and 3 comments give one list of 5.
                    result.addAll(comment);
                }
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /** PARCELABLE **/

    @Override
    public int describeContents() {
        return 0;
    }

    public ServicePet() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order differs from the field declarations, with score second. ServicePet(Parcel)
        // mirrors this exact order, so both must change together.
        dest.writeString(this.id);
        dest.writeInt(this.score);
        dest.writeString(this.title);
        dest.writeString(this.specialtyName);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.imageThumbnail);
        dest.writeString(this.userId);
        dest.writeParcelable(this.user, flags);
        dest.writeTypedList(this.renderedServices);
    }

    /**
     * Reads in writeToParcel's order. RenderedService.CREATOR rebuilds each rendered service,
     * including its comments.
     */
    protected ServicePet(Parcel in) {
        this.id = in.readString();
        this.score = in.readInt();
        this.title = in.readString();
        this.specialtyName = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.imageThumbnail = in.readString();
        this.userId = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
        this.renderedServices = in.createTypedArrayList(RenderedService.CREATOR);
    }

    /**
     * Android uses this to recreate a ServicePet, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<ServicePet> CREATOR = new Parcelable.Creator<ServicePet>() {
        @Override
        public ServicePet createFromParcel(Parcel source) {
            return new ServicePet(source);
        }

        @Override
        public ServicePet[] newArray(int size) {
            return new ServicePet[size];
        }
    };
}
