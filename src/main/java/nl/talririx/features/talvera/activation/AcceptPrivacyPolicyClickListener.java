/*
 * Click handler for the privacy-policy acceptance screen. If the accept checkbox is ticked, it
 * runs a PrivacyPolicyAcceptRunnable for the fragment on the activity's UI thread. Otherwise it
 * makes the checkbox hint visible so the user sees why nothing happened.
 */
package nl.talririx.features.talvera.activation;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.databinding.TalveRaAcceptPrivacyPolicyBinding;

public final class AcceptPrivacyPolicyClickListener implements View.OnClickListener {
   public final FragmentActivity activity;
   public final TalveRaAcceptPrivacyPolicyBinding binding;
   public final TalveRaAcceptPrivacyPolicyFragment fragment;

   public AcceptPrivacyPolicyClickListener(TalveRaAcceptPrivacyPolicyBinding binding, TalveRaAcceptPrivacyPolicyFragment fragment, FragmentActivity activity) {
      this.binding = binding;
      this.fragment = fragment;
      this.activity = activity;
   }

   public final void onClick(View view) {
      if (this.binding.acceptCheckBox.isChecked()) {
         FragmentActivity currentActivity = this.activity;
         // runOnUiThread runs the runnable at once when called on the UI thread, and posts it to
         // the UI queue otherwise.
         currentActivity.runOnUiThread(new PrivacyPolicyAcceptRunnable(this.fragment, currentActivity));
      } else {
         // Nothing in this listener hides the hint again once it has been shown.
         this.binding.checkboxHint.setVisibility(View.VISIBLE);
      }

   }
}
