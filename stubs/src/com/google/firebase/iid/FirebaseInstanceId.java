/*
 * Stand-in for Firebase (a cloud push service, not rebuilt here): FirebaseApp keeps the app
 * context, the instance id is a token made once and kept in the app preferences, and topic
 * subscriptions are recorded there too.
 */
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    public static FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** Made on the first call and kept on the device from then on. */
    public String getToken() {
        String token = FirebaseApp.getInstance().getPreferences().getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            FirebaseApp.getInstance().getPreferences().edit().putString("token", token).apply();
        }
        return token;
    }
}
