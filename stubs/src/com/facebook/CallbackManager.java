/*
 * Stand-in for the Facebook login SDK (a sign-in service, not rebuilt here). The account it signs
 * in with comes from the system properties facebook.account.id, facebook.account.name and
 * facebook.account.email; without facebook.account.id the login is cancelled.
 */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    private FacebookCallback<com.facebook.login.LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** The stand-in answers without another screen, so there is no result to read. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public FacebookCallback<com.facebook.login.LoginResult> getCallback() {
        return callback;
    }

    public void setCallback(FacebookCallback<com.facebook.login.LoginResult> callback) {
        this.callback = callback;
    }
}
