/*
 * Lets the user pick what to donate and returns the choice to the caller. The launching intent's
 * action sets the mode: money mode only sets the texts, while species mode also fetches donation
 * elements from the server and lists them in the spinner. onMakeDonation sends the selected
 * element back as an OK result under donation_element and finishes, and PetDetailActivity reads it
 * in onActivityResult. A failed fetch closes the dialog without setting a result.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.DonationElement;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrepareDonationDialogActivity extends AnimalAppActivity {

    public static final String ACTION_DONATE_MONEY = "money";
    public static final String ACTION_DONATE_SPECIE = "specie";


    @BindView(R.id.spinnerDonate)
    Spinner spinnerDonate;

    @BindView(R.id.titleActivityPopup) TextView titleActivityPopup;

    @BindView(R.id.textMessageDonate)
    TextView textMessageDonate;

    @BindView(R.id.textQuestionDonate)
    TextView textQuestionDonate;

    @State
    ArrayList<DonationElement> donationElements = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_donation_dialog);
        // Sizes the window to match its parent in both width and height, after the content view is
        // set.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        ButterKnife.bind(this);

        Intent i = getIntent();
        String action = i.getAction();


        // The action is compared ignoring case. An action that matches neither constant leaves the
        // layout's own texts and an empty spinner.
        if(action.equalsIgnoreCase(ACTION_DONATE_MONEY)){
            configureUIForMoney();
        }else if(action.equalsIgnoreCase(ACTION_DONATE_SPECIE)){
            configureUIForEspecie();
        }
    }


    private void configureUIForMoney(){
        titleActivityPopup.setText(R.string.donate_money);
        textMessageDonate.setText(R.string.nice_you_are_earn_money);
        textQuestionDonate.setText(R.string.how_much_you_want_donate);
    }

    private void configureUIForEspecie(){
        titleActivityPopup.setText(R.string.donate_in_specie);
        textMessageDonate.setText(R.string.you_are_earn_for_donate_especie);
        textQuestionDonate.setText(R.string.what_you_want_donate);

        getDonationElements();
    }

    private void getDonationElements(){
        AndroUI.getInstance().startProgressDialog(this);

        RestAPI.getInstance().getDonationElements().enqueue(new Callback<Responses.DonationElements>() {
            @Override
            public void onResponse(Call<Responses.DonationElements> call, Response<Responses.DonationElements> response) {
                AndroUI.getInstance().stopProgressDialog();

                if(response.isSuccessful()){
                    // Replaces the initial empty list, and paint must follow so the spinner shows
                    // the new items.
                    donationElements = response.body().getDonationElements();
                    paint();
                }else{
                    AnimalAppApplication.showToastError(getApplicationContext());
                    PrepareDonationDialogActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.DonationElements> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();

                AnimalAppApplication.showToastError(getApplicationContext());
                PrepareDonationDialogActivity.this.finish();
            }
        });
    }


    public void onMakeDonation(View v){
        // In money mode the spinner has no adapter, so getSelectedItem returns null and a null
        // element is sent back.
        returnToBack((DonationElement)spinnerDonate.getSelectedItem());
    }

    private void returnToBack(DonationElement donationElement){
        Intent intent = new Intent();
        // The key must match the one PetDetailActivity reads in onActivityResult.
        intent.putExtra("donation_element", donationElement);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void paint(){
        // ArrayAdapter shows each element by its toString in both the closed spinner and the
        // drop-down rows.
        ArrayAdapter<DonationElement> spinnerArrayAdapter = new ArrayAdapter<DonationElement>(this, R.layout.simple_spinner_item, donationElements);

        spinnerArrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

        spinnerDonate.setAdapter(spinnerArrayAdapter);
    }
}
