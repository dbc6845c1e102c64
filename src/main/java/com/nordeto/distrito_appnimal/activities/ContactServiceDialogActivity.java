/*
 * Shows a full-window contact card for a service or a user passed in the launching Intent, and
 * lets the viewer email or phone that contact. onCreate binds the views, reads the "service_pet"
 * and "user" extras into the @State fields and calls paint. paint fills the image and three text
 * views from the service when there is one, and from the user otherwise. onEmail and onCall both
 * resolve the contact through getContact and pass its email or phone to the mail helper or the
 * dialer.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.ServicePet;
import com.nordeto.distrito_appnimal.logic.User;

public class ContactServiceDialogActivity extends AnimalAppActivity {

    @BindView(R.id.imageService)
    SimpleDraweeView imageService;
    @BindView(R.id.textNameService)
    TextView textNameService;
    @BindView(R.id.textTypeService)
    TextView textTypeService;
    @BindView(R.id.textLocality)
    TextView textLocality;

    /**
     * Kept across recreation along with user; when set, it decides both what is painted and who is
     * contacted, and user is then ignored.
     */
    @State
    ServicePet servicePet;

    @State
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_contact_dialog);
        // Makes the window match its parent in width and height rather than keep the size it would
        // otherwise take.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        Bundle params = getIntent().getExtras();
        // With no extras, nothing is read or painted, and the views keep their layout defaults.
        if (params != null) {
            servicePet = params.getParcelable("service_pet");
            user = params.getParcelable("user");
            paint();
        }

    }

    private void paint() {
        if ( servicePet != null ) {
            imageService.setImageURI(servicePet.getImageThumbnail());
            if (servicePet.getTitle() != null) {
                textNameService.setText(servicePet.getTitle());
            }
            textTypeService.setText(servicePet.getSpecialtyName());
            if (servicePet.getUser() != null && servicePet.getUser().getLocation() != null) {
                textLocality.setText(servicePet.getUser().getLocation().getName());
            }
        } else if ( user != null ) {
            imageService.setImageURI(user.getProfileImageThubnail());
            textNameService.setText(user.getName());
            if ( user.getOcupation() != null ) {
                textTypeService.setText(user.getOcupation().getName());
            } else {
                textTypeService.setText("");
            }
            if ( user.getLocation() != null ) {
                textLocality.setText(user.getLocation().getName());
            }

        }
    }

    /**
     * Email and call reach the service's provider, or the "user" extra when there is no service.
     */
    public void onEmail(View view) {
        User contact = getContact();
        if (contact != null) {
            sendEmail(contact.getEmail());
        }
    }

    public void onCall(View view) {
        User contact = getContact();
        if (contact != null) {
            callPhone(contact.getPhone());
        }
    }

    /**
     * Returns null for a service that has no user, or when neither extra was given, and both
     * callers then do nothing.
     */
    private User getContact() {
        return servicePet != null ? servicePet.getUser() : user;
    }


    private void sendEmail(String email) {
        AndroUI.sendEmail(this, email, "Contacto Distrito Appnimal", "", "Enviar email...");
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        // Without a number the dialer opens empty.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone != null ? phone : "", null));
        startActivity(intent);
    }

}
