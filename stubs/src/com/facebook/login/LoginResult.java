/*
 * Stand-in for the Facebook login SDK (a sign-in service, not rebuilt here). The account it signs
 * in with comes from the system properties facebook.account.id, facebook.account.name and
 * facebook.account.email; without facebook.account.id the login is cancelled.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
