/*
 * Writes the two id strings of a CommentServiceDialogActivity into a Bundle and reads them back,
 * so they survive the activity being recreated.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

public class CommentServiceDialogActivity$$StateSaver<T extends CommentServiceDialogActivity> extends Injector.Object<T> {
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();


    private static final InjectionHelper HELPER = new InjectionHelper(
            "com.nordeto.distrito_appnimal.activities.CommentServiceDialogActivity$$StateSaver", BUNDLERS);


    @Override
    public void save(T target, Bundle state) {
        // The keys are the field names, and restore must use the same keys or the fields come back
        // null.
        HELPER.putString(state, "idServiceRequest", target.idServiceRequest);
        HELPER.putString(state, "idUser", target.idUser);

    }

    @Override
    public void restore(T target, Bundle state) {
        target.idServiceRequest = HELPER.getString(state, "idServiceRequest");
        target.idUser = HELPER.getString(state, "idUser");

    }

}
