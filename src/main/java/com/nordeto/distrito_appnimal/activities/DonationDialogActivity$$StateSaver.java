/*
 * Writes DonationDialogActivity's three @State fields, donationElement, pet and user, into a
 * Bundle as Parcelables on save and reads them back on restore. Each field uses its own name as
 * its key in both methods. A new @State field on the activity therefore needs a matching put and
 * get here under the same key.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.DonationElement;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.HashMap;

public class DonationDialogActivity$$StateSaver<T extends DonationDialogActivity> extends Injector.Object<T> {
    /**
     * Left empty, so the helper is given no custom Bundler.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper(DonationDialogActivity$$StateSaver.class.getName(), BUNDLERS);

    @Override
    public void save(T inst, Bundle state) {
        HELPER.putParcelable(state, "donationElement", inst.donationElement);
        HELPER.putParcelable(state, "pet", inst.pet);
        HELPER.putParcelable(state, "user", inst.user);
    }

    @Override
    public void restore(T inst, Bundle state) {
        inst.donationElement = HELPER.getParcelable(state, "donationElement");
        inst.pet = HELPER.getParcelable(state, "pet");
        inst.user = HELPER.getParcelable(state, "user");
    }
}
