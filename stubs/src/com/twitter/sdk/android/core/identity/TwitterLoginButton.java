/*
 * Stand-in for the Twitter kit (a sign-in service, not rebuilt here). The account it signs in
 * with comes from the system properties twitter.account.id, twitter.account.screen_name,
 * twitter.account.name, twitter.account.email and twitter.account.picture; without
 * twitter.account.id the login fails.
 */
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/** A tap signs in with the account of the settings and reports to the callback. */
public class TwitterLoginButton extends Button {

    private Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = System.getProperty("twitter.account.id");
                if (id == null) {
                    callback.failure(new TwitterException("No hay una cuenta de Twitter configurada"));
                    return;
                }
                TwitterSession session = new TwitterSession(new TwitterAuthToken("token-" + id, "secret-" + id),
                        Long.parseLong(id), System.getProperty("twitter.account.screen_name", id));
                TwitterCore.getInstance().getSessionManager().setActiveSession(session);
                callback.success(new Result<>(session));
            }
        });
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    /** The stand-in answers on the tap itself, so there is no result to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
