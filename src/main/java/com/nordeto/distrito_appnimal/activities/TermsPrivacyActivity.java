/*
 * Shows the terms and conditions or the privacy policy, chosen by the launching intent's action.
 * onCreate sets the matching toolbar title, then fetches the document behind a progress dialog.
 * paint renders the result as HTML. An HTTP error or a network failure shows an error toast and
 * closes the screen.
 */
package com.nordeto.distrito_appnimal.activities;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.gyros.androutils.AndroUI;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.Publication;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsPrivacyActivity extends AnimalAppActivity {

    @State
    Publication publication;

    /**
     * onCreate replaces this default with the intent's action before the value is used.
     */
    @State
    String action = ACTION_TERMS;

    @BindView(R.id.textTermsPrivacy)
    TextView textTermsPrivacy;


    public static final String ACTION_TERMS = "terms";
    public static final String ACTION_PRIVACY = "privacy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_privacy);

        ButterKnife.bind(this);

        showToolbarBack();

        action = getIntent().getAction();

        if (action.equalsIgnoreCase(ACTION_TERMS))
            setTitleToolbar(R.string.terms_and_conditions);
        else
            setTitleToolbar(R.string.privacy_policy);

        getTermsPrivacy();

    }
    private void getTermsPrivacy(){

        Call<Responses.Publication> call;

        // This uses the same test as the title, so the title and the document match. For example,
        // "TERMS" loads the terms, while "privacy" or any other string loads the policy.
        if (action.equalsIgnoreCase(ACTION_TERMS))
            call = RestAPI.getInstance().getTermsAndConditions();
        else
            call = RestAPI.getInstance().getPrivacyPolicy();

        AndroUI.getInstance().startProgressDialog(this);
        call.enqueue(new Callback<Responses.Publication>() {
            @Override
            public void onResponse(Call<Responses.Publication> call, Response<Responses.Publication> response) {
                AndroUI.getInstance().stopProgressDialog();
                if (response.isSuccessful()) {
                    publication = response.body().getPublication();
                    paint();
                } else {
                    AnimalAppApplication.showToastError(TermsPrivacyActivity.this);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.Publication> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(TermsPrivacyActivity.this);
                finish();
            }
        });
    }
    /**
     * Does nothing while publication is null. Otherwise it converts the HTML content to styled
     * text, so tags are rendered and not shown raw.
     */
    private void paint(){
        if (publication != null) {
            textTermsPrivacy.setText(Html.fromHtml(publication.getContent()));
        }

    }

}
