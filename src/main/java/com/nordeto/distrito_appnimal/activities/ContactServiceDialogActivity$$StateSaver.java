/*
 * Writes the activity's two @State fields, servicePet and user, into a Bundle on save and reads
 * them back on restore, both as Parcelables through the state library's InjectionHelper. Both
 * methods use the field names as keys, so a value saved under "servicePet" returns to the same
 * field when the activity is recreated.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.logic.User;

import java.util.HashMap;

public class ContactServiceDialogActivity$$StateSaver<T extends ContactServiceDialogActivity> extends Injector.Object<T> {
    /**
     * No entries are ever added, so the helper has no custom Bundler for either key.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();
    private static final InjectionHelper HELPER = new InjectionHelper(ContactServiceDialogActivity$$StateSaver.class.getName(), BUNDLERS);

    @Override
    public void save(T inst, Bundle state) {
        HELPER.putParcelable(state, "servicePet", inst.servicePet);
        HELPER.putParcelable(state, "user", inst.user);
    }

    @Override
    public void restore(T inst, Bundle state) {
        inst.servicePet = HELPER.getParcelable(state, "servicePet");
        inst.user = HELPER.getParcelable(state, "user");
    }
}
