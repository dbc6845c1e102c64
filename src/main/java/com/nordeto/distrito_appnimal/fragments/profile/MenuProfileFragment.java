/*
 * Shows the user's score split into seven categories, each as a progress bar measured against the
 * total score plus the category's number, and routes six menu buttons to screens of the profile
 * activity. onCreateView inflates and binds the layout before paint reads the user from AnimalApp,
 * so the fields are set when painted. When no user is set, the views keep their layout defaults.
 * Handlers run through click listeners attached by the binding class and call getProfileActivity
 * from the parent class.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordeto.distrito_appnimal.R;
import com.nordeto.distrito_appnimal.logic.AnimalApp;
import com.nordeto.distrito_appnimal.logic.User;

public class MenuProfileFragment
  extends ProfileUserFragment
{
  /**
   * The binding class assigns these views when ButterKnife.bind runs and sets them to null on
   * unbind; they are null before binding.
   */
  @BindView(R.id.progressScoreAdoptions)
  ProgressBar progressScoreAdoptions;
  @BindView(R.id.progressScoreDonations)
  ProgressBar progressScoreDonations;
  @BindView(R.id.progressScoreHome)
  ProgressBar progressScoreHome;
  @BindView(R.id.progressScoreProfessional)
  ProgressBar progressScoreProfessional;
  @BindView(R.id.progressScoreServices)
  ProgressBar progressScoreServices;
  @BindView(R.id.progressScoreSponsor)
  ProgressBar progressScoreSponsor;
  @BindView(R.id.progressScoreVoluntary)
  ProgressBar progressScoreVoluntary;
  @BindView(R.id.textNumberAdoptions)
  TextView textNumberAdoptions;
  @BindView(R.id.textNumberDonations)
  TextView textNumberDonations;
  @BindView(R.id.textNumberHome)
  TextView textNumberHome;
  @BindView(R.id.textNumberProfessional)
  TextView textNumberProfessional;
  @BindView(R.id.textNumberServices)
  TextView textNumberServices;
  @BindView(R.id.textNumberSponsor)
  TextView textNumberSponsor;
  @BindView(R.id.textNumberVoluntary)
  TextView textNumberVoluntary;
  
  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle bundle)
  {
    View view = inflater.inflate(R.layout.fragment_menu_profile, group, false);
    // paint dereferences every bound field, so it must come after this call.
    ButterKnife.bind(this, view);
    paint();
    return view;
  }
  
  /**
   * Each bar uses the total score as its maximum and one category score as its progress; with a
   * total of 50 and adoptions at 10, the adoptions bar is a fifth full and its text reads 10.
   */
  private void paint()
  {
    User user = AnimalApp.getInstance().getUser();
    // With no user the method returns without touching any view.
    if (user != null)
    {
      this.progressScoreAdoptions.setMax(user.getScore());
      this.progressScoreAdoptions.setProgress(user.getScoreAdoptions());
      // String.valueOf is needed because TextView.setText(int) treats an int as a string resource
      // id.
      this.textNumberAdoptions.setText(String.valueOf(user.getScoreAdoptions()));
      this.progressScoreSponsor.setMax(user.getScore());
      this.progressScoreSponsor.setProgress(user.getScoreSponsored());
      this.textNumberSponsor.setText(String.valueOf(user.getScoreSponsored()));
      this.progressScoreProfessional.setMax(user.getScore());
      this.progressScoreProfessional.setProgress(user.getScoreServicesGiven());
      this.textNumberProfessional.setText(String.valueOf(user.getScoreServicesGiven()));
      this.progressScoreServices.setMax(user.getScore());
      this.progressScoreServices.setProgress(user.getScoreServicesTaken());
      this.textNumberServices.setText(String.valueOf(user.getScoreServicesTaken()));
      this.progressScoreDonations.setMax(user.getScore());
      this.progressScoreDonations.setProgress(user.getScoreDonation());
      this.textNumberDonations.setText(String.valueOf(user.getScoreDonation()));
      this.progressScoreVoluntary.setMax(user.getScore());
      this.progressScoreVoluntary.setProgress(user.getScoreVoluntary());
      this.textNumberVoluntary.setText(String.valueOf(user.getScoreVoluntary()));
      this.progressScoreHome.setMax(user.getScore());
      this.progressScoreHome.setProgress(user.getScoreHomeStep());
      this.textNumberHome.setText(String.valueOf(user.getScoreHomeStep()));
    }
  }
  
  /**
   * The empty arguments bundle means getArguments returns a Bundle rather than null.
   */
  public static MenuProfileFragment newInstance()
  {
    MenuProfileFragment fragment = new MenuProfileFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }
  
  /**
   * Each handler only delegates one navigation call to the profile activity; the click itself
   * arrives through the listener that the binding class attaches to the button.
   */
  @OnClick({2131296315})
  public void onWantToHelp(View view)
  {
    getProfileActivity().goToWantToHelpFragment();
  }
  
  @OnClick({2131296305})
  public void onActivity(View view)
  {
    getProfileActivity().goToActivityFragment();
  }
  
  @OnClick({2131296314})
  public void onReports(View view)
  {
    getProfileActivity().goToLostFoundFragment();
  }
  
  @OnClick({2131296312})
  public void onProviderServices(View view)
  {
    getProfileActivity().goToServicesFragment();
  }
  
  /**
   * Unlike the first four handlers, this one and onHelp open activities rather than fragments.
   */
  @OnClick({2131296304})
  public void onAboutOf(View view)
  {
    getProfileActivity().goToAboutActivity();
  }
  
  @OnClick({2131296311})
  public void onHelp(View view)
  {
    getProfileActivity().goToTutorialActivity();
  }
}
