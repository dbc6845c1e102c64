/*
 * Stand-in for the Facebook login SDK (a sign-in service, not rebuilt here). The account it signs
 * in with comes from the system properties facebook.account.id, facebook.account.name and
 * facebook.account.email; without facebook.account.id the login is cancelled.
 */
package com.facebook;

public class AccessToken {

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
