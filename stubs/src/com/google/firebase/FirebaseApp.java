/*
 * Stand-in for Firebase (a cloud push service, not rebuilt here): FirebaseApp keeps the app
 * context, the instance id is a token made once and kept in the app preferences, and topic
 * subscriptions are recorded there too.
 */
package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FirebaseApp initializeApp(Context context) {
        instance = new FirebaseApp(context);
        return instance;
    }

    public static FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("firebase", Context.MODE_PRIVATE);
    }
}
