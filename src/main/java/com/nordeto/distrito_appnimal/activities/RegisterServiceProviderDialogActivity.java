/*
 * Shows a full-screen form where the signed-in user applies to become a service provider by
 * picking a service type, attaching three documents and optionally a brand image, then submitting.
 * onCreate draws the user's photo and name and asks for camera and gallery permission; only once
 * that is granted does it load service types from the server into the spinner. Picked files arrive
 * through onActivityResult, which passes every result to both the image-picker handler and the
 * document handler; each stores a File and marks its button as attached. Submitting runs
 * validateForm and then requestServiceProvider, which on success returns RESULT_OK and closes.
 */
package com.nordeto.distrito_appnimal.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.gyros.androutils.Util;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.ServiceType;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;
import com.nordeto.distrito_appnimal.util.RealPathUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterServiceProviderDialogActivity extends AnimalAppActivity {
	/**
	 * Values the launching intent's action may carry. The action field starts as the clinic value,
	 * but onCreate replaces it with the intent's action.
	 */
	public static final String ACTION_SERVICES_CLINIC = "clinic";
	public static final String ACTION_SERVICES_KINDER = "kindergarten";
	public static final String ACTION_SERVICES_WALKERS = "walker";
	public static final String ACTION_SERVICES_HAIR = "hair_style";

	/**
	 * Request codes for the three document pickers; onActivityResultDocuments uses them to decide
	 * which field receives the chosen file.
	 */
	private static final int REQUEST_CODE_DOC = 12;
	private static final int REQUEST_CODE_EXP = 13;
	private static final int REQUEST_CODE_REC = 14;

	@BindView(R.id.imagePerson)
	SimpleDraweeView imagePerson;
	@BindView(R.id.textNamePerson)
	TextView textNamePerson;
	@BindView(R.id.spinnerTypeService)
	Spinner spinnerTypeService;
	@BindView(R.id.buttonAttachDoc)
	Button buttonAttachDoc;
	@BindView(R.id.buttonAttachExperience)
	Button buttonAttachExperience;
	@BindView(R.id.buttonAttachRecomendations)
	Button buttonAttachRecomendations;
	@BindView(R.id.imageButtonBrand)
	ImageButton imageButtonBrand;

	@State
	File fileDocumentation;
	@State
	File fileExperience;
	@State
	File fileRecomendations;

	@State
	File imageBrand;

	@State
	String action = ACTION_SERVICES_CLINIC;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_service_provider_dialog);
		// Nammu must be initialised with this activity before the permission request below runs.
		Nammu.init(this);
		// Stretches the window to fill the screen in both directions.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		ButterKnife.bind(this);
		// Replaces the default clinic action with the intent's action, which is null if the intent
		// carries none.
		action = getIntent().getAction();

		paint();

		// Service types load only after permission is granted; refusing shows a toast and closes
		// the activity, so the form is never shown usable without camera and gallery access.
		requesPermissionsForCameraAndGallery(new PermissionCallback() {
			@Override
			public void permissionGranted() {
				getServicePetTypes();
			}

			@Override
			public void permissionRefused() {
				AnimalAppApplication.showToast(
						RegisterServiceProviderDialogActivity.this.getApplicationContext(),
						getString(R.string.this_permission_is_required));
				finish();
			}
		});
	}

	private void paint() {
		User user = AnimalApp.getInstance().getUser();
		this.imagePerson.setImageURI(user.getProfileImageThubnail());
		this.textNamePerson.setText(user.getName());
	}

	public void onAttachDocument(View view) {
		openChooserDocuments(REQUEST_CODE_DOC);
	}

	public void onAttachExperience(View view) {
		openChooserDocuments(REQUEST_CODE_EXP);
	}

	public void onAttachRecomendations(View view) {
		openChooserDocuments(REQUEST_CODE_REC);
	}

	public void onAttachBrand(View view) {
		// 3 is the type handed back to onImagePicked, which routes it to imageBrand; the document
		// buttons use their own request codes instead.
		EasyImage.openChooserWithGallery(this, getString(R.string.select_origin_image), 3);
	}

	private void openChooserDocuments(int requestcode) {
		Intent intentGetDocuments = new Intent(Intent.ACTION_GET_CONTENT);
		// Accepts any MIME type, so the user may attach PDFs, images or other files.
		intentGetDocuments.setType("*/*");
		startActivityForResult(intentGetDocuments, requestcode);
	}

	public void onRequestServiceProvider(View view) {
		validateForm();
	}

	/**
	 * Method that loads all service types from remote server
	 */
	public void getServicePetTypes() {
		// The progress dialog is stopped in both callbacks, so it closes on success, HTTP error
		// and network failure alike.
		AndroUI.getInstance().startProgressDialog(this);
		RestAPI.getInstance().getServicePetTypes().enqueue(new Callback<Responses.ServicePetTypes>() {
			@Override
			public void onResponse(Call<Responses.ServicePetTypes> call,
								   Response<Responses.ServicePetTypes> response) {
				AndroUI.getInstance().stopProgressDialog();
				// An HTTP error or a network failure closes the activity rather than leaving the
				// spinner empty.
				if (response.isSuccessful()) {
					paintListResources(response.body().getServiceTypes());
				} else {
					AnimalAppApplication.showToastError(getApplicationContext());
					finish();
				}
			}

			@Override
			public void onFailure(Call<Responses.ServicePetTypes> call, Throwable t) {
				AndroUI.getInstance().stopProgressDialog();
				AnimalAppApplication.showToastError(getApplicationContext());
				finish();
			}
		});
	}

	private void paintListResources(List<ServiceType> serviceTypes) {
		// A null list leaves the spinner without an adapter, so getSelectedItem later returns
		// null.
		if (serviceTypes != null) {
			ArrayAdapter<ServiceType> adapter = new ArrayAdapter<ServiceType>(this,
					R.layout.simple_spinner_item, serviceTypes);
			adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
			spinnerTypeService.setAdapter(adapter);
		}
	}

	public void validateForm() {
		// Checks run in a fixed order and only the first missing file is reported: with
		// documentation and experience attached but no recommendations, the toast shows the
		// recommendations message. The brand image is not checked.
		String errorMsg = null;
		if (fileDocumentation == null) {
			errorMsg = getString(R.string.empty_documentation_especialty);
		} else if (fileExperience == null) {
			errorMsg = getString(R.string.empty_documentation_experience);
		} else if (fileRecomendations == null) {
			errorMsg = getString(R.string.empty_documentation_recommendations);
		}

		if (errorMsg != null) {
			AnimalAppApplication.showToast(this, errorMsg);
		} else {
			requestServiceProvider();
		}
	}

	public void requestServiceProvider() {
		// The spinner's current item is the chosen service type; only its id is sent to the
		// server.
		ServiceType serviceType = (ServiceType) spinnerTypeService.getSelectedItem();
		AndroUI.getInstance().startProgressDialog(this);
		// imageBrand may be null here, since validateForm does not require it.
		// Without types there is no selected item; the request then goes without one and the
		// server refuses it.
		RestAPI.getInstance().requestServiceProvider(serviceType != null ? serviceType.getId() : null,
				fileDocumentation, fileExperience, fileRecomendations, imageBrand).enqueue(new Callback<Responses.ServicePet>() {
			@Override
			public void onResponse(Call<Responses.ServicePet> call, Response<Responses.ServicePet> response) {
				AndroUI.getInstance().stopProgressDialog();
				// Only a successful response finishes with RESULT_OK. An HTTP error shows the
				// server's error body and a network failure shows a generic toast; in both cases
				// the form stays open so the user can retry.
				if (response.isSuccessful()) {
					returnToBack();
				} else {
					AnimalAppApplication.showToastGeneralError(RegisterServiceProviderDialogActivity.this,
							response.errorBody());
				}
			}

			@Override
			public void onFailure(Call<Responses.ServicePet> call, Throwable t) {
				AndroUI.getInstance().stopProgressDialog();
				AnimalAppApplication.showToastError(getApplicationContext());
			}
		});
	}

	private void returnToBack() {
		// The empty intent carries no data; the caller learns only that the request was accepted.
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding to Nammu is what makes the PermissionCallback from onCreate fire.
		Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every result goes to both handlers; the document handler ignores any request code other
		// than 12, 13 and 14.
		onActivityResultEasyImage(requestCode, resultCode, data);
		onActivityResultDocuments(requestCode, resultCode, data);
	}

	protected void onActivityResultEasyImage(int requestCode, int resultCode, Intent data) {
		EasyImage.handleActivityResult(requestCode, resultCode, data, this,
				new DefaultCallback() {
					@Override
					public void onImagePickerError(
							Exception e, EasyImage.ImageSource source, int type) {
						e.printStackTrace();
					}

					@Override
					public void onImagePicked(
							File imageFile, EasyImage.ImageSource source,
							int type) {
						try {
							File image = imageFile;
							// Only image files are compressed; other files are stored as picked. A
							// compression IOException leaves every field unchanged and shows a
							// toast.
							if (Util.isImage(imageFile)) {
								image = AnimalAppApplication.compressImage(RegisterServiceProviderDialogActivity.this,
										imageFile);
							}
							// type is the number passed when the chooser was opened; onAttachBrand
							// passes 3, which stores the brand image and previews it on its
							// button.
							if (type == 0) {
								fileDocumentation = image;
								setButtonToVerified(buttonAttachDoc);
							} else if (type == 1) {
								fileExperience = image;
								setButtonToVerified(buttonAttachExperience);
							} else if (type == 2) {
								fileRecomendations = image;
								setButtonToVerified(buttonAttachRecomendations);
							} else if (type == 3) {
								Uri imageUri = Uri.fromFile(image);
								imageBrand = image;
								imageButtonBrand.setImageURI(imageUri);
							}
						} catch (IOException e) {
							e.printStackTrace();
							AnimalAppApplication.showToast(RegisterServiceProviderDialogActivity.this.getApplicationContext(),
									R.string.error_to_compress_image_to_send);
						}
					}

					@Override
					public void onCanceled(EasyImage.ImageSource source, int type) {
						// Delete the photo taken by the camera when the user cancels
						if (source == EasyImage.ImageSource.CAMERA) {
							File photoFile = EasyImage.lastlyTakenButCanceledPhoto(
									RegisterServiceProviderDialogActivity.this.getApplicationContext());
							// The null check covers a cancel for which no captured file is
							// pending.
							if (photoFile != null) {
								photoFile.delete();
							}
						}
					}
				});
	}

	/**
	 * Method to handle the files chosen by the user
	 */
	protected void onActivityResultDocuments(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CODE_DOC || requestCode == REQUEST_CODE_EXP ||
				requestCode == REQUEST_CODE_REC) {
			// A cancelled picker yields a result other than RESULT_OK or null data, and the field
			// keeps its previous file.
			if (data != null && resultCode == Activity.RESULT_OK) {
				// The content URI is turned into a file-system path; when none is found the pick
				// is dropped without notice and the button stays unchanged.
				String realPath = RealPathUtil.getRealPath(this, data.getData());
				if (realPath != null) {
					File file = new File(realPath);
					if (requestCode == REQUEST_CODE_DOC) {
						fileDocumentation = file;
						setButtonToVerified(buttonAttachDoc);
					} else if (requestCode == REQUEST_CODE_REC) {
						fileRecomendations = file;
						setButtonToVerified(buttonAttachRecomendations);
					} else if (requestCode == REQUEST_CODE_EXP) {
						fileExperience = file;
						setButtonToVerified(buttonAttachExperience);
					} else {
						Log.d("AnimalApp", "");
					}
				}
			}
		}
	}

	private void setButtonToVerified(Button button) {
		// The button turns green and reads attached; nothing resets it, so a later pick for the
		// same slot just overwrites the stored file.
		button.setBackgroundResource(R.drawable.button_green_verified);
		button.setText(R.string.attached);
	}
}
