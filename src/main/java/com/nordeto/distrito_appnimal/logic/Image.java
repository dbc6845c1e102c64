/*
 * Holds a photo's id, full image and thumbnail as Gson reads them from JSON, and passes them
 * between screens as a Parcelable. Only the two addresses have getters.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A photo of a pet or a publication: the full image and its thumbnail, as absolute URLs.
 */
public class Image implements Parcelable {

    private String id;
    private String image;
    /**
     * Maps the JSON key image_thumbnail to this field.
     */
    @SerializedName("image_thumbnail")
    private String imageThumbnail;

    public Image() {
    }

    public String getImage() {
        return image;
    }

    public String getImageThumbnail() {
        return imageThumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.image);
        dest.writeString(this.imageThumbnail);
    }

    /**
     * Reads the three strings in the same order writeToParcel wrote them; changing one order
     * without the other would swap the values.
     */
    protected Image(Parcel in) {
        this.id = in.readString();
        this.image = in.readString();
        this.imageThumbnail = in.readString();
    }

    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
