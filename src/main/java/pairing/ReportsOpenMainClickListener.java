/*
 * Click handler that leaves the reports screen for MainActivity: it starts MainActivity and then
 * finishes the current host activity.
 */
package pairing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingReportsFragment;
import nl.talririx.fmx.activities.main.MainActivity;

public final class ReportsOpenMainClickListener implements View.OnClickListener {
  public final TalririxDevicePairingReportsFragment fragment;
  
  public final AppCompatButton button;
  
  public ReportsOpenMainClickListener(TalririxDevicePairingReportsFragment paramTalririxDevicePairingReportsFragment, AppCompatButton paramAppCompatButton) {
    this.fragment = paramTalririxDevicePairingReportsFragment;
    this.button = paramAppCompatButton;
  }
  
  @Override
  public final void onClick(View paramView) {
    Intent intent = new Intent(this.button.getContext(), MainActivity.class);
    // setFlags replaces any earlier flags; FLAG_ACTIVITY_SINGLE_TOP reuses a MainActivity already
    // on top of the task instead of stacking a new one.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    this.fragment.startActivity(intent);
    // Finishing comes after startActivity, which needs the fragment still attached; a null
    // activity skips the finish.
    Activity activity = this.fragment.getActivity();
    if (activity != null)
      activity.finish(); 
  }
}
