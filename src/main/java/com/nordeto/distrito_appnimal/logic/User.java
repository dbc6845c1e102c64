/*
 * Holds a person's profile, either parsed by Gson from JSON (keys mapped through the
 * SerializedName annotations) or built from a Facebook Graph response, and passes it between
 * Android components as a Parcelable. Most fields are read-only; the few setters cover only the
 * fields the Facebook factory fills. The account kind is derived from which external id is
 * non-null. Volunteer and service status are derived by scanning the nested request lists.
 * writeToParcel and the Parcel constructor must stay in step, writing and reading the same fields
 * in the same order, nested objects and typed lists included.
 */
package com.nordeto.distrito_appnimal.logic;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public class User implements Parcelable {

    /**
     * A null value here is exactly what makes isNew report true; the parcel carries it unchanged.
     */
    private String id; // Identificador de la persona

    /**
     * isFacebook and isTwitter each test one of these ids against null, and isNormal needs both to
     * be null; an empty string still counts as set.
     */
    private String idFacebook;
    private String idTwitter;

    private String name;
    private String email;
    private String address;
    private String birthdate;
    private String age;
    /**
     * Gson fills this field from cellphone_number, while fixedPhone below comes from phone_number,
     * so the field named phone does not match the JSON key of that name.
     */
    @SerializedName("cellphone_number")
    private String phone;
    @SerializedName("phone_number")
    private String fixedPhone;
    @SerializedName("profile_image")
    private String profileImage;
    @SerializedName("profile_image_thumbnail")
    private String profileImageThubnail;
    /**
     * Read from its own JSON key; this class never adds the per-activity scores below into it.
     */
    private int score;

    @SerializedName("donations_score")
    private int scoreDonation;
    @SerializedName("sponsored_score")
    private int scoreSponsored;
    @SerializedName("adoptions_score")
    private int scoreAdoptions;
    @SerializedName("services_taken_score")
    private int scoreServicesTaken;
    @SerializedName("services_given_score")
    private int scoreServicesGiven;
    @SerializedName("voluntary_score")
    private int scoreVoluntary;
    @SerializedName("step_home_score")
    private int scoreHomeStep;
    @SerializedName("voluntary_hours")
    private int voluntaryHours;

    @SerializedName("socioeconomic_level")
    private String socioEconomicLevel;
    @SerializedName("neigthbohod")
    private String neighboordHood;
    /**
     * These nested objects are parceled with writeParcelable, so each of their types must itself
     * implement Parcelable.
     */
    @SerializedName("ocupation")
    private Ocupation ocupation;
    @SerializedName("location")
    private Location location;
    @SerializedName("civil_status")
    private CivilStatus civilStatus;
    @SerializedName("education_level")
    private EducationLevel educationLevel;

    @SerializedName("dni")
    private Dni dni;
    /**
     * Either list stays null when the JSON lacks its key, which is why every reader below checks
     * for null first.
     */
    @SerializedName("voluntary_requests")
    private ArrayList<Voluntary> voluntaryRequests;
    @SerializedName("service_request")
    private ArrayList<ServicePet> servicePets;


    public String getId() {
        return id;
    }

    public String getIdFacebook() {
        return idFacebook;
    }

    public String getIdTwitter() {
        return idTwitter;
    }

    public boolean isFacebook() {
        return idFacebook != null;
    }

    public boolean isTwitter() {
        return idTwitter != null;
    }

    /**
     * True only when neither external id is set; a user with both ids reports true for isFacebook
     * and isTwitter but false here.
     */
    public boolean isNormal() {
        return idTwitter == null && idFacebook == null;
    }

    /**
     * Looks only at the server id, so a user built by getUserFromFacebookRequest always reports
     * true, since nothing there sets id.
     */
    public boolean isNew() {
        return id == null;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getProfileImageThubnail() {
        return profileImageThubnail;
    }

    public int getScore() {
        return score;
    }

    public int getScoreDonation() {
        return scoreDonation;
    }

    public int getScoreSponsored() {
        return scoreSponsored;
    }

    public int getScoreAdoptions() {
        return scoreAdoptions;
    }

    public int getScoreServicesTaken() {
        return scoreServicesTaken;
    }

    public int getScoreServicesGiven() {
        return scoreServicesGiven;
    }

    public int getScoreVoluntary() {
        return scoreVoluntary;
    }

    public int getScoreHomeStep() {
        return scoreHomeStep;
    }

    public int getVoluntaryHours() {
        return voluntaryHours;
    }

    public String getSocioEconomicLevel() {
        return socioEconomicLevel;
    }

    public String getNeighboordHood() {
        return neighboordHood;
    }

    public Ocupation getOcupation() {
        return ocupation;
    }

    public Location getLocation() {
        return location;
    }

    public Dni getDni() {
        return dni;
    }

    public String getAge() {
        return age;
    }

    public String getFixedPhone() {
        return fixedPhone;
    }

    public CivilStatus getCivilStatus() {
        return civilStatus;
    }

    public EducationLevel getEducationLevel() {
        return educationLevel;
    }

    /**
     * Returns the first request whose type is home step; returns null when the list is null, empty
     * or has no match, and ignores later matches.
     */
    public Voluntary getHomeStep() {
        if (voluntaryRequests != null) {
            for (Voluntary voluntary : voluntaryRequests) {
                if (voluntary.isHomeStep())
                    return voluntary;
            }
        }
        return null;
    }

    /**
     * Same scan as getHomeStep but for the volunteer type code, so a user with requests of both
     * types gets one from each method.
     */
    public Voluntary getVoluntary() {
        if (voluntaryRequests != null) {
            for (Voluntary voluntary : voluntaryRequests) {
                if (voluntary.isVoluntary())
                    return voluntary;
            }
        }
        return null;
    }

    public boolean isHomeStep() {
        return getHomeStep() != null;
    }

    public boolean isVoluntary() {
        return getVoluntary() != null;
    }

    /**
     * Returns only the first service request; hasServicePet rules out a null or empty list, so
     * get(0) cannot throw.
     */
    public ServicePet getServicePet() {
        return hasServicePet() ? servicePets.get(0) : null;
    }

    public boolean hasServicePet() {
        return servicePets != null && servicePets.size() > 0;
    }

    public void setIdFacebook(String idFacebook) {
        this.idFacebook = idFacebook;
    }

    public void setIdTwitter(String idTwitter) {
        this.idTwitter = idTwitter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setProfileImageThubnail(String profileImageThubnail) {
        this.profileImageThubnail = profileImageThubnail;
    }

    public User() {
        super();
    }

    /**
     * Missing id, name or email fall back to an empty string, which still makes isFacebook true.
     * Both picture URLs put the Facebook id in the path before /picture, with type=large for the
     * profile image and type=square for the thumbnail. All other fields keep their Java defaults
     * of null or 0.
     */
    public static User getUserFromFacebookRequest(JSONObject jsonObjectNode) {
        User user = new User();
        user.setIdFacebook(jsonObjectNode.optString("id", ""));
        user.setName(jsonObjectNode.optString("name", ""));
        user.setEmail(jsonObjectNode.optString("email", ""));
        user.setProfileImage("http://graph.facebook.com/" + user.getIdFacebook() + "/picture?type=large");
        user.setProfileImageThubnail("http://graph.facebook.com/" + user.getIdFacebook() + "/picture?type=square");
        return user;
    }

    /**
     * Android calls this to rebuild users from a Parcel and to allocate arrays of them; it
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is the twelve strings, then the nine int scores, then the two strings, five nested
     * objects and two lists. A new field has to go in at the same position here and in
     * User(Parcel).
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(idFacebook);
        parcel.writeString(idTwitter);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(address);
        parcel.writeString(birthdate);
        parcel.writeString(age);
        parcel.writeString(phone);
        parcel.writeString(fixedPhone);
        parcel.writeString(profileImage);
        parcel.writeString(profileImageThubnail);

        parcel.writeInt(score);
        parcel.writeInt(scoreDonation);
        parcel.writeInt(scoreSponsored);
        parcel.writeInt(scoreAdoptions);
        parcel.writeInt(scoreServicesTaken);
        parcel.writeInt(scoreServicesGiven);
        parcel.writeInt(scoreVoluntary);
        parcel.writeInt(scoreHomeStep);
        parcel.writeInt(voluntaryHours);

        parcel.writeString(socioEconomicLevel);
        parcel.writeString(neighboordHood);
        parcel.writeParcelable(ocupation,i);
        parcel.writeParcelable(location, i);
        parcel.writeParcelable(civilStatus, i);
        parcel.writeParcelable(educationLevel, i);
        parcel.writeParcelable(dni, i);
        // writeTypedList writes each element through its own writeToParcel; the read side rebuilds
        // the elements with Voluntary.CREATOR and ServicePet.CREATOR.
        parcel.writeTypedList(voluntaryRequests);
        parcel.writeTypedList(servicePets);
    }

    /**
     * Each read must match the type and position of the matching write, or every later field is
     * misread.
     */
    protected User(Parcel in) {
        id = in.readString();
        idFacebook = in.readString();
        idTwitter = in.readString();
        name = in.readString();
        email = in.readString();
        address = in.readString();
        birthdate = in.readString();
        age = in.readString();
        phone = in.readString();
        fixedPhone = in.readString();
        profileImage = in.readString();
        profileImageThubnail = in.readString();

        score = in.readInt();
        scoreDonation = in.readInt();
        scoreSponsored = in.readInt();
        scoreAdoptions = in.readInt();
        scoreServicesTaken = in.readInt();
        scoreServicesGiven = in.readInt();
        scoreVoluntary = in.readInt();
        scoreHomeStep = in.readInt();
        voluntaryHours = in.readInt();

        socioEconomicLevel = in.readString();
        neighboordHood = in.readString();
        // Each nested type is read with its own class loader so the Parcel can instantiate the
        // class whose name writeParcelable recorded.
        ocupation = in.readParcelable(Ocupation.class.getClassLoader());
        location = in.readParcelable(Location.class.getClassLoader());
        civilStatus = in.readParcelable(CivilStatus.class.getClassLoader());
        educationLevel = in.readParcelable(EducationLevel.class.getClassLoader());
        dni = in.readParcelable(Dni.class.getClassLoader());
        voluntaryRequests = in.createTypedArrayList(Voluntary.CREATOR);
        servicePets = in.createTypedArrayList(ServicePet.CREATOR);
    }
}
