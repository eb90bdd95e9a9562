/*
 * Click handler that moves the activation view pager screen to the accept-terms screen. It looks
 * up the fragment's NavController and navigates along a fixed action through
 * NavControllerKt.navigateSafely.
 */
package nl.talririx.features.talvera.activation;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;

import rge.tech.usuarios.R;

public final class NavigateToAcceptTermsClickListener implements View.OnClickListener {
   public final TalveRaActivateViewPagerFragment fragment;

   public NavigateToAcceptTermsClickListener(TalveRaActivateViewPagerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClick(View view) {
      // ActionOnlyNavDirections carries just the action id and an empty argument bundle.
      NavControllerKt.navigateSafely(FragmentKt.findNavController(this.fragment), new ActionOnlyNavDirections(R.id.action_activateTalveRaViewPagerFragment_to_talveRaAcceptTermsFragment));
   }
}
