/*
 * Shows one pet's details and offers actions on it. onCreate takes the pet passed in the launching
 * intent's extras under "pet". getPet then refetches that pet by id, and paint fills the texts,
 * icons, happiness bar and photo pager from the server copy. Actions that need a logged-in user
 * open a login popup and store a runnable in runAfterLogin that retries the same action. A
 * donation takes two screens: PrepareDonationDialogActivity returns a chosen DonationElement, then
 * DonationDialogActivity is started with it. onActivityResult dispatches on the request codes
 * either to continue a flow or to show a confirmation dialog.
 */
package com.nordeto.distrito_appnimal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evernote.android.state.State;
import com.facebook.drawee.drawable.ScalingUtils;
import com.gyros.androutils.AndroUI;
import com.gyros.androutils.Util;
import com.nordeto.distrito_appnimal.AnimalAppApplication;
import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.adapters.PhotosPageAdapter;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.DonationElement;
import com.nordeto.distrito_appnimal.logic.Pet;
import com.nordeto.distrito_appnimal.logic.User;
import com.nordeto.distrito_appnimal.network.Responses;
import com.nordeto.distrito_appnimal.network.RestAPI;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetDetailActivity extends AnimalAppActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult. They must differ from
     * each other and from REQUEST_VOLUNTEER_STEP_HOME, because the first equal branch in that
     * chain wins.
     */
    public static final int REQUEST_DONATE_MONEY = 15;
    public static final int REQUEST_DONATE_SPECIE = 16;
    public static final int REQUEST_DONATE_DONE = 17;
    public static final int REQUEST_REQUEST_ADOPTION = 19;


    @BindView(R.id.progressPet)
    ProgressBar progress;

    @BindView(R.id.imageViewSad)
    ImageView imageViewSad;

    @BindView(R.id.imageViewHappy)
    ImageView imageViewHappy;

    @BindView(R.id.banner_slider) ViewPager bannerSlider;

    @BindView(R.id.indicator) CircleIndicator circleIndicator;

    @BindView(R.id.linearLayout) LinearLayout linearFavorites;

    @BindView(R.id.teLocality)
    TextView teLocality;

    @BindView(R.id.imgTypePet)
    ImageView imgTypePet;

    @BindView(R.id.imgGenrePet)
    ImageView imgGenrePet;

    @BindView(R.id.teSponsoredAnimal) TextView teSponsoredAnimal;

    @BindView(R.id.teNamePet) TextView teNamePet;

    @BindView(R.id.teSizePet) TextView teSizePet;

    @BindView(R.id.teNumberMicro) TextView teNumberMicro;

    @BindView(R.id.teDescriptionPet)
    TextView teDescriptionPet;

    @BindView(R.id.imageViewFavorites)
    ImageView imageViewFavorites;

    /**
     * Starts as the pet from the intent and is replaced by the server's copy once getPet succeeds.
     * Favorites, donation and adoption read its id or pass it on, so it must be set before those
     * actions run.
     */
    @State
    Pet pet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_detail);
        ButterKnife.bind(this);

        showToolbarBack();




        // Extras can be null when the activity is started without any. In that case no pet is
        // loaded and the views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();

        // When the ratio from Util.getRatioScreen is below 1.7, for example 1.6, the pager takes
        // the smaller dimension as its height. A ratio of 1.78 keeps the layout's height.
        if(Util.getRatioScreen(this) < 1.7f){
            bannerSlider.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.height_viewpager_photos_small);
        }

        if(bundle != null){
            // Before paint, only this pet's id is used; getPet fetches the full record for
            // display.
            pet = bundle.getParcelable("pet");
            getPet();
        }
    }

    /**
     * The happiness bar, happy/sad icons, favorites row and both option rows are shown or hidden
     * together; rowButtonOption, the contact row, shows when the others are hidden.
     */
    private void setVisibilitySponsorness(boolean visible){
        int vis = (visible) ? ViewGroup.VISIBLE : ViewGroup.GONE;

        progress.setVisibility(vis);
        imageViewHappy.setVisibility(vis);
        imageViewSad.setVisibility(vis);
        linearFavorites.setVisibility(vis);



        if(visible){
            findViewById(R.id.rowButtonOption).setVisibility(ViewGroup.GONE);
            findViewById(R.id.rowButtonsOptions1).setVisibility(ViewGroup.VISIBLE);
            findViewById(R.id.rowButtonsOptions2).setVisibility(ViewGroup.VISIBLE);
        }else{
            findViewById(R.id.rowButtonOption).setVisibility(ViewGroup.VISIBLE);
            findViewById(R.id.rowButtonsOptions1).setVisibility(ViewGroup.GONE);
            findViewById(R.id.rowButtonsOptions2).setVisibility(ViewGroup.GONE);
        }
    }

    private void getPet(){
        // A progress dialog covers the request, and both callbacks stop it before doing anything
        // else.
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().getPet(pet.getId()).enqueue(new Callback<Responses.Pet>() {
            @Override
            public void onResponse(Call<Responses.Pet> call, Response<Responses.Pet> response) {
                AndroUI.getInstance().stopProgressDialog();
                if(response.isSuccessful()){
                    // The server copy replaces the intent copy, so later actions and saved state
                    // use current data such as favorite status.
                    pet = response.body().getPet();
                    paint(pet);
                }else{
                    // An unsuccessful HTTP status leaves nothing to show, so the error body is
                    // reported and the screen closes.
                    AnimalAppApplication.showToastGeneralError(PetDetailActivity.this, response.errorBody());
                    PetDetailActivity.this.finish();
                }
            }

            @Override
            public void onFailure(Call<Responses.Pet> call, Throwable t) {
                // A network or parsing failure also closes the screen, with a generic error toast.
                AndroUI.getInstance().stopProgressDialog();
                AnimalAppApplication.showToastError(getApplicationContext());
                PetDetailActivity.this.finish();
            }



        });
    }

    /**
     * Fills every bound view from the given pet and is called only after a successful fetch. The
     * parameter shadows the field, but here both refer to the same object.
     */
    private void paint(Pet pet) {
        teNamePet.setText(pet.getName());

        teSizePet.setText(getString(R.string.size, pet.getSizeString()));
        teDescriptionPet.setText(pet.getCompleteDescription());
        teLocality.setText(getString(R.string.locality, pet.getLocationString()));
        teNumberMicro.setText(getString(R.string.microship, pet.getMicrochipString()));

        // Picks which button rows appear before the remaining views are filled.
        setVisibilitySponsorness(pet.isAdoptableSponsorness());

        // A null age still sets the text, with an empty argument, so the label shows its format
        // without a value.
        if(pet.getAge() != null){
            teSponsoredAnimal.setText(getString(R.string.age_s, pet.getAge()));
        }else{
            teSponsoredAnimal.setText(getString(R.string.age_s, ""));
        }


        imgGenrePet.setImageResource(pet.getGenderResImage());
        imgTypePet.setImageResource(pet.getSpecieResImage());


        // The same happiness level sets the bar's value and, through setProgressBarStyle, its
        // style.
        progress.setProgress(pet.getHappiness_level());

        imageViewFavorites.setImageResource(pet.getResImageFavorites());

        AnimalAppApplication.setProgressBarStyle(pet.getHappiness_level(), progress);

        // A new adapter is built on each paint. The indicator is attached after setAdapter so it
        // is set up against the pager that already holds the photos.
        PhotosPageAdapter photosPageAdapter = new PhotosPageAdapter(pet.getUriImages(), this, ScalingUtils.ScaleType.CENTER_CROP,true);
        bannerSlider.setAdapter(photosPageAdapter);
        circleIndicator.setViewPager(bannerSlider);

        // Lost is checked before found. A pet that is neither gets the community logo as its
        // toolbar title.
        if(pet.isLost()){
            setImageTitleToolbar(R.drawable.animales_perdidos_title);
        }else if(pet.isFound()){
            setImageTitleToolbar(R.drawable.animales_encontrados_title);
        }else{
            setImageTitleToolbar(R.drawable.comunidad_logo);
        }
    }

    /**
     * The public handlers below take the clicked View and ignore it.
     */
    public void onFavorites(View v){
        tryAddToFavorites();
    }

    /**
     * Money donation and sponsoring both open the contact dialog with the coming-soon title rather
     * than a donation flow.
     */
    public void onDonateMoney(View v){
        goToContact(getString(R.string.comming_soon));
    }

    public void onDonaetSpecie(View v){
        donateSpecie();
    }

    public void onBeVolunteer(View v){
        tryGoToBeVolunteer();
    }

    /**
     * If nobody is logged in, the login popup opens and runAfterLogin holds a retry. The retry
     * calls this method again first and clears runAfterLogin afterwards.
     */
    private void tryGoToBeVolunteer(){
        if(AnimalApp.getInstance().isLogged()){
            goToBeVolunteer(AnimalApp.getInstance().getUser());
        }else{
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryGoToBeVolunteer();
                    runAfterLogin = null;
                }
            };
        }
    }

    public void onAdopt(View v){
        showAlertRequestAdopt();
    }

    public void onSponsor(View v){
        goToContact(getString(R.string.comming_soon));
    }

    public void onContact(View v){
        goToContact(null);
    }

    /**
     * Opens the chooser in species mode. Its result returns with REQUEST_DONATE_SPECIE and
     * continues in tryToGoSpecieDonation.
     */
    private void donateSpecie(){
        Intent intent = new Intent(this, PrepareDonationDialogActivity.class);
        intent.setAction(PrepareDonationDialogActivity.ACTION_DONATE_SPECIE);
        startActivityForResult(intent, REQUEST_DONATE_SPECIE);
    }

    /**
     * The same POST both adds and removes the favorite. The returned pet tells which happened: a
     * favorite pet means it was added, and anything else, including a null pet, means it was
     * removed. The icon and toast follow that result.
     */
    private void addToFavorites(){
        AndroUI.getInstance().startProgressDialog(this);
        RestAPI.getInstance().postPetFavorites(pet.getId()).enqueue(new Callback<Responses.Pet>() {
            @Override
            public void onResponse(Call<Responses.Pet> call, Response<Responses.Pet> response) {
                AndroUI.getInstance().stopProgressDialog();

                if(response.isSuccessful()){
                    Pet p = response.body().getPet();
                    if(p != null && p.isFavorite()){
                        imageViewFavorites.setImageResource(R.drawable.favoritos_on);
                        AnimalAppApplication.showToast(PetDetailActivity.this, getString(R.string.added_to_favorites));
                    }else{
                        imageViewFavorites.setImageResource(R.drawable.favoritos_off);
                        AnimalAppApplication.showToast(PetDetailActivity.this, getString(R.string.deleted_from_favorites));
                    }

                }else{
                    // Unlike getPet, a failed favorites call only shows a toast and keeps the
                    // screen open.
                    AnimalAppApplication.showToastError(PetDetailActivity.this);
                }


            }

            @Override
            public void onFailure(Call<Responses.Pet> call, Throwable t) {
                AndroUI.getInstance().stopProgressDialog();

                AnimalAppApplication.showToastError(PetDetailActivity.this);
            }
        });
    }

    /**
     * Uses the same login gate as tryGoToBeVolunteer, then retries the favorites request.
     */
    private void tryAddToFavorites(){
        if(AnimalApp.getInstance().isLogged()){
            addToFavorites();
        }else{
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryAddToFavorites();
                    runAfterLogin = null;
                }
            };
        }
    }

    /**
     * Passes tryAdoptionProcess as the runnable for the dialog's confirming button, so adoption
     * starts only after the user confirms.
     */
    private void showAlertRequestAdopt(){
        AnimalAppApplication.showAlertDialog(this, getString(R.string.request_adoption),
                getString(R.string.to_adopt_is_an_act_love), getString(R.string.are_you_sure_adopt), getString(R.string.request_adoption), new Runnable() {
            @Override
            public void run() {
                tryAdoptionProcess();
            }
        });
    }

    private void donateMoney(){
        Intent intent = new Intent(this, PrepareDonationDialogActivity.class);
        intent.setAction(PrepareDonationDialogActivity.ACTION_DONATE_MONEY);
        startActivityForResult(intent, REQUEST_DONATE_MONEY);
    }

    /**
     * With a null title no extra is added, so ContactDialogActivity receives no title. No result
     * is expected back from it.
     */
    private void goToContact(String title){
        Intent intent = new Intent(this, ContactDialogActivity.class);

        if(title != null)
            intent.putExtra("title", title);

        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK are ignored. For both donation codes, the extras must hold a
        // DonationElement under donation_element, which is how
        // PrepareDonationDialogActivity.returnToBack returns it.
        if(resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();

            if(requestCode == REQUEST_DONATE_MONEY){
                DonationElement donationElement = bundle.getParcelable("donation_element");
                // A money choice goes straight to the donation screen; a species choice passes
                // through a user check first.
                goToDonateActivity(donationElement);

            }else if(requestCode == REQUEST_DONATE_SPECIE){
                DonationElement donationElement = bundle.getParcelable("donation_element");
                tryToGoSpecieDonation(donationElement);
            }else if(requestCode == REQUEST_DONATE_DONE){
                AnimalAppApplication.showAlertDialog(this, getString(R.string.registered_donation),
                        getString(R.string.your_donation_has_benn_registered), null);
            }else if(requestCode == REQUEST_VOLUNTEER_STEP_HOME){
                AnimalAppApplication.showAlertDialog(this, getString(R.string.request_register_success),
                        getString(R.string.your_information_to_be_volunteer), null);
            }else if(requestCode == REQUEST_REQUEST_ADOPTION){
                AnimalAppApplication.showAlertDialog(this, getString(R.string.request_asked),
                        getString(R.string.your_request_adoption_has_been_registered), null);
            }
        }
    }


    /**
     * Passes the current user, this pet and the chosen element. The OK result from that screen
     * comes back as REQUEST_DONATE_DONE.
     */
    private void goToDonateActivity(DonationElement donationElement){
        Intent intent = new Intent(this, DonationDialogActivity.class);

        intent.putExtra("user", AnimalApp.getInstance().getUser());
        intent.putExtra("pet", pet);
        intent.putExtra("donation_element", donationElement);

        startActivityForResult(intent, REQUEST_DONATE_DONE);
    }


    /**
     * Checks getUser for null rather than isLogged. The chosen element is captured in the retry,
     * so the selection is kept across the login popup.
     */
    private void tryToGoSpecieDonation(final DonationElement donationElement){
        if(AnimalApp.getInstance().getUser() == null){
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryToGoSpecieDonation(donationElement);
                    runAfterLogin = null;
                }
            };

        }else{
            goToDonateActivity(donationElement);
        }
    }


    /**
     * Uses the same login gate as the other actions. Once a user is present, the adoption request
     * screen opens with that user.
     */
    private void tryAdoptionProcess(){
        if(AnimalApp.getInstance().isLogged()){
            goToAdoptionActivity(AnimalApp.getInstance().getUser());
        }else{
            goToLoginActivityPopup();
            runAfterLogin = new Runnable() {
                @Override
                public void run() {
                    tryAdoptionProcess();
                    runAfterLogin = null;
                }
            };
        }
    }

    /**
     * The OK result from the adoption screen comes back as REQUEST_REQUEST_ADOPTION and shows the
     * request-registered dialog.
     */
    private void goToAdoptionActivity(User user){
        Intent intent = new Intent(this, RequestAdoptionDialogActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("pet", pet);
        startActivityForResult(intent, REQUEST_REQUEST_ADOPTION);
    }
}
