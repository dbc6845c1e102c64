/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core;

public class TwitterCore {

    private static TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    public static TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient(TwitterSession session) {
        return new TwitterApiClient(session);
    }
}
