/*
 * Collects the activation flow's view pager, a circle page indicator and an activate-now button
 * under one root as final fields. No lookup happens here: the constructor stores views the caller
 * already has, and getRoot returns that root. Indicator and pager are separate fields, so any link
 * between them is made by the code that uses the binding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.nightmode.NightmodeCirclePageIndicator;

/** View binding: the root and the views its users read. */
public final class TalveRaActivateViewPagerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MultiButton activateNowButton;

  @NonNull
  public final ViewPager activateTripViewPager;

  @NonNull
  public final NightmodeCirclePageIndicator pageIndicator;

  public TalveRaActivateViewPagerBinding(@NonNull View rootView,
      @NonNull MultiButton activateNowButton,
      @NonNull ViewPager activateTripViewPager,
      @NonNull NightmodeCirclePageIndicator pageIndicator) {
    this.rootView = rootView;
    this.activateNowButton = activateNowButton;
    this.activateTripViewPager = activateTripViewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
