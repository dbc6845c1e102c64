/*
 * Copies the activity's current form step, compressed image file and action string into a Bundle,
 * and writes them back when the activity is recreated, so the dialog returns to the same step and
 * picture.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.io.File;
import java.util.HashMap;

public class ReportLostFoundDialogActivity$$StateSaver<T extends ReportLostFoundDialogActivity> extends Injector.Object<T> {

    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    private static final InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.ReportLostFoundDialogActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T target, Bundle state) {
        HELPER.putInt(state, "partFormVisible", target.partFormVisible);
        HELPER.putSerializable(state, "fileImage", target.fileImage);
        HELPER.putString(state, "action", target.action);
    }

    @Override
    public void restore(T target, Bundle state) {
        // Each key read here must match the key written in save, or that field falls back to its
        // default.
        target.partFormVisible = HELPER.getInt(state, "partFormVisible");
        // Because the File is stored as a Serializable, it has to be cast back to File.
        target.fileImage = (File)HELPER.getSerializable(state, "fileImage");
        target.action = HELPER.getString(state, "action");
    }
}
