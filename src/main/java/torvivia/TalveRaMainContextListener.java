/*
 * Links injection to the activity lifecycle. Each time a context becomes available, it calls
 * inject on the stored Hilt base activity; the context argument is ignored.
 */
package torvivia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.talvera.main.Hilt_TalveRaMainActivity;

public final class TalveRaMainContextListener implements OnContextAvailableListener {
   public final Hilt_TalveRaMainActivity activity;

   public TalveRaMainContextListener(Hilt_TalveRaMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.inject();
   }
}
