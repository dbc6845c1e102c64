/*
 * Stand-in for Firebase (a cloud push service, not rebuilt here): FirebaseApp keeps the app
 * context, the instance id is a token made once and kept in the app preferences, and topic
 * subscriptions are recorded there too.
 */
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void subscribeToTopic(String topic) {
        Set<String> topics = getTopics();
        topics.add(topic);
        saveTopics(topics);
    }

    public void unsubscribeFromTopic(String topic) {
        Set<String> topics = getTopics();
        topics.remove(topic);
        saveTopics(topics);
    }

    public Set<String> getTopics() {
        return new HashSet<>(FirebaseApp.getInstance().getPreferences().getStringSet("topics", new HashSet<String>()));
    }

    private void saveTopics(Set<String> topics) {
        SharedPreferences preferences = FirebaseApp.getInstance().getPreferences();
        preferences.edit().putStringSet("topics", topics).apply();
    }
}
