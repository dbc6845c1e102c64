/*
 * Wraps a Retrofit-generated AnimalAppRestAPI proxy so that callers can get ready-made Call
 * objects for pets, publications, comments, services, users and request forms. The constructor
 * builds a Gson instance, an OkHttp client and a Retrofit instance, in that order, and then
 * creates the proxy that every method delegates to. The stored tokenAuth is shared state: the
 * OkHttp interceptor reads it on each request, and most methods also pass it to the proxy as an
 * explicit argument. Several methods turn their inputs into the strings the proxy expects, such as
 * fixed status ids, "1"/"0" flags, JSON question arrays and multipart file parts.
 */
package com.nordeto.distrito_appnimal.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nordeto.distrito_appnimal.logic.Publication;
import com.nordeto.distrito_appnimal.logic.Voluntary;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAPI implements Serializable {

  /**
   * The proxy is created from this instance in the constructor, so the two are configured once and
   * never rebuilt.
   */
  private Retrofit retrofit;
  private AnimalAppRestAPI api;
  /**
   * Holds the session token with no prefix; the interceptor reads it on every request, so
   * assigning a new value changes the header of later requests without rebuilding the client.
   */
  public String tokenAuth = "";
  /**
   * Read once when the class loads: the system property overrides the default base URL. Retrofit
   * rejects a base URL that does not end in "/", so any override must keep the trailing slash.
   */
  private static String HOST_URL = System.getProperty("animalapp.host_url", "https://app.example/");
  /**
   * Holds the shared instance that getInstance creates on first use; it is public, so it can also
   * be set directly.
   */
  public static RestAPI instance;

  /**
   * serializeNulls makes Gson write null fields explicitly, and the date pattern is applied to
   * both parsing and writing Date fields, e.g. "2020-01-31T10:00:00+0000".
   */
  private static Gson getGsonSettings() {
    return new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
  }

  /**
   * The interceptor is an inner class, so it calls getAutenticationToken on this instance at
   * request time rather than copying the token when the client is built.
   */
  private OkHttpClient getOkHttpClientSettings() {

    return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
      // Adds the bearer token to every request
      @Override public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // With tokenAuth "abc" the header becomes "Authorization: Bearer abc".
        builder.addHeader("Authorization", getAutenticationToken());
        return chain.proceed(builder.build());
      }
    }).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();
  }

  /**
   * The client passed here carries the auth interceptor and the 60 second connect and read
   * timeouts, so every Call from the proxy inherits them.
   */
  private static Retrofit getRetrofitSettings(Gson gson, OkHttpClient client) {
    return new Retrofit.Builder().baseUrl(HOST_URL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build();
  }

  /**
   * The Gson and OkHttp settings have to exist before the Retrofit builder, and the proxy can only
   * be created after Retrofit is built.
   */
  public RestAPI() {
    retrofit = getRetrofitSettings(getGsonSettings(), getOkHttpClientSettings());
    api = retrofit.create(AnimalAppRestAPI.class);
  }

  /**
   * Lazily creates the shared instance on the first call and returns that same object on later
   * calls.
   */
  public static RestAPI getInstance() {
    if (instance == null) {
      instance = new RestAPI();
    }
    return instance;
  }

  public AnimalAppRestAPI getApi() {
    return api;
  }

  public String getTokenAuth() {
    return tokenAuth;
  }

  /**
   * Prefixes the stored token for the Authorization header; the interceptor calls it on each
   * request.
   */
  public String getAutenticationToken() {
    return "Bearer " + tokenAuth;
  }

  /**
   * Passes every filter through unchanged, including the status id, which getPetsLost and
   * getPetsFound fix instead.
   */
  public Call<Responses.Pets> getPets(String statusId, String name, String locationId,
      String specieId, String happinessLevel, String microchip) {
    return api.getPets(statusId, name, locationId, specieId, happinessLevel, microchip);
  }

  /**
   * Unlike the other wrappers, it passes the token only when it is non-null and non-empty, and
   * passes null otherwise, so a request made before login carries no token argument.
   */
  public Call<Responses.Pet> getPet(String id) {
    String token = null;
    if(tokenAuth != null && !tokenAuth.isEmpty()){
      token = tokenAuth;
    }
    return api.getPet(id, token);
  }

  public Call<Responses.Pets> getPetsLost(String name, String locationId, String specieId,
      String happinessLevel, String microchip) {
    // Status "1" selects lost pets, and getPetsFound uses "2".
    return api.getPets("1", name, locationId, specieId, happinessLevel, microchip);
  }

  public Call<Responses.Pets> getPetsFound(String name, String locationId, String specieId,
      String happinessLevel, String microchip) {
    // Same as getPetsLost except for the status value.
    return api.getPets("2", name, locationId, specieId, happinessLevel, microchip);
  }

  /**
   * The five getPetsByUser wrappers differ only in the list name they pass: "lost", "found",
   * "adopted", "sponsored" or "favorites".
   */
  public Call<Responses.Pets> getPetsByUserLost(String idUser) {
    return api.getPetsByUser(idUser, tokenAuth, "lost");
  }

  public Call<Responses.Pets> getPetsByUserFound(String idUser) {
    return api.getPetsByUser(idUser, tokenAuth, "found");
  }

  public Call<Responses.Pets> getPetsByUserAdopted(String idUser) {
    return api.getPetsByUser(idUser, tokenAuth, "adopted");
  }

  public Call<Responses.Pets> getPetsByUserSponsored(String idUser) {
    return api.getPetsByUser(idUser, tokenAuth, "sponsored");
  }

  public Call<Responses.Pets> getPetsByUserFavorited(String idUser) {
    return api.getPetsByUser(idUser, tokenAuth, "favorites");
  }

  /**
   * Each wrapper fixes a publication category.
   */
  public Call<Responses.Publications> getNews() {
    return api.getPublications(Publication.CATEGORY_NEWS);
  }

  public Call<Responses.Publications> getEvents() {
    return api.getPublications(Publication.CATEGORY_EVENTS);
  }

  public Call<Responses.Publications> getConvocatories() {
    return api.getPublications(Publication.CATEGORY_CONVOCATORIES);
  }

  public Call<Responses.Publications> getNormativity() {
    return api.getPublications(Publication.CATEGORY_NORMATIVITY);
  }

  public Call<Responses.Publications> getAnimalBehaviour() {
    return api.getPublications(Publication.CATEGORY_ANIMAL_BEHAVIOUR);
  }

  public Call<Responses.Publications> getAnimalHealth() {
    return api.getPublications(Publication.CATEGORY_ANIMAL_HEALTH);
  }

  public Call<Responses.Publications> getInformation() {
    return api.getPublications(Publication.CATEGORY_INFORMATION);
  }

  public Call<Responses.Comments> getComments(String publicationId, String userId) {
    // A null userId selects the two-argument call; otherwise the three-argument call is used.
    // Both pass the same ordering value.
    if (userId == null)
      return api.getComments(publicationId, null);
    return api.getComments(publicationId, userId, null);
  }

  /**
   * Same split on userId as getComments, but passes "best" as the ordering value instead of null.
   */
  public Call<Responses.Comments> getBestComments(String publicationId, String userId) {
    if (userId == null)
      return api.getComments(publicationId, "best");
    return api.getComments(publicationId, userId, "best");
  }

  public Call<Responses.ServicePetTypes> getServicePetTypes() {
    return api.getServicePetTypes();
  }

  /**
   * Each services wrapper passes a fixed type id string: "1" here, then "2", "3" and "4" in the
   * next three methods.
   */
  public Call<Responses.Services> getClinics() {
    return api.getServices("1");
  }

  public Call<Responses.Services> getKinderGarden() {
    return api.getServices("2");
  }

  public Call<Responses.Services> getWalkers() {
    return api.getServices("3");
  }

  public Call<Responses.Services> getHairdressers() {
    return api.getServices("4");
  }

  public Call<Responses.Publication> getPublication(String idPublication) {
    return api.getPublication(idPublication);
  }

  public Call<Responses.Login> login(String email, String psw, String fcm) {
    return api.login(email, psw, fcm);
  }

  /**
   * Exactly one social account id is set; loginTwitter passes null for the Facebook id instead.
   */
  public Call<Responses.Login> loginFacebook(String facebook, String fcm) {
    return api.loginSocial(facebook, null, fcm);
  }

  public Call<Responses.Login> loginTwitter(String twitter, String fcm) {
    return api.loginSocial(null, twitter, fcm);
  }

  public Call<Responses.Comment> commentPub(String pubId, String body) {
    return api.comment(pubId, tokenAuth, body);
  }

  public Call<Responses.Locations> getLocalitys() {
    return api.getLocations();
  }

  public Call<Responses.DonationElements> getDonationElements() {
    return api.getDonationElements();
  }

  /**
   * Wraps the single element id in brackets to form a one-element JSON array text, e.g. "7"
   * becomes "[7]"; the "2" argument is fixed.
   */
  public Call<Responses.Donation> donateSpecie(String petId, String elementId) {
    String elements = "[" + elementId + "]";
    return api.donate(petId, tokenAuth, "2", elements);
  }

  public Call<Responses.VolunteerRequest> requestVolunteer(String name, String locationId,
      String age, String cellphone, String email, String address, String ocupationId,
      String interests) {
    // Builds a one-element array of question objects and sends it as one JSON string, e.g.
    // [{"question":"...","question_type_id":"1","answer":"..."}].
    JsonArray questionArray = new JsonArray();
    JsonObject question1 = new JsonObject();
    question1.addProperty("question",
        "¿Qué intereses tienes para tenerte en cuenta para el voluntariado?");
    question1.addProperty("question_type_id", "1");
    question1.addProperty("answer", interests);
    questionArray.add(question1);
    String questions = questionArray.toString();
    return api.requestVolunteerStepHome(Voluntary.TYPE_VOLUNTARY, tokenAuth, name, locationId, age,
        cellphone, email, address, ocupationId, questions);
  }

  /**
   * Builds the same one-question JSON array as requestVolunteer but with different question text
   * and Voluntary.TYPE_HOME_STEP as the request type.
   */
  public Call<Responses.VolunteerRequest> requestStepHome(String name, String locationId,
      String age, String cellphone, String email, String address, String ocupationId,
      String interests) {
    JsonArray questionArray = new JsonArray();
    JsonObject question1 = new JsonObject();
    question1.addProperty("question",
        "¿Qué intereses tienes para tenerte en cuenta como hogar de paso?");
    question1.addProperty("question_type_id", "1");
    question1.addProperty("answer", interests);
    questionArray.add(question1);
    String questions = questionArray.toString();
    // Only this path appends " años" to the age, so "30" is sent as "30 años", while
    // requestVolunteer sends the age unchanged.
    return api.requestVolunteerStepHome(Voluntary.TYPE_HOME_STEP, tokenAuth, name, locationId,
        age + " años", cellphone, email, address, ocupationId, questions);
  }

  public Call<Responses.ArrayListResources> getListResources() {
    return api.getListResources();
  }

  public Call<Responses.AdoptionRequest> requestAdoption(String petId, String name,
      String dni, String cellphone, String phone, String email, String address,
      String locationId, String neighbourhood, String ocupationId, String civilStatusId,
      String socioeconomicLevel, String educationLevelId, String reason, String purpose,
      String importance, boolean haveResources, boolean familyNotified, boolean allAgree,
      String howArranged, boolean aware, String selectionCriteria, boolean inList,
      boolean interestedInStepHome, String interestedName, String interestedPhone,
      String howNoticed) {

    // Thirteen questions are added in order, question2 to question14, and the array keeps that
    // order. Type "1" holds free text answers and type "2" holds yes/no answers written as the
    // strings "true" or "false".
    JsonArray questions = new JsonArray();

    JsonObject question2 = new JsonObject();
    question2.addProperty("question", "¿Por qué quiere adoptar un animal de compañia?");
    question2.addProperty("question_type_id", "1");
    question2.addProperty("answer", reason);
    questions.add(question2);
    JsonObject question3 = new JsonObject();
    question3.addProperty("question", "¿Para qué quiere tener un animal de compañia?");
    question3.addProperty("question_type_id", "1");
    question3.addProperty("answer", purpose);
    questions.add(question3);
    JsonObject question4 = new JsonObject();
    question4.addProperty("question",
        "¿Para usted cuál es la importancia de tener un animal de compañia?");
    question4.addProperty("question_type_id", "1");
    question4.addProperty("answer", importance);
    questions.add(question4);

    JsonObject question5 = new JsonObject();
    question5.addProperty("question", "¿Cuenta con los recursos para la manutención del animal?");
    question5.addProperty("question_type_id", "2");
    // A boolean answer is stored as a string property, not a JSON boolean, so the array text has
    // "answer":"true" rather than "answer":true.
    question5.addProperty("answer", haveResources ? "true" : "false");
    questions.add(question5);
    JsonObject question6 = new JsonObject();
    question6.addProperty("question", "¿Toda la familia está enterada de la llegada del animal?");
    question6.addProperty("question_type_id", "2");
    question6.addProperty("answer", familyNotified ? "true" : "false");
    questions.add(question6);
    JsonObject question7 = new JsonObject();
    question7.addProperty("question", "¿Todos estan de acuerdo?");
    question7.addProperty("question_type_id", "2");
    question7.addProperty("answer", allAgree ? "true" : "false");
    questions.add(question7);
    JsonObject question8 = new JsonObject();
    question8.addProperty("question",
        "¿Cómo se concertó la llegada al hogar del animal pretendido en adopción, con la(s) persona(s) que no está(n) de acuerdo?");
    question8.addProperty("question_type_id", "1");
    question8.addProperty("answer", howArranged);
    questions.add(question8);

    JsonObject question9 = new JsonObject();
    question9.addProperty("question",
        "¿Es consciente que un animal de compañia requiere de cuidados integrales en aspectos cruciales para su bienestar tales como (económicos, médicos, de espacio y tiempo?");
    question9.addProperty("question_type_id", "2");
    question9.addProperty("answer", aware ? "true" : "false");
    questions.add(question9);
    JsonObject question10 = new JsonObject();
    question10.addProperty("question", "¿Qué criterios tiene usted para escoger un animal de compañia?");
    question10.addProperty("question_type_id", "1");
    question10.addProperty("answer", selectionCriteria);
    questions.add(question10);
    JsonObject question11 = new JsonObject();
    question11.addProperty("question",
        "¿Usted acepta que en caso de no encontrar el animal de compañia de su preferencia, pase a una lista de espera para cuando hallan más animales en condición de adoptabilidad?");
    question11.addProperty("question_type_id", "2");
    question11.addProperty("answer", inList? "true" : "false");
    questions.add(question11);
    JsonObject question12 = new JsonObject();
    question12.addProperty("question",
        "¿Estaria usted interesado en vincularse al programa Hogar de paso?");
    question12.addProperty("question_type_id", "2");
    question12.addProperty("answer", interestedInStepHome ? "true" : "false");
    questions.add(question12);
    JsonObject question13 = new JsonObject();
    question13.addProperty("question",
        "¿Conoce a alguien que esté interesado en adoptar o vincularse al programa Hogar de Paso?");
    question13.addProperty("question_type_id", "1");
    // Combines the two contact fields into one free text answer, e.g. name "X" and phone "123"
    // give "Nombre: X - Telefono: 123".
    String contact = "Nombre: " + interestedName + " - Telefono: " + interestedPhone;
    question13.addProperty("answer", contact);
    questions.add(question13);
    JsonObject question14 = new JsonObject();
    question14.addProperty("question",
        "¿Cómo se enteró del programa de adopción animal del Instituto Ejemplo");
    question14.addProperty("question_type_id", "1");
    question14.addProperty("answer", howNoticed);
    questions.add(question14);

    // The whole array is sent as one form value, while the applicant's personal fields go as
    // separate arguments.
    String jsonQuestions = questions.toString();
    return api.requestAdoption(petId, tokenAuth, name, dni, cellphone, phone, email,
        address, locationId, neighbourhood, ocupationId, civilStatusId, socioeconomicLevel,
        educationLevelId, jsonQuestions);
  }

  /**
   * The file is dereferenced for its name, so a null file throws NullPointerException here instead
   * of sending the report without an image.
   */
  public Call<Responses.Pet> reportLostAnimal(String name, String microchip, String specieId,
      String age, String genderId, String locationId, String physicalCharacteristics,
      String lostDescription, File file) {
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // Unlike getMultiPartBodyFromFile, this part keeps the file's own name as the upload filename.
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("image", file.getName(), requestFile);

    // Status "1" with the found description left null; reportFoundAnimal fills the opposite slots.
    return api.reportAnimal("1", tokenAuth, name, microchip, specieId, age, genderId, locationId,
        physicalCharacteristics, lostDescription, null, body);
  }

  public Call<Responses.Pet> reportFoundAnimal(String specieId, String genderId,
      String locationId, String physicalCharacteristics, String foundDescription, File file) {
    // Name, microchip, age and lost description are passed as null, and the status is "2".
    return api.reportAnimal("2", tokenAuth, null, null, specieId, null, genderId, locationId,
        physicalCharacteristics, null, foundDescription, getMultiPartBodyFromFile("image", file));
  }

  /**
   * Each document goes in its own named part, so the server receives up to four files in one
   * multipart request.
   */
  public Call<Responses.ServicePet> requestServiceProvider(String serviceTypeId,
      File documentSpecialty, File documentExperience, File documentRecommendations, File image) {
    MultipartBody.Part specialtyPart = getMultiPartBodyFromFile("document_specialty", documentSpecialty);
    MultipartBody.Part experiencePart = getMultiPartBodyFromFile("document_experience", documentExperience);
    MultipartBody.Part recommendationsPart = getMultiPartBodyFromFile("document_recommendations", documentRecommendations);
    // imagePart stays null when no image is given. The three document parts are always built.
    MultipartBody.Part imagePart = null;
    if (image != null) {
      imagePart = getMultiPartBodyFromFile("image", image);
    }

    return api.requestServiceProvider(tokenAuth, serviceTypeId, specialtyPart, experiencePart,
        recommendationsPart, imagePart);
  }

  /**
   * Uses the given part name but always sends "image.jpg" as the filename, whatever the file is
   * called, e.g. ("profile_image", new File("a.png")) uploads as profile_image with filename
   * image.jpg.
   */
  public static MultipartBody.Part getMultiPartBodyFromFile(String mapString, File file) {
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    return MultipartBody.Part.createFormData(mapString, "image.jpg", requestFile);
  }

  public Call<Responses.ServicePet> getServicePet(String id) {
    return api.getServicePet(id);
  }

  public Call<Responses.RenderedService> requestServicePetToUser(String userId,
      String serviceRequestId) {
    // The stored token is placed between the user id and the request id, as the proxy method
    // expects.
    return api.requestServicePetToUser(userId, tokenAuth, serviceRequestId);
  }

  /**
   * Uses the token passed in rather than the stored tokenAuth.
   */
  public Call<Responses.User> getUser(String token) {
    return api.getUser(token);
  }

  public Call<Responses.Message> recoveryPassword(String email) {
    return api.recoveryPassword(email);
  }

  public Call<Responses.Login> registerUser(String facebookAccount, String twitterAccount,
      String name, String urlImage, File imageProfile, String dni, String ocupationId,
      String phoneNumber, String cellphoneNumber, String address, String email, String password,
      String locationId, String pushToken) {
    // Two proxy overloads are used: with an image file the request is multipart and the password
    // is wrapped as a text/plain body; without one, urlImage and the plain password string are
    // sent. Both pass cellphoneNumber before phoneNumber, the reverse of this method's parameter
    // order.
    if (imageProfile != null) {
      MultipartBody.Part imagePart = getMultiPartBodyFromFile("profile_image", imageProfile);
      // The password goes in the multipart body, not in the URL.
      return api.registerUser(facebookAccount, twitterAccount, name, imagePart, dni, ocupationId,
          cellphoneNumber, phoneNumber, address, email,
          RequestBody.create(MediaType.parse("text/plain"), password), locationId, pushToken);
    } else {
      return api.registerUser(facebookAccount, twitterAccount, name, urlImage, dni, ocupationId,
          cellphoneNumber, phoneNumber, address, email, password, locationId, pushToken);
    }
    
  }

  public Call<Responses.Login> updateUser(String name, String urlImage, File imageProfile,
      String dni, String ocupationId, String phoneNumber, String cellphoneNumber, String address,
      String email, String locationId) {
    // Chooses between the same two overload shapes as registerUser, but has no password and passes
    // the stored token first.
    if (imageProfile != null) {
      MultipartBody.Part imagePart = getMultiPartBodyFromFile("profile_image", imageProfile);
      return api.updateUser(tokenAuth, name, imagePart, dni,
          ocupationId, cellphoneNumber, phoneNumber, address, email, locationId);
    } else {
      return api.updateUser(tokenAuth, name, urlImage, dni,
          ocupationId, cellphoneNumber, phoneNumber, address, email, locationId);
    }
  }

  public Call<Responses.Services> getServicesTakenByUser(String userId) {
    return api.getServicesTakenByUser(userId, tokenAuth);
  }

  public Call<Responses.RenderedServices> getServicesGivenByUser(String userId) {
    return api.getServicesGivenByUser(userId, tokenAuth);
  }

  public Call<Responses.Message> logout() {
    return api.logout(tokenAuth);
  }

  /**
   * Unlike most wrappers, the token comes after both ids.
   */
  public Call<Responses.RenderedService> cancelRenderedService(String userId,
      String renderedServiceId) {
    return api.cancelRenderedService(userId, renderedServiceId, tokenAuth);
  }

  public Call<Responses.RenderedService> confirmRenderedService(String userId,
      String renderedServiceId, String comment, boolean received) {
    // Maps the flag to "1" for received and "0" for not received.
    String receivedService = received ? "1" : "0";

    return api.validateRenderedService(userId, renderedServiceId, tokenAuth, receivedService, comment);
  }

  public Call<Responses.Message> changePassword(String oldPassword, String newPassword) {
    return api.changePassword(tokenAuth, oldPassword, newPassword);
  }

  public Call<Responses.Pet> postPetFavorites(String idPet) {
    return api.postPetFavorites(idPet, tokenAuth);
  }

  /**
   * Both legal text getters reuse getPublication with fixed ids from Publication instead of an id
   * from the caller.
   */
  public Call<Responses.Publication> getTermsAndConditions() {
    return api.getPublication(Publication.ID_TERMS_AND_CONDITIONS);
  }

  public Call<Responses.Publication> getPrivacyPolicy() {
    return api.getPublication(Publication.ID_PRIVACY_POLICY);
  }

  public Call<Responses.Comment> likeOrDislikeComment(String commentId, boolean isLike) {
    // A like is sent as "1" and a dislike as "2".
    String like = isLike ? "1" : "2";
    return api.likeOrDislikeComment(commentId, tokenAuth, like);
  }

  /**
   * Sends the convocatory id and the stored token, with a fixed third argument.
   */
  public Call<Responses.Message> applyToConvocatory(String convocatoryId) {
    return api.applyToConvicatory(convocatoryId, tokenAuth, "");
  }
}
