/*
 * Models a pet record that Gson fills from JSON, using the SerializedName keys where the JSON
 * names differ, and that Android passes between components as a Parcelable. Most getters turn the
 * nested objects (size, species, gender, microchip, location, status) into display text, and each
 * gives "" when that object is absent. Other methods map species, gender and favourite state to
 * drawable resources. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. The favorites JSON array crosses the Parcel as text and is parsed back on
 * arrival.
 */
package com.nordeto.distrito_appnimal.logic;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.nordeto.distrito_appnimal.R;

import java.util.ArrayList;
import java.util.List;

public class Pet implements Parcelable {

    public static final String ID_CAT = "1";
    public static final String ID_DOG = "2";
    public static final String ID_MALE = "2";
    public static final String ID_FEMALE = "1";
    /**
     * The status ids checked in isLost() and isFound().
     */
    public static final int ID_STATUS_LOST = 1;
    public static final int ID_STATUS_FOUND = 2;


    private String id;
    private String name;
    @SerializedName("lost_description")
    private String lostDescription;
    @SerializedName("found_description")
    private String foundDescription;
    private String description;
    @SerializedName("physical_characteristics")
    private String phisicalFeatures;
    private int happiness_level;
    private Size size;
    private Specie specie;
    private Gender gender;
    private String age;
    private Microchip microchip;
    private Location location;
    private Status status;
    private List<Image> images;
    @SerializedName("sponsored_pets")
    private List<Sponsor> sponsors;
    /**
     * Kept as raw JSON. Only its size is read, in isFavorite(), so any non-empty array marks the
     * pet as a favourite.
     */
    @SerializedName("favorite_pets")
    private JsonArray favorites;

    /**
     * GETTERS
     **/

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null becomes "" so that getCompleteDescription can call isEmpty() without a null check.
     */
    public String getDescription() {
        return description != null ? description : "";
    }

    public int getHappiness_level() {
        return happiness_level;
    }

    public Size getSize() {
        return this.size;
    }

    public String getSizeString() {
        if (this.size != null)
            return this.size.getName();
        else
            return "";
    }

    public Specie getSpecie() {
        return specie;
    }

    public String getSpecieString() {
        if (this.specie != null)
            return this.specie.getName();
        else
            return "";
    }


    /**
     * True only when a status exists and its id is 3. A null status gives false, as in isLost()
     * and isFound().
     */
    public boolean isAdoptableSponsorness() {
        return status != null && status.getId() == 3;
    }

    public boolean isLost() {
        return status != null && status.getId() == ID_STATUS_LOST;
    }

    public boolean isFound() {
        return status != null && status.getId() == ID_STATUS_FOUND;
    }

    /**
     * Normalises the stored field in place and returns it. Null becomes "", and an empty age stays
     * "" with no suffix.
     */
    public String getAge() {
        if (age == null)
            age = "";
        // "años" is removed before "año"; the other order would leave a stray "s". Example: "2
        // año" becomes "2 " and then "2", and the result is "2 años". Because the field is
        // rewritten, a second call strips "2 años" back to "2" and gives the same text.
        if (!age.isEmpty()) {
            //normaliza
            age = age.replace("años", "");
            age = age.replace("año", "");
            age = age.replace(" ", "");
            age += " años";
        }
        return age;
    }

    public Gender getGender() {
        return gender;
    }

    public String getGenderString() {
        if (this.gender != null)
            return this.gender.getName();
        else
            return "";
    }

    public Microchip getMicrochip() {
        return this.microchip;
    }

    /**
     * Concatenating with "" turns the microchip number into text.
     */
    public String getMicrochipString() {
        if (this.microchip != null)
            return this.microchip.getNumber() + "";
        else
            return "";
    }

    public Location getLocation() {
        return location;
    }

    public String getLocationString() {
        if (this.location != null)
            return location.getName();
        else
            return "";
    }

    public Status getStatus() {
        return status;
    }

    public String getStatusString() {
        if (this.status != null)
            return status.getName();
        else
            return "";
    }

    public List<Image> getImages() {
        return this.images;
    }

    /**
     * Parses each image's URL string into a Uri, keeping list order. It returns an empty list, not
     * null, when images is null.
     */
    public List<Uri> getUriImages() {
        List<Uri> result = new ArrayList<>();
        if (this.images != null) {
            for (Image img : images) {
                result.add(Uri.parse(img.getImage()));
            }
        }
        return result;
    }

    public List<Sponsor> getSponsors() {
        return sponsors;
    }

    /**
     * Only the first sponsor is returned. It is null when the list is null or empty.
     */
    public Sponsor getSponsor() {
        if (this.sponsors != null && this.sponsors.size() > 0) {
            return sponsors.get(0);
        }
        return null;
    }

    public String getLostDescription() {
        return lostDescription != null ? lostDescription : "";
    }

    public String getFoundDescription() {
        return foundDescription != null ? foundDescription : "";
    }

    public String getPhisicalFeatures() {
        return phisicalFeatures != null ? phisicalFeatures : "";
    }

    /**
     * Joins the non-empty texts in a fixed order: general, lost, found, physical. Each of the
     * first three is followed by a blank line, but the physical features are not.
     */
    public String getCompleteDescription() {
        String completeDescription = "";
        if (!getDescription().isEmpty())
            completeDescription += getDescription() + "\n\n";
        if (!getLostDescription().isEmpty())
            completeDescription += getLostDescription() + "\n\n";
        if (!getFoundDescription().isEmpty())
            completeDescription += getFoundDescription() + "\n\n";
        // Example: description "A" and physical features "B" give "A\n\nB". Only a lost
        // description "L" gives "L\n\n", keeping the trailing blank line.
        if (!getPhisicalFeatures().isEmpty())
            completeDescription += getPhisicalFeatures();
        return completeDescription;
    }

    /**
     * OTROS METHODOS
     * **/

    //retorna la img de thumbnail
    public String getUrlThumbnail() {
        // The thumbnail always comes from the first image; with no images the result is "".
        return images != null && images.size() > 0 ? images.get(0).getImageThumbnail() : "";

    }

    /**
     * A gender name equal to "Macho", ignoring case, gives the male icon, and any other name gives
     * the female icon. A null gender gives 0, meaning no resource.
     */
    public int getGenderResImage() {
        if (gender != null) {
            return gender.getName().equalsIgnoreCase("Macho")
                    ? R.drawable.item_icon_male
                    : R.drawable.item_icon_female;
        }
        return 0;
    }

    //obt. la imagen de especie
    public int getSpecieResImage() {
        // A species name equal to "Perro", ignoring case, gives the dog icon, and every other name
        // gives the cat icon. A null species gives 0.
        if (specie != null) {
            return specie.getName().equalsIgnoreCase("Perro")
                    ? R.drawable.icon_dog
                    : R.drawable.icon_cat;
        }
        return 0;
    }

    public boolean isFavorite() {
        return this.favorites != null && this.favorites.size() > 0;
    }

    public int getResImageFavorites() {
        if (this.isFavorite()) {
            return R.drawable.favoritos_on;
        } else {
            return R.drawable.favoritos_off;
        }
    }

    public Pet() {

    }


    /* PARCELABLE */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in Pet(Parcel). Adding, removing or moving a
        // field means changing both, or every later field is read into the wrong place.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.age);
        dest.writeString(this.lostDescription);
        dest.writeString(this.foundDescription);
        dest.writeString(this.phisicalFeatures);
        dest.writeInt(this.happiness_level);
        dest.writeParcelable(this.size, flags);
        dest.writeParcelable(this.specie, flags);
        dest.writeParcelable(this.gender, flags);
        dest.writeParcelable(this.microchip, flags);
        dest.writeParcelable(this.location, flags);
        dest.writeParcelable(this.status, flags);
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.sponsors);
        // A JsonArray is not Parcelable, so it is written as its JSON text. Null is written as
        // null.
        dest.writeString(this.favorites != null ? this.favorites.toString() : null);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. The class loaders let readParcelable
     * find each nested model type.
     */
    protected Pet(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.age = in.readString();
        this.lostDescription = in.readString();
        this.foundDescription = in.readString();
        this.phisicalFeatures = in.readString();
        this.happiness_level = in.readInt();
        this.size = in.readParcelable(Size.class.getClassLoader());
        this.specie = in.readParcelable(Specie.class.getClassLoader());
        this.gender = in.readParcelable(Gender.class.getClassLoader());
        this.microchip = in.readParcelable(Microchip.class.getClassLoader());
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.sponsors = in.createTypedArrayList(Sponsor.CREATOR);
        String favorites = in.readString();
        // Parses the JSON text back into an array. A null string restores a null field, and
        // isFavorite() reads that as not favourite.
        this.favorites = favorites != null ? new JsonParser().parse(favorites).getAsJsonArray() : null;
    }

    /**
     * Android uses this to rebuild a Pet from a Parcel, for example when it arrives in an Intent
     * extra or a Bundle.
     */
    public static final Parcelable.Creator<Pet> CREATOR = new Parcelable.Creator<Pet>() {
        @Override
        public Pet createFromParcel(Parcel source) {
            return new Pet(source);
        }

        @Override
        public Pet[] newArray(int size) {
            return new Pet[size];
        }
    };
}
