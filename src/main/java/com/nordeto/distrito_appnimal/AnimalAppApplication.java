package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.evernote.android.state.StateSaver;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nordeto.distrito_appnimal.network.Responses;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * The application: starts Fresco, push and the saving of every screen's @State fields, and holds
 * the toasts, dialogs and image helpers the screens share.
 */
public class AnimalAppApplication extends Application {

    private static final int MAX_IMAGE_SIDE = 1024;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(new StateSaverCallbacks());
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int resourceString) {
        showToast(context, context.getString(resourceString));
    }

    public static void showToastError(Context context) {
        showToast(context, R.string.error_server);
    }

    /**
     * Shows the server's message from an error body, or the generic error when it has none.
     */
    public static void showToastGeneralError(Context context, ResponseBody errorBody) {
        String message = getResponseBody2String(context, errorBody);
        if (message == null || message.isEmpty()) {
            showToastError(context);
        } else {
            showToast(context, message);
        }
    }

    /**
     * The "message" of an error body like {"success":"false","message":"..."}, else its raw text.
     */
    public static String getResponseBody2String(Context context, ResponseBody errorBody) {
        if (errorBody == null) {
            return context.getString(R.string.error_server);
        }
        String text;
        try {
            text = errorBody.string();
        } catch (IOException e) {
            return context.getString(R.string.error_server);
        }
        try {
            Responses.Message message = new Gson().fromJson(text, Responses.Message.class);
            if (message != null && message.getMessage() != null) {
                return message.getMessage();
            }
        } catch (JsonParseException e) {
            // not JSON: the raw text is shown
        }
        return text;
    }

    /**
     * With a Runnable the dialog asks for confirmation: OK runs it and Cancel only closes.
     * Without one it only informs.
     */
    public static void showAlertDialog(Context context, String title, String message, Runnable onAccept) {
        showAlertDialog(context, title, message, null, context.getString(android.R.string.ok), onAccept);
    }

    /**
     * As above, with a question after the message and the text of the accepting button.
     */
    public static void showAlertDialog(Context context, String title, String message, String question, String acceptText, final Runnable onAccept) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(question == null ? message : message + "\n\n" + question)
                .setPositiveButton(acceptText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onAccept != null) {
                            onAccept.run();
                        }
                    }
                });
        if (onAccept != null) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        builder.show();
    }

    /**
     * Colours the happiness bar: red when low, amber in the middle, green when high.
     */
    public static void setProgressBarStyle(int happinessLevel, ProgressBar progressBar) {
        int color = happinessLevel < 34 ? Color.parseColor("#D32F2F")
                : happinessLevel < 67 ? Color.parseColor("#F9A825") : Color.parseColor("#388E3C");
        progressBar.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * A JPEG copy of the image in the cache, no side longer than MAX_IMAGE_SIDE pixels.
     */
    public static File compressImage(Context context, File image) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + image);
        }
        File compressed = new File(context.getCacheDir(), "compressed_" + image.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return compressed;
    }

    /**
     * Restores and saves the @State fields of every activity and support fragment; the
     * android-state runtime's own global switch targets AndroidX, which this app doesn't use.
     */
    private static class StateSaverCallbacks extends FragmentManager.FragmentLifecycleCallbacks
            implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            StateSaver.restoreInstanceState(activity, savedInstanceState);
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            StateSaver.saveInstanceState(activity, outState);
        }

        @Override
        public void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
            StateSaver.restoreInstanceState(fragment, savedInstanceState);
        }

        @Override
        public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState) {
            StateSaver.saveInstanceState(fragment, outState);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
