/*
 * Saves the detail screen's publication into a Bundle under the key "publication" and restores it
 * into the same field when the screen's state is restored.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.Publication;

import java.util.HashMap;

public class PublicationDetailActivity$$StateSaver<T extends PublicationDetailActivity>
        extends Injector.Object<T> {

    private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private final static InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.PublicationDetailActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putParcelable(state, "publication", target.publication);
    }

    @Override
    public void restore(T target, Bundle state) {
        // The cast relies on save having stored a Publication under this same key.
        target.publication = (Publication) HELPER.getParcelable(state, "publication");
    }
}
