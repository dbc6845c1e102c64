/*
 * Copies the activity's four attached File fields and its action string into a Bundle under fixed
 * keys, and reads them back, so chosen attachments survive the activity being recreated. save and
 * restore must use the same key for each field. The files are stored as Serializable values and
 * cast back to File on restore.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.io.File;
import java.util.HashMap;

public class RegisterServiceProviderDialogActivity$$StateSaver<T extends RegisterServiceProviderDialogActivity> extends Injector.Object<T> {
  /**
   * Empty map of custom bundlers handed to the helper; none of these fields uses one.
   */
  private final static HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private final static InjectionHelper HELPER = new InjectionHelper("com.nordeto.distrito_appnimal.activities.RegisterServiceProviderDialogActivity$$StateSaver", BUNDLERS);

  @Override
  public void save(T target, Bundle outState) {
	HELPER.putSerializable(outState, "fileRecomendations", target.fileRecomendations);
	HELPER.putSerializable(outState, "imageBrand", target.imageBrand);
	HELPER.putSerializable(outState, "fileExperience", target.fileExperience);
	HELPER.putSerializable(outState, "fileDocumentation", target.fileDocumentation);
	HELPER.putString(outState, "action", target.action);
  }

  @Override
  public void restore(T target, Bundle savedState) {
	// Each cast matches what save stored under the same key, so renaming a key on only one side
	// breaks the round trip.
	target.fileRecomendations = (File) HELPER.getSerializable(savedState, "fileRecomendations");
	target.imageBrand = (File) HELPER.getSerializable(savedState, "imageBrand");
	target.fileExperience = (File) HELPER.getSerializable(savedState, "fileExperience");
	target.fileDocumentation = (File) HELPER.getSerializable(savedState, "fileDocumentation");
	target.action = HELPER.getString(savedState, "action");
  }
}
