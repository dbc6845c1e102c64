package com.nordeto.distrito_appnimal.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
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

  private Retrofit retrofit;
  private AnimalAppRestAPI api;
  /**
   * Starts empty and is read at call time by the interceptor and by every method that passes it as
   * a parameter.
   */
  public String tokenAuth = "";
  private static String HOST_URL = System.getProperty("animalapp.host_url", "https://app.example/");
  public static RestAPI instance;

  /**
   * serializeNulls writes null fields as JSON null instead of leaving them out. Dates use a
   * numeric zone offset such as -0500 for the Z pattern letter.
   */
  private static Gson getGsonSettings() {
    return new GsonBuilder().serializeNulls().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
  }

  private OkHttpClient getOkHttpClientSettings() {

    final CookieManager cookieManager = new CookieManager();
    // Every call made through this client passes through this one interceptor.
    OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
      // Adds the bearer token to every request
      @Override public Response intercept(Chain chain) throws IOException {

        HttpUrl originalHttpUrl = chain.request().url();

        // The URL is rebuilt with no changes, so each request still goes to its original address.
        HttpUrl url = originalHttpUrl.newBuilder().build();

        Request.Builder builder = chain.request().newBuilder().url(url);
        // The token is read on every request, not when the client is built, so a tokenAuth
        // assigned after login applies to every later call made through this client.
        String authenticationToken = getAutenticationToken();
        builder.addHeader("Authorization", authenticationToken);
        return chain.proceed(builder.build());
      }
    }).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    return httpClient;
  }

  /**
   * Retrofit requires the base URL to end in "/"; otherwise baseUrl throws
   * IllegalArgumentException.
   */
  private static Retrofit getRetrofitSettings(Gson gson, OkHttpClient client) {
    String fullURL = HOST_URL;

    return new Retrofit.Builder().baseUrl(fullURL)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(client)
        .build();
  }

  /**
   * Each instance builds its own Gson, OkHttpClient and Retrofit, and creates the API proxy once.
   */
  public RestAPI() {
    retrofit = getRetrofitSettings(getGsonSettings(), getOkHttpClientSettings());
    api = retrofit.create(AnimalAppRestAPI.class);
  }

  /**
   * The first call creates the shared instance, and later calls return that same object. The
   * public field can also be assigned directly.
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

  public String getAutenticationToken() {
    return "Bearer " + tokenAuth;
  }

  public Call<Responses.Pets> getPets(String type, String location, String city, String species,
      String breed, String sex) {
    return api.getPets(type, location, city, species, breed, sex);
  }

  /**
   * With no token, null is passed instead of an empty string.
   */
  public Call<Responses.Pet> getPet(String id) {
 String userId = null;
    if(tokenAuth != null && !tokenAuth.isEmpty()){
      userId = tokenAuth;
    }
    return api.getPet(id, userId);
  }

  public Call<Responses.Pets> getPetsLost(String location, String city, String species,
      String breed, String sex) {
    // Type "1" selects lost pets, and getPetsFound uses "2".
    return api.getPets("1", location, city, species, breed, sex);
  }

  public Call<Responses.Pets> getPetsFound(String location, String city, String species,
      String breed, String sex) {
    return api.getPets("2", location, city, species, breed, sex);
  }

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
   * Each wrapper fixes a publication type code. These method names are the only place the codes
   * are tied to a meaning.
   */
  public Call<Responses.Publications> getNews() {
    return api.getPublications("2");
  }

  public Call<Responses.Publications> getEvents() {
    return api.getPublications("1");
  }

  public Call<Responses.Publications> getConvocatories() {
    return api.getPublications("3");
  }

  public Call<Responses.Publications> getNormativity() {
    return api.getPublications("4");
  }

  public Call<Responses.Publications> getAnimalBehaviour() {
    return api.getPublications("5");
  }

  public Call<Responses.Publications> getAnimalHealth() {
    return api.getPublications("6");
  }

  public Call<Responses.Publications> getInformation() {
    return api.getPublications("7");
  }

  public Call<Responses.Comments> getComments(String type, String commentId) {
    // A null commentId selects the two-argument call; otherwise the three-argument call is used.
    // Both pass the same ordering value.
    if (commentId == null)
      return api.getComments(type, null);
    return api.getComments(type, commentId, null);
  }

  public Call<Responses.Comments> getBestComments(String type, String commentId) {
    // Same branching as getComments, with the ordering value "best".
    if (commentId == null)
      return api.getComments(type, "best");
    return api.getComments(type, commentId, "best");
  }

  public Call<Responses.ServicePetTypes> getServicePetTypes() {
    return api.getServicePetTypes();
  }

  /**
   * Each wrapper fixes a service type code from "1" to "4".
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

  public Call<Responses.Donation> donateSpecie(String petId, String elementId) {
    // A single id is wrapped as a one-element JSON array, so elementId "7" becomes "[7]".
    String elements = "[" + elementId + "]";
    return api.donate(petId, tokenAuth, "2", elements);
  }

  public Call<Responses.VolunteerRequest> requestVolunteer(String firstname, String lastname,
      String document, String age, String occupation, String email, String cellphone,
      String answer1) {
    JsonArray questionArray = new JsonArray();
    JsonObject question1 = new JsonObject();
    question1.addProperty("question",
        "¿Qué intereses tienes para tenerte en cuenta para el voluntariado?");
    question1.addProperty("question_type_id", "1");
    question1.addProperty("answer", answer1);
    questionArray.add(question1);
    // The result has the form [{"question":"…","question_type_id":"1","answer":"…"}]. A null
    // answer is kept as JSON null by Gson's JsonObject.
    String questions = questionArray.toString();
   return api.requestVolunteerStepHome("1", tokenAuth, firstname, lastname, document, age,
        occupation, email, cellphone, questions);
  }

  public Call<Responses.VolunteerRequest> requestStepHome(String firstname, String lastname,
      String age, String document, String occupation, String email, String cellphone,
      String answer1) {
    JsonArray questionArray = new JsonArray();
    JsonObject question1 = new JsonObject();
    question1.addProperty("question",
        "¿Qué intereses tienes para tenerte en cuenta como hogar de paso?");
    question1.addProperty("question_type_id", "1");
    question1.addProperty("answer", answer1);
    questionArray.add(question1);
    String questions = questionArray.toString();
    // The age gets a " años" suffix, so "30" is sent as "30 años".
    return api.requestVolunteerStepHome("2", tokenAuth, firstname, lastname, age + " años",
        document, occupation, email, cellphone, questions);
  }

  public Call<Responses.ArrayListResources> getListResources() {
    return api.getListResources();
  }

  public Call<Responses.AdoptionRequest> requestAdoption(String type, String firstname,
      String lastname, String document, String age, String occupation, String email,
      String homeType, String homeSize, String otherAnimals, String vaccinated, String sterilized,
      String preference, String reason, String purpose, String importance, boolean areYouAgree,
      boolean allFamilyAgree, boolean allFamilyNotified, String howArranged,
      boolean wizardAccepted, String selectionCriteria, boolean inList, boolean awareInterested,
      String awareInterestedName, String awareInterestedPhone, String recommendation) {

    // Free-text answers use question_type_id "1" and yes/no answers use "2", with the boolean sent
    // as the string "true" or "false". The array order follows the order in which the questions
    // are added.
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
    question5.addProperty("answer", areYouAgree ? "true" : "false");
    questions.add(question5);
    JsonObject question6 = new JsonObject();
    question6.addProperty("question", "¿Toda la familia está enterada de la llegada del animal?");
    question6.addProperty("question_type_id", "2");
    question6.addProperty("answer", allFamilyAgree ? "true" : "false");
    questions.add(question6);
    JsonObject question7 = new JsonObject();
    question7.addProperty("question", "¿Todos estan de acuerdo?");
    question7.addProperty("question_type_id", "2");
    question7.addProperty("answer", allFamilyNotified ? "true" : "false");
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
    question9.addProperty("answer", wizardAccepted ? "true" : "false");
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
    question12.addProperty("answer", awareInterested ? "true" : "false");
    questions.add(question12);
    JsonObject question13 = new JsonObject();
    question13.addProperty("question",
        "¿Conoce a alguien que esté interesado en adoptar o vincularse al programa Hogar de Paso?");
    question13.addProperty("question_type_id", "1");
    // String concatenation turns a null name or phone into the text "null"; name "X" and phone "Y"
    // give "Nombre: X - Telefono: Y".
    String contact = "Nombre: " + awareInterestedName + " - Telefono: " + awareInterestedPhone;
    question13.addProperty("answer", contact);
    questions.add(question13);
    JsonObject question14 = new JsonObject();
    question14.addProperty("question",
        "¿Cómo se enteró del programa de adopción animal del Instituto Ejemplo");
    question14.addProperty("question_type_id", "1");
    question14.addProperty("answer", recommendation);
    questions.add(question14);

    // The whole question list travels as one JSON string parameter, not as nested form fields.
    String jsonQuestions = questions.toString();
    return api.requestAdoption(type, tokenAuth, firstname, lastname, document, age, occupation,
        email, homeType, homeSize, otherAnimals, vaccinated, sterilized, preference,
        jsonQuestions);
  }

  public Call<Responses.Pet> reportLostAnimal(String name, String sex, String description,
      String size, String colors, String physicals, String sector, String locality, File file) {
    // Unlike getMultiPartBodyFromFile, this part keeps the file's own name as its file name.
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part body =
        MultipartBody.Part.createFormData("image", file.getName(), requestFile);

    return api.reportAnimal("1", tokenAuth, name, sex, description, size, colors, physicals,
        sector, locality, null, body);
  }

  public Call<Responses.Pet> reportFoundAnimal(String specieId, String race, String physicals,
      String sex, String sector, File file) {
    MultipartBody.Part imageHead = getMultiPartBodyFromFile("image", file);
    // Several positions are passed as null, and the type is "2".
    return api.reportAnimal("2", tokenAuth, null, null, specieId, null, race, physicals, sex,
        null, sector, imageHead);
  }

  public Call<Responses.ServicePet> requestServiceProvider(String type, File certificate,
      File certified3, File certified4, File profileImage) {
    MultipartBody.Part certificateImage = getMultiPartBodyFromFile("document_specialty", certificate);
    MultipartBody.Part certifiedImage3 = getMultiPartBodyFromFile("document_experience", certified3);
    MultipartBody.Part certifiedImage4 = getMultiPartBodyFromFile("document_recommendations", certified4);
    // body stays null when no profile image is given. The three certificate parts are always
    // built.
    MultipartBody.Part body = null;
    if (profileImage != null) {
      body = getMultiPartBodyFromFile("image", profileImage);
    }

    return api.requestServiceProvider(tokenAuth, type, certificateImage, certifiedImage3,
        certifiedImage4, body);
  }

  /**
   * The part's file name is always "image.jpg", whatever the real file is called; mapString only
   * sets the form field name.
   */
  public static MultipartBody.Part getMultiPartBodyFromFile(String mapString, File file) {
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part imageHead =
        MultipartBody.Part.createFormData(mapString, "image.jpg", requestFile);
    return imageHead;
  }

  public Call<Responses.ServicePet> getServicePet(String id) {
    return api.getServicePet(id);
  }

  public Call<Responses.RenderedService> requestServicePetToUser(String id, String message) {
    return api.requestServicePetToUser(id, tokenAuth, message);
  }

  public Call<Responses.User> getUser(String id) {
    return api.getUser(id);
  }

  public Call<Responses.Message> recoveryPassword(String email) {
    return api.recoveryPassword(email);
  }

  public Call<Responses.Login> registerUser(String firstname, String lastname, String email,
      String psw, File imageProfile, String fcmToken, String cellphone, String birthdate,
      String gender, String type, String address, String addressLatitude,
      String addressLongitude, String addressGoogle) {
    // The branch selects between two registerUser overloads by whether a profile image is present.
    if (imageProfile != null) {
      MultipartBody.Part imagePet = getMultiPartBodyFromFile("profile_image", imageProfile);
      // The password goes in the multipart body, not in the URL.
      return api.registerUser(firstname, lastname, email, imagePet, fcmToken, cellphone, gender,
          birthdate, type, address, RequestBody.create(MediaType.parse("text/plain"), addressLatitude),
          addressLongitude, addressGoogle);
    } else {
      return api.registerUser(firstname, lastname, email, psw, fcmToken, cellphone, gender,
          birthdate, type, address, addressLatitude, addressLongitude, addressGoogle);
    }
    
  }

  public Call<Responses.Login> updateUser(String firstname, String lastname, File imageProfile,
      String email, String cellphone, String type, String gender, String address,
      String latitude, String longitude) {
    // The branch selects between two updateUser overloads by whether a profile image is present.
    if (imageProfile != null) {
      MultipartBody.Part imagePet = getMultiPartBodyFromFile("profile_image", imageProfile);
      return api.updateUser(tokenAuth, firstname, imagePet, email,
          cellphone, gender, type, address, latitude, longitude);
    } else {
      return api.updateUser(tokenAuth, firstname, lastname, email,
          cellphone, gender, type, address, latitude, longitude);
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

  public Call<Responses.RenderedService> cancelRenderedService(String renderedServiceId,
      String reason) {
    return api.cancelRenderedService(renderedServiceId, reason, tokenAuth);
  }

  public Call<Responses.RenderedService> confirmRenderedService(String renderedServiceId,
      String rating, String comment, boolean isValid) {
    // true is sent as "1" and false as "0".
    String temp = isValid ? "1" : "0";

    return api.validateRenderedService(renderedServiceId, rating, tokenAuth, temp, comment);
  }

  public Call<Responses.Message> changePassword(String oldPassword, String newPassword) {
    return api.changePassword(tokenAuth, oldPassword, newPassword);
  }

  public Call<Responses.Pet> postPetFavorites(String idPet) {
    return api.postPetFavorites(idPet, tokenAuth);
  }

  public Call<Responses.Publication> getTermsAndConditions() {
    // Terms and the privacy policy are fetched as ordinary publications by fixed id.
    return api.getPublication("27");
  }

  public Call<Responses.Publication> getPrivacyPolicy() {
    return api.getPublication("46");
  }

  public Call<Responses.Comment> likeOrDislikeComment(String commentId, boolean isLike) {
    // A like is sent as "1" and a dislike as "2", not "0".
    String like = isLike ? "1" : "2";
    return api.likeOrDislikeComment(commentId, tokenAuth, like);
  }

  public Call<Responses.Message> applyToConvocatory(String convocatoryId) {
    // The third argument is always an empty string.
    return api.applyToConvicatory(convocatoryId, tokenAuth, "");
  }
}
