/*
 * Connects MenuProfileFragment to its inflated layout. The constructor assigns the fourteen score
 * views to the fragment's fields and attaches a debounced click listener to each of six buttons,
 * each forwarding to one handler method. The six button views are kept in fields so that unbind
 * can detach their listeners. unbind sets the fragment's view fields to null and removes the
 * listeners; it may run once per binding, and a second call throws.
 */
package com.nordeto.distrito_appnimal.fragments.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;

public class MenuProfileFragment_ViewBinding
  implements Unbinder
{
  /**
   * Non-null from construction until unbind; its null value marks a binding already cleared.
   */
  private MenuProfileFragment target;
  /**
   * Each of these six fields holds one button whose listener the constructor set, kept only so
   * unbind can remove that listener.
   */
  private View view2131296315;
  private View view2131296305;
  private View view2131296314;
  private View view2131296312;
  private View view2131296304;
  private View view2131296311;
  
  /**
   * target is final because the anonymous listeners capture it; they call the fragment directly
   * rather than through this.target, so they work until unbind removes them.
   */
  @UiThread
  public MenuProfileFragment_ViewBinding(final MenuProfileFragment target, View view)
  {
    this.target = target;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.progressScoreDonations = Utils.findRequiredViewAsType(view, R.id.progressScoreDonations, "field 'progressScoreDonations'", ProgressBar.class);
    target.textNumberDonations = Utils.findRequiredViewAsType(view, R.id.textNumberDonations, "field 'textNumberDonations'", TextView.class);
    target.progressScoreSponsor = Utils.findRequiredViewAsType(view, R.id.progressScoreSponsor, "field 'progressScoreSponsor'", ProgressBar.class);
    target.textNumberSponsor = Utils.findRequiredViewAsType(view, R.id.textNumberSponsor, "field 'textNumberSponsor'", TextView.class);
    target.progressScoreAdoptions = Utils.findRequiredViewAsType(view, R.id.progressScoreAdoptions, "field 'progressScoreAdoptions'", ProgressBar.class);
    target.textNumberAdoptions = Utils.findRequiredViewAsType(view, R.id.textNumberAdoptions, "field 'textNumberAdoptions'", TextView.class);
    target.progressScoreProfessional = Utils.findRequiredViewAsType(view, R.id.progressScoreProfessional, "field 'progressScoreProfessional'", ProgressBar.class);
    target.textNumberProfessional = Utils.findRequiredViewAsType(view, R.id.textNumberProfessional, "field 'textNumberProfessional'", TextView.class);
    target.progressScoreServices = Utils.findRequiredViewAsType(view, R.id.progressScoreServices, "field 'progressScoreServices'", ProgressBar.class);
    target.textNumberServices = Utils.findRequiredViewAsType(view, R.id.textNumberServices, "field 'textNumberServices'", TextView.class);
    target.progressScoreHome = Utils.findRequiredViewAsType(view, R.id.progressScoreHome, "field 'progressScoreHome'", ProgressBar.class);
    target.textNumberHome = Utils.findRequiredViewAsType(view, R.id.textNumberHome, "field 'textNumberHome'", TextView.class);
    target.progressScoreVoluntary = Utils.findRequiredViewAsType(view, R.id.progressScoreVoluntary, "field 'progressScoreVoluntary'", ProgressBar.class);
    target.textNumberVoluntary = Utils.findRequiredViewAsType(view, R.id.textNumberVoluntary, "field 'textNumberVoluntary'", TextView.class);
    // Buttons are fetched as plain View, so only their presence is checked; the quoted text names
    // the handler method for the error message.
    View clickView = Utils.findRequiredView(view, R.id.btnWantToHelp, "method 'onWantToHelp'");
    this.view2131296315 = clickView;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap does not navigate twice.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onWantToHelp(clicked);
      }
    });
    // clickView is reused for each button, so it must be stored in its field before the next
    // lookup replaces it.
    clickView = Utils.findRequiredView(view, R.id.btnActivity, "method 'onActivity'");
    this.view2131296305 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onActivity(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btnReports, "method 'onReports'");
    this.view2131296314 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onReports(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btnProviderServices, "method 'onProviderServices'");
    this.view2131296312 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onProviderServices(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btnAboutOf, "method 'onAboutOf'");
    this.view2131296304 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onAboutOf(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.btnHelpProfile, "method 'onHelp'");
    this.view2131296311 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onHelp(clicked);
      }
    });
  }
  
  /**
   * Removes the fragment's references to its views and detaches the button listeners so that the
   * buttons no longer call into the fragment.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    MenuProfileFragment boundTarget = this.target;
    // A second unbind on the same binding lands here because target was cleared by the first.
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first keeps a repeated call from reaching the listener removal below, where
    // the button fields would already be null.
    this.target = null;
    boundTarget.progressScoreDonations = null;
    boundTarget.textNumberDonations = null;
    boundTarget.progressScoreSponsor = null;
    boundTarget.textNumberSponsor = null;
    boundTarget.progressScoreAdoptions = null;
    boundTarget.textNumberAdoptions = null;
    boundTarget.progressScoreProfessional = null;
    boundTarget.textNumberProfessional = null;
    boundTarget.progressScoreServices = null;
    boundTarget.textNumberServices = null;
    boundTarget.progressScoreHome = null;
    boundTarget.textNumberHome = null;
    boundTarget.progressScoreVoluntary = null;
    boundTarget.textNumberVoluntary = null;
    // The listener is removed before the reference is dropped; in the other order the view would
    // be lost and its listener would stay attached.
    this.view2131296315.setOnClickListener(null);
    this.view2131296315 = null;
    this.view2131296305.setOnClickListener(null);
    this.view2131296305 = null;
    this.view2131296314.setOnClickListener(null);
    this.view2131296314 = null;
    this.view2131296312.setOnClickListener(null);
    this.view2131296312 = null;
    this.view2131296304.setOnClickListener(null);
    this.view2131296304 = null;
    this.view2131296311.setOnClickListener(null);
    this.view2131296311 = null;
  }
}
