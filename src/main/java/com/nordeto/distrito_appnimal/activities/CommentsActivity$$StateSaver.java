/*
 * Saves a CommentsActivity's publication id and its loaded comment list into a Bundle and puts
 * them back on restore, so recreating the activity need not lose the list.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class CommentsActivity$$StateSaver<T extends CommentsActivity> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();


    private static final InjectionHelper HELPER = new InjectionHelper(
            "com.nordeto.distrito_appnimal.activities.CommentsActivity$$StateSaver", BUNDLERS);


    @Override
    public void save(T target, Bundle state) {
        HELPER.putString(state, "idPublication", target.idPublication);
        // Stored under the field name, like the id; restore reads the same key back.
        HELPER.putParcelableArrayList(state, "comments", target.comments);

    }

    @Override
    public void restore(T target, Bundle state) {
        target.idPublication = HELPER.getString(state, "idPublication");
        target.comments = HELPER.getParcelableArrayList(state, "comments");

    }

}
