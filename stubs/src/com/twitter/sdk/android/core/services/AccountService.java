/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the profile from system properties with no network call, unlike the Twitter kit, which
 * queries the Twitter API; cancel does nothing here.
 */
public class AccountService {

    private final TwitterSession session;

    public AccountService(TwitterSession session) {
        this.session = session;
    }

    /** The signed-in account's profile, answered on the main thread. */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        final User user = new User(System.getProperty("twitter.account.name", session.getUserName()),
                includeEmail ? System.getProperty("twitter.account.email") : null,
                System.getProperty("twitter.account.picture", ""));
        return new Call<User>() {
            private boolean executed;

            @Override
            public Response<User> execute() throws IOException {
                // A repeat call runs again here, unlike Retrofit, which throws
                // IllegalStateException.
                executed = true;
                return Response.success(user);
            }

            @Override
            public void enqueue(final Callback<User> callback) {
                executed = true;
                final Call<User> call = this;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(call, Response.success(user));
                    }
                });
            }

            @Override
            public boolean isExecuted() {
                return executed;
            }

            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            @Override
            public Call<User> clone() {
                return verifyCredentials(includeEntities, skipStatus, includeEmail);
            }

            @Override
            public Request request() {
                return new Request.Builder().url("https://api.twitter.invalid/1.1/account/verify_credentials.json").build();
            }
        };
    }
}
