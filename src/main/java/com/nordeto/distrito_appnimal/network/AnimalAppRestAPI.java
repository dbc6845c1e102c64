/*
 * Declares the Retrofit contract for the app's REST backend. Each method maps to one HTTP call
 * under the api/ path and returns an unexecuted Call, whose JSON body is read into one of the
 * Responses wrappers. Retrofit builds each request from the annotations: @Path values go into the
 * URL, @Query values go into the query string, and @Field or @Part values go into a form-encoded
 * or multipart body. Methods with a token parameter send it as the token query parameter, except
 * the login and register calls, where it is sent as push_token. Nothing goes over the network
 * until the caller runs execute or enqueue on the returned Call.
 */
package com.nordeto.distrito_appnimal.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Implementations come from Retrofit's create method. Every invocation yields a fresh Call, and
 * each Call can run only once, so a retry needs a new invocation or clone().
 */
public interface AnimalAppRestAPI {

    @GET("api/servicestypes")
    Call<Responses.ServicePetTypes> getServicePetTypes();

    @GET("api/services")
    Call<Responses.Services> getServices(@Query("service_request_type_id") String serviceRequestTypeId);

    @Multipart
    @POST("api/services")
    Call<Responses.ServicePet> requestServiceProvider(@Query("token") String token, @Query("service_request_type_id") String serviceRequestTypeId,
                                                      @Part MultipartBody.Part documentSpecialty, @Part MultipartBody.Part documentExperience, @Part MultipartBody.Part documentRecommendations,
                                                      @Part MultipartBody.Part image);

    @GET("api/services/{idService}")
    Call<Responses.ServicePet> getServicePet(@Path("idService") String idService);

    @GET("api/donationlists")
    Call<Responses.ArrayListResources> getListResources();

    /**
     * All six filters are optional query parameters and null ones are omitted. For example,
     * petStatusId "2" with the other five null sends api/pets?pet_status_id=2.
     */
    @GET("api/pets")
    Call<Responses.Pets> getPets(@Query("pet_status_id") String petStatusId, @Query("name") String petName,
                                 @Query("location_id") String locationId, @Query("specie_id") String specieId,
                                 @Query("happiness_level") String happinessLevelId, @Query("number") String number);

    @GET("api/pets/{id}")
    Call<Responses.Pet> getPet(@Path("id") String idPet, @Query("token") String token);

    @GET("api/elements")
    Call<Responses.DonationElements> getDonationElements();

    /**
     * The elements field carries a single string, so the caller must serialize its chosen donation
     * elements into that one value before the call.
     */
    @FormUrlEncoded
    @POST("api/pets/{id}/donations")
    Call<Responses.Donation> donate(@Path("id") String idPet, @Query("token") String token, @Query("donation_type_id") String donationType,
                                    @Field("elements") String listElements);

    @GET("api/locations")
    Call<Responses.Locations> getLocations();

    /**
     * No body parameter is declared, so the POST carries an empty body and the pet id plus token
     * identify the request.
     */
    @POST("api/pets/{id_pet}/favorites")
    Call<Responses.Pet> postPetFavorites(@Path("id_pet") String idPet, @Query("token") String token);

    /**
     * The type argument is sent under the query key take.
     */
    @GET("api/users/{id_user}/pets")
    Call<Responses.Pets> getPetsByUser(@Path("id_user") String idUser, @Query("token") String token, @Query("take") String type);

    /**
     * Every text attribute of the report goes in the query string, and only the image is a
     * multipart part. Lost and found descriptions are separate keys, so the caller fills whichever
     * matches the status.
     */
    @Multipart
    @POST("api/pets")
    Call<Responses.Pet> reportAnimal(@Query("pet_status_id") String idPetStatus, @Query("token") String token, @Query("name") String name, @Query("microchip_number") String microchip,
                                     @Query("pet_specie_id") String idSpecie, @Query("age") String age, @Query("pet_gender_id") String idGender,
                                     @Query("location_id") String idLocation, @Query("physical_characteristics") String physicalCharacteristics,
                                     @Query("lost_description") String lostDescription, @Query("found_description") String foundDescription, @Part MultipartBody.Part image);

    @GET("api/publications")
    Call<Responses.Publications> getPublications(@Query("publication_category_id") String idCategory);

    /**
     * Here the third argument is the device push token, not a session token. The session token
     * comes back in Responses.Login.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<Responses.Login> login(@Field("email") String email, @Field("password") String password, @Field("push_token") String token);

    @FormUrlEncoded
    @POST("api/loginSocial")
    Call<Responses.Login> loginSocial(@Field("facebook_account") String faccount, @Field("twitter_account") String taccount, @Field("push_token") String token);

    /**
     * This multipart overload uploads a picture file. The password is sent as a multipart part
     * named password, and the other fields are sent as query parameters.
     */
    @Multipart
    @POST("api/register")
    Call<Responses.Login> registerUser(@Query("facebook_account") String faccount, @Query("twitter_account") String taccount, @Query("name") String name, @Part MultipartBody.Part image,
                                       @Query("dni") String dni, @Query("ocupation_id") String idOcupation, @Query("cellphone_number") String cellphoneNumber, @Query("phone_number") String phoneNumber,
                                       @Query("address") String address, @Query("email") String email, @Part("password") RequestBody password, @Query("location_id") String idLocation, @Query("push_token") String token);

    /**
     * This overload of the same endpoint is form-encoded and sends an image URL string instead of
     * a file, so callers pick it when no local picture is uploaded.
     */
    @FormUrlEncoded
    @POST("api/register")
    Call<Responses.Login> registerUser(@Field("facebook_account") String faccount, @Field("twitter_account") String taccount, @Field("name") String name, @Field("url_image") String urlImage,
                                       @Field("dni") String dni, @Field("ocupation_id") String idOcupation, @Field("cellphone_number") String cellphoneNumber, @Field("phone_number") String phoneNumber,
                                       @Field("address") String address, @Field("email") String email, @Field("password") String password, @Field("location_id") String idLocation, @Field("push_token") String token);

    /**
     * This overload is multipart with an image file. It has no password parameter; passwords
     * change through changePassword.
     */
    @Multipart
    @POST("api/users")
    Call<Responses.Login> updateUser(@Query("token") String token, @Query("name") String name, @Part MultipartBody.Part image,
                                     @Query("dni") String dni, @Query("ocupation_id") String idOcupation, @Query("cellphone_number") String cellphoneNumber, @Query("phone_number") String phoneNumber,
                                     @Query("address") String address, @Query("email") String email, @Query("location_id") String idLocation);

    /**
     * This form-encoded overload sends url_image as a string in place of an uploaded file. The
     * token stays in the query string.
     */
    @FormUrlEncoded
    @POST("api/users")
    Call<Responses.Login> updateUser(@Query("token") String token, @Field("name") String name, @Field("url_image") String urlImage,
                                     @Field("dni") String dni, @Field("ocupation_id") String idOcupation, @Field("cellphone_number") String cellphoneNumber, @Field("phone_number") String phoneNumber,
                                     @Field("address") String address, @Field("email") String email, @Field("location_id") String idLocation);

    /**
     * Both the current password and the new one are sent, so the caller must collect the current
     * value first.
     */
    @FormUrlEncoded
    @PUT("api/users/changepassword")
    Call<Responses.Message> changePassword(@Query("token") String token, @Field("password") String password, @Field("new_password") String newPassword);

    /**
     * The request type id and token ride in the query string, and the applicant's data and the
     * form string go in the form body.
     */
    @FormUrlEncoded
    @POST("api/users/voluntaries")
    Call<Responses.VolunteerRequest> requestVolunteerStepHome(@Query("voluntary_request_type_id") String idType, @Query("token") String token, @Field("name") String name,
                                                              @Field("location_id") String idLocation, @Field("age") String age, @Field("cellphone_number") String cellphoneNumber,
                                                              @Field("email") String email, @Field("address") String address, @Field("ocupation_id") String idOcupation,
                                                              @Field("form") String form);

    @GET("api/users")
    Call<Responses.User> getUser(@Query("token") String token);

    @GET("api/logout")
    Call<Responses.Message> logout(@Query("token") String token);

    /**
     * Field keys must match the server's names exactly, as Retrofit sends them verbatim.
     */
    @FormUrlEncoded
    @POST("api/pets/{idPet}/adoptions")
    Call<Responses.AdoptionRequest> requestAdoption(@Path("idPet") String idPet, @Query("token") String token, @Field("name") String name, @Field("dni") String dni,
                                                    @Field("cellphone_number") String cellphoneNumber, @Field("phone_number") String phoneNumber, @Field("email") String email,
                                                    @Field("address") String address, @Field("location_id") String idLocation, @Field("neigthbohod") String neigthbohod,
                                                    @Field("ocupation_id") String idOcupation, @Field("civil_status_id") String idCivilStatus, @Field("socioeconomic_level") String socioeconomicLevel,
                                                    @Field("education_level_id") String idEducationLevel, @Field("form") String form);

    /**
     * Only the email is sent, with no token, so this works for a user who is not signed in.
     */
    @FormUrlEncoded
    @POST("api/users/recoverpassword")
    Call<Responses.Message> recoveryPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/users/{id_user}/renderedservices")
    Call<Responses.RenderedService> requestServicePetToUser(@Path("id_user") String idUser, @Query("token") String token, @Field("service_request_id") String idRequest);

    @DELETE("api/users/{id_user}/renderedservices/{id_rendered_service}")
    Call<Responses.RenderedService> cancelRenderedService(@Path("id_user") String idUser, @Path("id_rendered_service") String idRendered, @Query("token") String token);

    @FormUrlEncoded
    @POST("api/users/{user_id}/renderedservices/{rendered_id}/comments")
    Call<Responses.RenderedService> validateRenderedService(@Path("user_id") String idUser, @Path("rendered_id") String idRendered, @Query("token") String token, @Field("received_service") String receivedService, @Field("comment") String comment);

    /**
     * The fixed take=taken in the relative URL is merged with the token query. For user 7 the
     * request is api/users/7/services?take=taken&token=….
     */
    @GET("api/users/{user_id}/services?take=taken")
    Call<Responses.Services> getServicesTakenByUser(@Path("user_id") String idUser, @Query("token") String token);

    /**
     * This hits the same path as getServicesTakenByUser but with take=given, and it is read into
     * RenderedServices rather than Services.
     */
    @GET("api/users/{user_id}/services?take=given")
    Call<Responses.RenderedServices> getServicesGivenByUser(@Path("user_id") String idUser, @Query("token") String token);

    /**
     * The contact argument is sent under the form key comment.
     */
    @FormUrlEncoded
    @POST("api/publications/{id_publication}/convocatoryrequests")
    Call<Responses.Message> applyToConvicatory(@Path("id_publication") String idPublication, @Query("token") String token, @Field("comment") String contact);

    /**
     * One endpoint serves both actions, and the type field tells the server which one is meant.
     */
    @FormUrlEncoded
    @POST("api/comments/{id_comment}/likes")
    Call<Responses.Comment> likeOrDislikeComment(@Path("id_comment") String idComment, @Query("token") String token, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/publications/{id}/comments")
    Call<Responses.Comment> comment(@Path("id") String idPublication, @Query("token") String token, @Field("comment") String comment);

    @GET("api/publications/{id}")
    Call<Responses.Publication> getPublication(@Path("id") String idPublication);

    /**
     * With id_user added as a path segment, this overload targets a per-user comments path. The
     * other overload fetches the publication's comments without it.
     */
    @GET("api/publications/{id_publication}/comments/{id_user}")
    Call<Responses.Comments> getComments(@Path("id_publication") String idPublication, @Path("id_user") String idUser, @Query("order") String order);

    @GET("api/publications/{id_publication}/comments")
    Call<Responses.Comments> getComments(@Path("id_publication") String idPublication, @Query("order") String order);
}
