/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final TwitterAuthToken authToken;
    private final long userId;
    private final String userName;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
