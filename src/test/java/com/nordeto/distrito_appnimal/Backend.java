package com.nordeto.distrito_appnimal;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at one in-process backend replacement for the whole test run, waits for the
 * app's network callbacks on the main looper, and moves between screens as Android would.
 */
public class Backend {

    private static BackendServer server;

    /** A comment whose author and text the server left out. */
    public static final String ANONYMOUS_COMMENT = "{\"created_at\":\"2026-12-01 09:30:00\"}";

    /** Starts the backend once and gives the app a fresh process: nobody logged in. */
    public static BackendServer connect() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("animalapp.host_url", server.getBaseUrl());
        }
        RestAPI.instance = null;
        AnimalApp.instance = null;
        try {
            // the shared progress dialog of a previous test belongs to a window that is gone
            java.lang.reflect.Field progress = AndroUI.class.getDeclaredField("instance");
            progress.setAccessible(true);
            progress.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Points the app at a port where nothing listens, as a phone without a connection, until the next connect(). */
    public static void goOffline() throws Exception {
        java.lang.reflect.Field host = RestAPI.class.getDeclaredField("HOST_URL");
        host.setAccessible(true);
        Object online = host.get(null);
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            host.set(null, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        RestAPI.instance = new RestAPI();
        host.set(null, online);
    }

    /** Logs in through the backend, as the login dialog stores a session. */
    public static User loginAs(String email) throws IOException {
        Responses.Login login = RestAPI.getInstance().login(email, "secreto1", null).execute().body();
        AnimalApp.getInstance().setUserToken(RuntimeEnvironment.getApplication(), login.getUser(), login.getToken());
        return login.getUser();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen that the given one starts next, once it has started it. */
    public static Intent next(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Hands a screen's result back to the screen that started it, as Android does on finish. */
    public static void returnResult(Activity caller, Intent request, Activity finished) {
        waitFor(finished::isFinishing);
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Types into a screen's text field. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String textOf(Activity screen, int id) {
        return textOf(screen.getWindow().getDecorView(), id);
    }

    /** Every row of a list, as its adapter draws it. */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The texts that the rows of a list show in the view with this id. */
    public static List<String> rowTexts(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                texts.add(textOf(row, id));
            }
        }
        return texts;
    }

    /** Accepts the alert dialog shown last. */
    public static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the alert dialog shown last. */
    public static String alertMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Lets the app use the camera and the gallery, as a user allowing them would. */
    public static void grantCameraAndGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
    }

    /** Answers the image chooser that the screen opened with a small PNG, as the gallery would. */
    public static void pickPhoto(Activity screen) throws IOException {
        Intent chooser = next(screen);
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
