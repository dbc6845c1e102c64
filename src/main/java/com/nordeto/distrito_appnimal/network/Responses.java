/*
 * Holds the Gson-mapped envelopes for the JSON bodies that AnimalAppRestAPI calls return. Each
 * nested class matches one top-level object and hands its contents out as domain types from the
 * logic package. Gson fills the private fields by reflection using the @SerializedName keys, so a
 * key missing from a body leaves its field null, and callers must null-check a list or object
 * before use. Nested names such as Pet, User and Comment would shadow the logic classes of the
 * same name, so those domain types are written fully qualified.
 */
package com.nordeto.distrito_appnimal.network;

import com.google.gson.annotations.SerializedName;
import com.nordeto.distrito_appnimal.logic.CivilStatus;
import com.nordeto.distrito_appnimal.logic.DonationElement;
import com.nordeto.distrito_appnimal.logic.EducationLevel;
import com.nordeto.distrito_appnimal.logic.Location;
import com.nordeto.distrito_appnimal.logic.Ocupation;
import com.nordeto.distrito_appnimal.logic.ServiceType;

import java.util.ArrayList;

/**
 * The outer class has no state. Its static nested classes are independent, and most serve as the
 * type argument of a Call in AnimalAppRestAPI.
 */
public class Responses {

    /**
     * success is declared as a String, so Gson's string adapter also accepts a JSON boolean or
     * number as text. A body with true yields "true", and callers should compare strings rather
     * than expect a boolean.
     */
    public static class Response {
        @SerializedName("success")
        private String success;

        public String getSuccess() {
            return success;
        }
    }

    public static class Pets {

        @SerializedName("pets")
        private ArrayList<com.nordeto.distrito_appnimal.logic.Pet> pets;

        public ArrayList<com.nordeto.distrito_appnimal.logic.Pet> getPets() {
            return pets;
        }
    }

    /**
     * This single-pet envelope carries the pet and a user object side by side, so callers read
     * both from one response of getPet or reportAnimal.
     */
    public static class Pet {

        @SerializedName("pet")
        private com.nordeto.distrito_appnimal.logic.Pet pet;

        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        public com.nordeto.distrito_appnimal.logic.Pet getPet() {
            return pet;
        }

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }
    }

    public static class User {

        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }
    }

    public static class Publications {
        @SerializedName("publications")
        private ArrayList<com.nordeto.distrito_appnimal.logic.Publication> publications;

        public ArrayList<com.nordeto.distrito_appnimal.logic.Publication> getPublications() {
            return publications;
        }
    }

    public static class Publication {
        @SerializedName("publication")
        private com.nordeto.distrito_appnimal.logic.Publication publication;

        public com.nordeto.distrito_appnimal.logic.Publication getPublication() {
            return publication;
        }
    }

    public static class Comments {
        @SerializedName("comments")
        private ArrayList<com.nordeto.distrito_appnimal.logic.Comment> comments;

        public ArrayList<com.nordeto.distrito_appnimal.logic.Comment> getComments() {
            return comments;
        }
    }

    public static class Comment {
        @SerializedName("comment")
        private com.nordeto.distrito_appnimal.logic.Comment comment;

        public com.nordeto.distrito_appnimal.logic.Comment getComment() {
            return comment;
        }
    }

    public static class Services {
        @SerializedName("services")
        private ArrayList<com.nordeto.distrito_appnimal.logic.ServicePet> services;

        public ArrayList<com.nordeto.distrito_appnimal.logic.ServicePet> getServices() {
            return services;
        }
    }

    /**
     * The renderedService key is read here as an array, while RenderedService reads the same key
     * as one object. The body shape must match the wrapper chosen, or Gson throws
     * JsonSyntaxException.
     */
    public static class RenderedServices {
        @SerializedName("renderedService")
        private ArrayList<com.nordeto.distrito_appnimal.logic.RenderedService> renderedServices;

        public ArrayList<com.nordeto.distrito_appnimal.logic.RenderedService> getRenderedServices() {
            return renderedServices;
        }
    }

    /**
     * Returned by login, loginSocial, registerUser and updateUser. The token it holds is what
     * later calls pass as their token query parameter.
     */
    public static class Login {
        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        @SerializedName("token")
        private String token;

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * The getter is named getService even though the field is servicePet. Only the service key in
     * the JSON matters to Gson.
     */
    public static class ServicePet {
        @SerializedName("service")
        private com.nordeto.distrito_appnimal.logic.ServicePet servicePet;

        public com.nordeto.distrito_appnimal.logic.ServicePet getService() {
            return servicePet;
        }
    }

    public static class Locations {
        @SerializedName("locations")
        private ArrayList<Location> locations;

        public ArrayList<Location> getLocations() {
            return locations;
        }
    }

    public static class DonationElements {
        @SerializedName("donationElements")
        private ArrayList<DonationElement> donationElements;

        public ArrayList<DonationElement> getDonationElements() {
            return donationElements;
        }
    }

    public static class Donation {
        @SerializedName("donation")
        private com.nordeto.distrito_appnimal.logic.Donation donation;

        public com.nordeto.distrito_appnimal.logic.Donation getDonation() {
            return donation;
        }
    }

    /**
     * Filled by getListResources, which fetches four lookup lists in one request. Any list whose
     * key is absent stays null.
     */
    public static class ArrayListResources {
        @SerializedName("locations")
        private ArrayList<Location> locations;

        @SerializedName("ocupations")
        private ArrayList<Ocupation> ocupations;

        @SerializedName("civilStatuses")
        private ArrayList<CivilStatus> civilStatuses;

        @SerializedName("educationLevels")
        private ArrayList<EducationLevel> educationLevels;

        public ArrayList<Location> getLocations() {
            return locations;
        }

        public ArrayList<Ocupation> getOcupations() {
            return ocupations;
        }

        public ArrayList<CivilStatus> getCivilStatuses() {
            return civilStatuses;
        }

        public ArrayList<EducationLevel> getEducationLevels() {
            return educationLevels;
        }
    }

    /**
     * Pairs the created volunteer request with the user object under separate keys of the same
     * body.
     */
    public static class VolunteerRequest {

        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        @SerializedName("voluntaryRequest")
        private com.nordeto.distrito_appnimal.logic.VolunteerRequest volunteerRequest;

        public com.nordeto.distrito_appnimal.logic.VolunteerRequest getVolunteerRequest() {
            return volunteerRequest;
        }

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }
    }

    public static class AdoptionRequest {

        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        @SerializedName("adoptionRequest")
        private com.nordeto.distrito_appnimal.logic.AdoptionRequest adoptionRequest;

        public com.nordeto.distrito_appnimal.logic.AdoptionRequest getAdoptionRequest() {
            return adoptionRequest;
        }

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }
    }

    public static class RenderedService {

        @SerializedName("user")
        private com.nordeto.distrito_appnimal.logic.User user;

        @SerializedName("renderedService")
        private com.nordeto.distrito_appnimal.logic.RenderedService renderedService;

        public com.nordeto.distrito_appnimal.logic.RenderedService getRenderedService() {
            return renderedService;
        }

        public com.nordeto.distrito_appnimal.logic.User getUser() {
            return user;
        }
    }

    /**
     * Extending Response makes getSuccess available alongside the message text, so one wrapper
     * serves logout, changePassword, recoveryPassword and applyToConvicatory.
     */
    public static class Message extends Response {

        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }

    /**
     * The JSON key is servicesTypes while the field is serviceTypes. The annotation, not the field
     * name, drives the mapping.
     */
    public static class ServicePetTypes {

        @SerializedName("servicesTypes")
        private ArrayList<ServiceType> serviceTypes;

        public ArrayList<ServiceType> getServiceTypes() {
            return serviceTypes;
        }
    }
}
