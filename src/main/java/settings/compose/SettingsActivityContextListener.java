/*
 * Performs the activity's one-time dependency injection when its context first becomes available,
 * guarded by the activity's injected flag.
 */
package settings.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.controllers.activities.settings.Hilt_SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;

public final class SettingsActivityContextListener implements OnContextAvailableListener {
   public final Hilt_SettingsActivity activity;

   public SettingsActivityContextListener(Hilt_SettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      Hilt_SettingsActivity activity = this.activity;
      if(!activity.injected) {
         // The flag is set before the component is fetched, so later context callbacks skip this
         // block even if the casts below throw.
         activity.injected = true;
         SettingsActivityInjector injector = (SettingsActivityInjector)activity.generatedComponent();
         SettingsActivity settingsActivity = (SettingsActivity)activity;
         injector.getClass();
      }

   }
}
