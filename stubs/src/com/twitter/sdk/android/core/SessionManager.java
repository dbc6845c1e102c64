/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }
}
