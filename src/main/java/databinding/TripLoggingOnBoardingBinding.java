/*
 * Holds the activity_trip_logging_onboarding root, a LinearLayout, and its CenteredToolbar. The
 * constructor stores both views as given, and getRoot returns the LinearLayout typed as View.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.CenteredToolbar;

/** View binding of layout activity_trip_logging_onboarding: the root and the views its users read. */
public final class TripLoggingOnBoardingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CenteredToolbar toolbarTalveRaOnBoarding;

  public TripLoggingOnBoardingBinding(@NonNull LinearLayout rootView,
      @NonNull CenteredToolbar toolbarTalveRaOnBoarding) {
    this.rootView = rootView;
    this.toolbarTalveRaOnBoarding = toolbarTalveRaOnBoarding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
