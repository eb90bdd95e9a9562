/*
 * Click handler that leaves the current screen for the activation screen. It starts
 * TalveRaActivateActivity from the stored context and then finishes the fragment's host activity.
 */
package torvivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.features.talvera.activation.TalveRaActivateActivity;
import nl.talririx.features.talvera.main.TalveRaMainFragment;

public final class ActivateTalveRaClickListener implements View.OnClickListener {
   public final Context context;
   public final TalveRaMainFragment fragment;

   public ActivateTalveRaClickListener(Context context, TalveRaMainFragment fragment) {
      this.context = context;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.context;
      Intent intent = new Intent(context, TalveRaActivateActivity.class);
      context.startActivity(intent);
      // getActivity is null once the fragment is detached. In that case the new screen still
      // opens, but nothing is finished.
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

   }
}
