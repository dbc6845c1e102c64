/*
 * Shows a confirmation card for donating an element to a pet, with the donor's details, the pet's
 * details and the chosen element, and sends the donation when the user confirms. onCreate reads
 * the "user", "pet" and "donation_element" extras into the @State fields and paints them.
 * onConfirmDonation calls donateElement, which shows a progress dialog and posts the pet and
 * element ids through RestAPI. On success, returnToBack finishes the activity with RESULT_OK. A
 * failed response or a network error stops the progress dialog and shows an error toast, and the
 * screen stays open.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.DonationElement;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonationDialogActivity extends AnimalAppActivity {

    @BindView(R.id.imagePerson)
    SimpleDraweeView imagePerson;
    @BindView(R.id.textDonantName)
    TextView textDonantName;
    @BindView(R.id.textDocumentId)
    TextView textDocumentId;
    @BindView(R.id.textOcupation)
    TextView textOcupation;
    @BindView(R.id.textPhoneCell)
    TextView textPhoneCell;
    @BindView(R.id.textAddress)
    TextView textAddress;
    @BindView(R.id.textLocality)
    TextView textLocality;
    @BindView(R.id.textEmail)
    TextView textEmail;
    @BindView(R.id.imageAnimal)
    SimpleDraweeView imageAnimal;
    @BindView(R.id.imgTypeAnimal)
    ImageView imgTypeAnimal;
    @BindView(R.id.imgGenreAnimal)
    ImageView imgGenreAnimal;
    @BindView(R.id.teNameAnimal)
    TextView teNameAnimal;
    @BindView(R.id.teSizeAnimal)
    TextView teSizeAnimal;
    @BindView(R.id.teNeighboardhoodAnimal)
    TextView teNeighboardhoodAnimal;

    @BindView(R.id.titleTotalDonation)
    TextView titleTotalDonation;
    @BindView(R.id.textValueDonation)
    TextView textValueDonation;
    @BindView(R.id.textDescriptionDonation)
    TextView textDescriptionDonation;

    @State
    User user;

    @State
    Pet pet;

    @State
    DonationElement donationElement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donation_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        Bundle params = getIntent().getExtras();
        if (params != null) {
            user = params.getParcelable("user");
            pet = params.getParcelable("pet");
            donationElement = params.getParcelable("donation_element");
            paint(user, pet, donationElement);
        }
    }

    /**
     * The parameters shadow the fields of the same name. user, pet and element must all be
     * non-null, because user.getProfileImageThubnail(), pet.getUrlThumbnail() and
     * element.getName() are called without a check. Each optional user detail is set only when
     * present, so its view otherwise keeps its layout text.
     */
    private void paint(User user, Pet pet, DonationElement element) {

        if (user.getProfileImageThubnail() != null) {
            imagePerson.setImageURI(user.getProfileImageThubnail());
        }

        textDonantName.setText(user.getName());
        if (user.getDni() != null) {
            textDocumentId.setText(user.getDni().getNumber());
        }

        if (user.getOcupation() != null) {
            textOcupation.setText(user.getOcupation().getName());
        }

        if (user.getPhone() != null) {
            textPhoneCell.setText(user.getPhone());
        }

        if (user.getAddress() != null) {
            textAddress.setText(user.getAddress());
        }

        if (user.getLocation() != null) {
            textLocality.setText(user.getLocation().getName());
        }
        if (user.getEmail() != null) {
            textEmail.setText(user.getEmail());
        }

        imageAnimal.setImageURI(pet.getUrlThumbnail());
        imgGenreAnimal.setImageResource(pet.getGenderResImage());
        imgTypeAnimal.setImageResource(pet.getSpecieResImage());
        if ( pet.getName() != null ) {
            teNameAnimal.setText(pet.getName());
        }
        // Passes the pet's size and location text as the format arguments of R.string.size and
        // R.string.locality.
        teSizeAnimal.setText(getString(R.string.size, pet.getSizeString()));
        teNeighboardhoodAnimal.setText(getString(R.string.locality, pet.getLocationString()));

        // The donation section shows a fixed title and the element's name, and the description
        // view is removed from the layout entirely.
        titleTotalDonation.setText(R.string.type_donation_specie);
        textValueDonation.setText(element.getName());
        textDescriptionDonation.setVisibility(View.GONE);
    }

    public void onConfirmDonation(View view) {
        donateElement();
    }


    /**
     * The empty Intent with RESULT_OK lets the launching screen tell a completed donation apart
     * from a back press, which leaves the default cancelled result.
     */
    private void returnToBack() {
        Intent data = new Intent();
        setResult(RESULT_OK,data);
        finish();
    }

    private void donateElement() {
        AndroUI.getInstance().startProgressDialog(this);
        // Only the pet id and the element id are sent; user is shown on screen but is not part of
        // the request.
        Call<Responses.Donation> call = RestAPI.getInstance().donateSpecie(pet.getId(), donationElement.getId());
        call.enqueue(new Callback<Responses.Donation>() {
            @Override
            public void onResponse(Call<Responses.Donation> call, Response<Responses.Donation> response) {
                AndroUI.getInstance().stopProgressDialog();
                // Only the HTTP status is checked; the response body is never read.
                if ( response.isSuccessful() ) {
                    returnToBack();
                } else {
                    AnimalAppApplication.showToastError(getApplicationContext());
                }
            }

            @Override
            public void onFailure(Call<Responses.Donation> call, Throwable t) {
                // Both callbacks stop the progress dialog, so it is removed however the call ends.
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
            }
        });
    }

}
