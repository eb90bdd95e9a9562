/*
 * Click listener whose kind picks the action: 0 finishes onboarding from the overview fragment,
 * and any other value calls changeSpeed(false) on a max speed report fragment.
 */
package app.talvera.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.base.fragment.BaseBindingFragment;

import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment;
import nl.talririx.features.talvera.main.TalveRaMainActivity;
import nl.talririx.features.talvera.onboarding.TalveRaOnboardingOverviewFragment;

public final class TalveRaClickListener implements View.OnClickListener
{
  public final int kind;
  public final BaseBindingFragment view;
  
  public TalveRaClickListener(BaseBindingFragment fragment, int kind)
  {
    this.kind = kind;
    this.view = fragment;
  }
  
  @Override
  public final void onClick(View clickedView)
  {
    switch (kind)
    {
    case 0:
      TalveRaOnboardingOverviewFragment fragment = (TalveRaOnboardingOverviewFragment)view;
      Intent intent = new Intent(fragment.requireContext(), TalveRaMainActivity.class);
      intent.putExtra("trip_logging_main_first_open", true);
      fragment.startActivity(intent);
      fragment.getViewModel().saveVehicleInformation();
      // Starts the main activity with the first-open extra, saves the vehicle information, then
      // finishes the host; getActivity returns null once the fragment is detached, so finish is
      // guarded.
      Activity activity = fragment.getActivity();
      if (activity != null) {
        activity.finish();
      }
      return;
    default: 
      ((ReportMaxSpeedFragment)view).changeSpeed(false);
      return;
    }
  }
}
