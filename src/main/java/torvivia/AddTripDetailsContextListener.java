/*
 * Links injection to the activity lifecycle. Each time a context becomes available, it calls
 * inject on the stored Hilt base activity; the context argument is not used.
 */
package torvivia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.talvera.main.Hilt_AddTripDetailsActivity;

public final class AddTripDetailsContextListener implements OnContextAvailableListener {
   public final Hilt_AddTripDetailsActivity activity;

   public AddTripDetailsContextListener(Hilt_AddTripDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}
