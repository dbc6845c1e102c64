/*
 * Resolves the launcher activity through the package manager and opens it with Robolectric, then
 * opens each screen it starts in turn and prints after each step. Each screen is built from the
 * intent the previous one started, by the class name in that intent's component. The walk
 * therefore follows whatever each screen chooses to open next. It has no assertions.
 */
package com.nordeto.distrito_appnimal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric hosts the app as Android would, with the manifest's
 * application class and its launcher activity, against the backend replacement. It follows the
 * screens the app opens on a fresh install and prints each one with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void nativeLibraries() {
        // Lets Fresco's SoLoader run without a native library folder. It is set before the test
        // because this class runs the manifest's application instead of TestApplication.
        SoLoader.setInTestMode();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend replacement at " + Backend.connect().getBaseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        print(screen);
        // Advances the main looper two seconds, so a delayed start on the first screen fires
        // before next() reads it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        screen = open(Backend.next(screen));
        print(screen);
        screen.findViewById(R.id.buttonCloseTutorial).performClick();
        screen = open(Backend.next(screen));
        ListView pets = screen.findViewById(R.id.listViewPets);
        Backend.waitFor(() -> pets.getAdapter() != null && pets.getAdapter().getCount() > 0);
        print(screen);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must carry an explicit component, otherwise getComponent() is null. Its class
        // name is loaded with Class.forName and cast unchecked to an Activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        // Runs pending main-looper work first, so texts posted after setup are on screen when
        // collected.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is GONE or INVISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing. Each non-empty text becomes a new line, indented by three
        // spaces, under the "== ActivityName" header.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        // A ListView's rows come from Backend.rows instead of getChildAt, and the else-if keeps
        // them from being walked a second time as plain children.
        if (view instanceof ListView) {
            for (View row : Backend.rows((ListView) view)) {
                collect(row, texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
