/*
 * Callback registered by Hilt_TalveRaActivateActivity that calls the activity's inject() once a
 * context is available. The injected flag inside inject() makes repeat calls harmless.
 */
package nl.talririx.features.talvera.activation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TalveRaActivateContextListener implements OnContextAvailableListener {
   public final Hilt_TalveRaActivateActivity activity;

   public TalveRaActivateContextListener(Hilt_TalveRaActivateActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context instance) {
      this.activity.inject();
   }
}
