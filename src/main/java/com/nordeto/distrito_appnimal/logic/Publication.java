/*
 * Models a published item, such as an event, news piece, call, rule or informational page. Gson
 * fills it, and it crosses component boundaries as a Parcelable. The string categoryId drives the
 * category name, the title image and the is* predicates. The two dates are stored as "yyyy-MM-dd
 * HH:mm:ss" strings, and Util turns them into long display text or a Calendar. The Parcel write
 * and read orders must match.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.gyros.androutils.Util;
import com.nordeto.distrito_appnimal.R;

import java.util.Calendar;
import java.util.List;

public class Publication implements Parcelable {

    /**
     * Category ids are strings compared against categoryId, so the JSON value must be this exact
     * text, not a number.
     */
    public static final String CATEGORY_EVENTS = "1";
    public static final String CATEGORY_NEWS = "2";
    public static final String CATEGORY_CONVOCATORIES = "3";
    public static final String CATEGORY_NORMATIVITY = "4";
    public static final String CATEGORY_ANIMAL_BEHAVIOUR = "5";
    public static final String CATEGORY_ANIMAL_HEALTH = "6";
    public static final String CATEGORY_INFORMATION = "7";

    //paginas
    public static final String ID_PRIVACY_POLICY = "46";
    public static final String ID_TERMS_AND_CONDITIONS = "27";

    private String id;
    private String title;
    private String image;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("calendar_date")
    private String calendarDate;
    private String content;
    private List<Image> images;
    @SerializedName("comments_count")
    private int commenttsCount;
    @SerializedName("publication_category_id")
    private String categoryId;


    /** GETTERS **/

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Reformats createdAt from "yyyy-MM-dd HH:mm:ss" to the long "MMMM dd 'de' yyyy" pattern. It
     * then capitalises the first letter, because month names may come out in lower case.
     */
    public String getDateCreated() {
        return Util.capitalizeFirstLetter(
                Util.dateFromFormatToFormat(this.createdAt, "yyyy-MM-dd HH:mm:ss", "MMMM dd 'de' yyyy")
        );
    }

    public String getDateCalendar() {
        String calendarDateFormat = "";
        // A null or empty calendarDate skips formatting, so "" is passed to capitalizeFirstLetter.
        if (this.calendarDate != null && !this.calendarDate.isEmpty()) {
            calendarDateFormat = Util.dateFromFormatToFormat(this.calendarDate, "yyyy-MM-dd HH:mm:ss", "MMMM dd 'de' yyyy");
        }
        return Util.capitalizeFirstLetter(calendarDateFormat);
    }

    public String getContent() {
        return content;
    }

    public List<Image> getImages() {
        return images;
    }

    public int getCommenttsCount() {
        return commenttsCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Calendar getCalendarDate() {
        // Parses the same "yyyy-MM-dd HH:mm:ss" pattern into a Calendar. It returns null, not a
        // default date, when calendarDate is null or empty.
        return this.calendarDate != null && !this.calendarDate.isEmpty() ? Util.stringFormatToCalendar(this.calendarDate, "yyyy-MM-dd HH:mm:ss") : null;
    }

    /** OTROS METHODOS **/
    public boolean hasImages() {
        return images != null && images.size() > 0;
    }

    /**
     * Unknown and null ids give "".
     */
    public String getCategoryName() {
        String category_name = "";
        // Switching on a null String throws NullPointerException, so null is mapped to "", which
        // matches no case.
        switch (categoryId != null ? categoryId : "") {
            case CATEGORY_EVENTS:
                category_name = "Eventos";
                break;
            case CATEGORY_NEWS:
                category_name = "Noticias";
                break;
            case CATEGORY_CONVOCATORIES:
                category_name = "Convocatorias";
                break;
            case CATEGORY_NORMATIVITY:
                category_name = "Normatividad";
                break;
            case CATEGORY_ANIMAL_BEHAVIOUR:
                category_name = "Comportamiento Animal";
                break;
            case CATEGORY_ANIMAL_HEALTH:
                category_name = "Salud Animal";
                break;
            case CATEGORY_INFORMATION:
                category_name = "Información";
                break;
        }
        return category_name;
    }

    /**
     * Normativity, behaviour and health share one title image. Information, unknown and null ids
     * get 0.
     */
    public int getImageTitle() {
        int image_title = 0;
        // Null is mapped to "" for the same reason as in getCategoryName, since a null switch key
        // would throw.
        switch (categoryId != null ? categoryId : "") {
            case CATEGORY_EVENTS:
                image_title = R.drawable.eventos_title;
                break;
            case CATEGORY_NEWS:
                image_title = R.drawable.noticias_title;
                break;
            case CATEGORY_CONVOCATORIES:
                image_title = R.drawable.convocatorias_title;
                break;
            case CATEGORY_NORMATIVITY:
            case CATEGORY_ANIMAL_BEHAVIOUR:
            case CATEGORY_ANIMAL_HEALTH:
                image_title = R.drawable.zooaprendiendo_title;
                break;
        }
        return image_title;
    }

    /**
     * A null categoryId gives false. The same guard is repeated in every is* predicate below.
     */
    public boolean isConvocatory() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_CONVOCATORIES);
        }
        return false;
    }

    public boolean isEvent() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_EVENTS);
        }
        return false;
    }

    public boolean isNormativity() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_NORMATIVITY);
        }
        return false;
    }

    public boolean isAnimalHealth() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_ANIMAL_HEALTH);
        }
        return false;
    }

    public boolean isAnimalBehaviour() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_ANIMAL_BEHAVIOUR);
        }
        return false;
    }

    public boolean isInformation() {
        if (categoryId != null) {
            return categoryId.equalsIgnoreCase(CATEGORY_INFORMATION);
        }
        return false;
    }

    /* PARCELABLE */

    @Override
    public int describeContents() {
        return 0;
    }

    public Publication() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match Publication(Parcel): id, title, image, the two date strings,
        // content, images, comment count, category.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.createdAt);
        dest.writeString(this.calendarDate);
        dest.writeString(this.content);
        dest.writeTypedList(this.images);
        dest.writeInt(this.commenttsCount);
        dest.writeString(this.categoryId);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Image.CREATOR rebuilds the
     * image list.
     */
    protected Publication(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.createdAt = in.readString();
        this.calendarDate = in.readString();
        this.content = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.commenttsCount = in.readInt();
        this.categoryId = in.readString();
    }

    /**
     * Android uses this to recreate a Publication, or an array of them, from a Parcel.
     */
    public static final Parcelable.Creator<Publication> CREATOR = new Parcelable.Creator<Publication>() {
        @Override
        public Publication createFromParcel(Parcel source) {
            return new Publication(source);
        }

        @Override
        public Publication[] newArray(int size) {
            return new Publication[size];
        }
    };
}
