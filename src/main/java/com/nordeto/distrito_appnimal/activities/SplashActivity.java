/*
 * Shows the splash layout, leaves and then rejoins the "all" and "news" messaging topics, and
 * after two seconds picks the next screen. A saved non-empty token is checked through getUser,
 * which ends at the main screen. Without a token, the saved tutorial flag chooses between the main
 * screen and the tutorial. printHashKey logs a digest of the app's signing certificates.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AnimalAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseMessaging.getInstance().unsubscribeFromTopic("all");
        FirebaseMessaging.getInstance().unsubscribeFromTopic("news");

        FirebaseMessaging.getInstance().subscribeToTopic("all");
        FirebaseMessaging.getInstance().subscribeToTopic("news");

        delayed();
    }
    private void delayed(){
        // Both preferences are read before the delay; the Runnable uses these captured values, so
        // changes made during the two seconds are not seen.
        final boolean tutorial = AndroUI.getPreferenceBoolean(this, "tutorial");
        final String token = AndroUI.getPreferenceString(this, "token");
        // The Handler is created in onCreate on the main thread, so the choice and the screen
        // change run there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // A token takes priority over the tutorial flag. For example, token "abc" calls
                // getUser whatever the flag is; a null or empty token with the flag true opens the
                // main screen, and with the flag false opens the tutorial.
                if (token != null && !token.isEmpty())
                    getUser(token);
                else if (tutorial)
                    goToMainActivity();
                else
                    goToTutorialActivity();
            }
        }, 2000);
    }
    /**
     * Hashes each signature's bytes with MessageDigest "SHA" and Base64-encodes the digest with
     * flags 0, the default mode, which ends the text with a newline. One log line is written per
     * signature. A missing algorithm or any other exception is logged rather than thrown.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i("AnimalApp", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("AnimalApp", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("AnimalApp", "printHashKey()", e);
        }
    }

    /**
     * finish removes the splash so that Back from the tutorial does not return to it.
     */
    private void goToTutorialActivity(){
        Intent intent = new Intent(this, TutorialActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Checks the saved token by fetching the user. On success it stores the user together with the
     * token. On an HTTP error it logs out. All cases, a network failure too, then open the main
     * screen.
     */
    private void getUser(final String token){
        RestAPI.getInstance().getUser(token).enqueue(new Callback<Responses.User>() {
            @Override
            public void onResponse(Call<Responses.User> call, Response<Responses.User> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    AnimalApp.getInstance().setUserToken(getApplicationContext(), response.body().getUser(), token);
                    goToMainActivity();
                }else{
                    AnimalApp.getInstance().logout(getApplicationContext());
                    goToMainActivity();
                }

            }

            @Override
            public void onFailure(Call<Responses.User> call, Throwable t) {
                // On a network failure a toast is shown; the token stays for the next start, and the
                // main screen opens without a session.
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                goToMainActivity();
            }
        });
    }

}
