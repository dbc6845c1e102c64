/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core.models;

public class User {

    public final String name;
    public final String email;
    public final String profileImageUrlHttps;

    public User(String name, String email, String profileImageUrlHttps) {
        this.name = name;
        this.email = email;
        this.profileImageUrlHttps = profileImageUrlHttps;
    }
}
