/*
 * Holds the session, meaning the logged-in user and the auth token, behind a static instance
 * created when first needed. Setting the token also copies it into RestAPI and stores it in
 * preferences under "token", so login through setUserToken and logout both take that path.
 * setInstance installs a session saved earlier, for example one rebuilt from a Parcel, and applies
 * its token to RestAPI again.
 */
package com.nordeto.distrito_appnimal.logic;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.network.RestAPI;

public class AnimalApp implements Parcelable {

    /**
     * getInstance creates this when it is null, so getInstance always returns an object.
     */
    public static AnimalApp instance;
    private User user;
    private String token = null;

    public AnimalApp() {
    }

    protected AnimalApp(Parcel in) {
        this.token = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public User getUser() {
        return user;
    }

    /**
     * Logged-in state depends only on the user, not on the token.
     */
    public boolean isLogged() {
        return user != null;
    }

    public void setToken(Context context, String value){
        token = value;
        RestAPI.getInstance().tokenAuth = token;
        AndroUI.setPreferenceString(context, "token", token);
    }

    public void setUserToken(Context context, User user, String value){
        setUser(user);
        setToken(context, value);
    }

    /**
     * Clears the user and the token in memory and in RestAPI. It then removes the "token"
     * preference that setToken has just written with a null value.
     */
    public void logout(Context context){
        setUserToken(context, null, null);
        AndroUI.removePreference(context, "token");
    }

    public void setUser(User user){
        this.user = user;
    }

    public static AnimalApp getInstance(){
        if(instance == null){
            instance = new AnimalApp();
        }
        return instance;
    }

    public static void setInstance(AnimalApp newInstance){
        instance = newInstance;
        // A null token leaves the token RestAPI already has unchanged.
        if(instance != null && instance.getToken() != null){
            RestAPI.getInstance().tokenAuth = instance.getToken();
        }
    }

    public String getToken() {
        return token;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeParcelable(this.user, flags);
    }

    public static final Parcelable.Creator<AnimalApp> CREATOR = new Parcelable.Creator<AnimalApp>() {
        @Override
        public AnimalApp createFromParcel(Parcel source) {
            return new AnimalApp(source);
        }

        @Override
        public AnimalApp[] newArray(int size) {
            return new AnimalApp[size];
        }
    };
}
