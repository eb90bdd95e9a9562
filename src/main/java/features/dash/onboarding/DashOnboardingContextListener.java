/*
 * Listens for the onboarding activity's context becoming available and then runs its Hilt
 * component setup. The activity's injected flag ensures the setup runs at most once per activity.
 */
package features.dash.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import nl.talririx.features.dash.onboarding.DashOnboardingActivity;
import nl.talririx.features.dash.onboarding.Hilt_DashOnboardingActivity;

public final class DashOnboardingContextListener implements OnContextAvailableListener {
  public final Hilt_DashOnboardingActivity activity;

  public DashOnboardingContextListener(Hilt_DashOnboardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_DashOnboardingActivity hiltActivity = this.activity;
    // Inject only once, the first time a context becomes available.
    if (!hiltActivity.injected) {
      // The flag is set before the component is fetched, so later context callbacks skip this
      // block.
      hiltActivity.injected = true;
      // These casts throw ClassCastException if the component or activity is of another type.
      DashOnboardingActivity_GeneratedInjector injector = (DashOnboardingActivity_GeneratedInjector) hiltActivity.generatedComponent();
      DashOnboardingActivity dashOnboardingActivity = (DashOnboardingActivity) hiltActivity;
      // Calling getClass throws NullPointerException when the component is null.
      injector.getClass();
    } 
  }
}
