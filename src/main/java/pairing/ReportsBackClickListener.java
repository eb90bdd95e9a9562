/*
 * Click handler that does what the system back button would for the reports fragment, by calling
 * its activity's onBackPressed.
 */
package pairing;

import android.view.View;

import androidx.activity.ComponentActivity;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingReportsFragment;

public final class ReportsBackClickListener implements View.OnClickListener {
  public final TalririxDevicePairingReportsFragment fragment;
  
  public ReportsBackClickListener(TalririxDevicePairingReportsFragment paramTalririxDevicePairingReportsFragment) {
    this.fragment = paramTalririxDevicePairingReportsFragment;
  }
  
  @Override
  public final void onClick(View paramView) {
    ComponentActivity componentActivity = this.fragment.getActivity();
    // getActivity is null once the fragment is detached, and the click is then ignored.
    if (componentActivity != null)
      componentActivity.onBackPressed(); 
  }
}
