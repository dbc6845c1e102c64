/*
 * Looks up the fragment's toggle bar and recycler by id in the inflated layout, assigns them to
 * its fields, and clears them again on unbind. One binding may be unbound once; a second call
 * throws.
 */
package com.nordeto.distrito_appnimal.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordeto.distrito_appnimal.R;
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout;

public class FragmentZooAprendiendo_ViewBinding
  implements Unbinder
{
  private FragmentZooAprendiendo target;
  
  @UiThread
  public FragmentZooAprendiendo_ViewBinding(FragmentZooAprendiendo target, View view)
  {
    this.target = target;
    // Lookup throws if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.toggleButtonZooAprendiendo = Utils.findRequiredViewAsType(view, R.id.toggleButtonZooAprendiendo, "field 'toggleButtonZooAprendiendo'", ToggleButtonLayout.class);
    target.recyclerZoo = Utils.findRequiredViewAsType(view, R.id.recyclerZoo, "field 'recyclerZoo'", RecyclerView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    FragmentZooAprendiendo boundTarget = this.target;
    if (boundTarget == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first turns any later unbind into the IllegalStateException above.
    this.target = null;
    boundTarget.toggleButtonZooAprendiendo = null;
    boundTarget.recyclerZoo = null;
  }
}
