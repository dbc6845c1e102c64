package com.nordeto.distrito_appnimal;

import android.os.Looper;

import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at one in-process backend replacement for the whole test run, and waits for the
 * app's network callbacks on the main looper.
 */
public class Backend {

    private static BackendServer server;

    /** Starts the backend once and gives the app a fresh session: nobody logged in. */
    public static BackendServer connect() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("animalapp.host_url", server.getBaseUrl());
        }
        RestAPI.instance = null;
        AnimalApp.instance = null;
        return server;
    }

    /** Runs the main looper until the condition holds, for 10 seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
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
