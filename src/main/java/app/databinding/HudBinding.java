/*
 * Holds the views of a head-up display screen: speed sign, road info, detail panel and max speed
 * as nested bindings, plus guidelines, a progress bar, a toast view and a set of test text views
 * in a container. The constructor stores each argument as given. The nested bindings arrive
 * already built, so their inner views are reached through them. getRoot returns rootLayout, which
 * takes the place that rootView holds in the other bindings here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.features.hud.views.custom.HUDToastView;
import nl.talririx.views.SimpleProgressBar;

/** View binding of layout activity_hud, built by HUDActivity.inflateBinding. */
public final class HudBinding implements ViewBinding {
  /**
   * Named rootLayout, not rootView, so code that expects a rootView field must use getRoot or this
   * name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleProgressBar backgroundProgress;

  @NonNull
  public final SpeedSignBinding speedSign;

  @NonNull
  public final RoadInfoBinding roadInfo;

  @NonNull
  public final View navigationGuideline;

  @NonNull
  public final TextView navigationTest;

  @NonNull
  public final DetailPanelBinding detailPanel;

  /**
   * The report test views and the navigation and toast tests are plain TextViews kept beside the
   * display's own views.
   */
  @NonNull
  public final TextView reportTest;

  @NonNull
  public final TextView reportTestProgress;

  @NonNull
  public final TextView reportTestThanks;

  @NonNull
  public final TextView reportTestVerify;

  @NonNull
  public final MaxSpeedBinding maxSpeed;

  @NonNull
  public final View speedGuideline;

  @NonNull
  public final LinearLayout testContainer;

  /**
   * This is the custom toast view, separate from the toastTest text view.
   */
  @NonNull
  public final HUDToastView toast;

  @NonNull
  public final TextView toastTest;

  public HudBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleProgressBar backgroundProgress,
      @NonNull SpeedSignBinding speedSign,
      @NonNull RoadInfoBinding roadInfo,
      @NonNull View navigationGuideline,
      @NonNull TextView navigationTest,
      @NonNull DetailPanelBinding detailPanel,
      @NonNull TextView reportTest,
      @NonNull TextView reportTestProgress,
      @NonNull TextView reportTestThanks,
      @NonNull TextView reportTestVerify,
      @NonNull MaxSpeedBinding maxSpeed,
      @NonNull View speedGuideline,
      @NonNull LinearLayout testContainer,
      @NonNull HUDToastView toast,
      @NonNull TextView toastTest) {
    this.rootLayout = rootLayout;
    this.backgroundProgress = backgroundProgress;
    this.speedSign = speedSign;
    this.roadInfo = roadInfo;
    this.navigationGuideline = navigationGuideline;
    this.navigationTest = navigationTest;
    this.detailPanel = detailPanel;
    this.reportTest = reportTest;
    this.reportTestProgress = reportTestProgress;
    this.reportTestThanks = reportTestThanks;
    this.reportTestVerify = reportTestVerify;
    this.maxSpeed = maxSpeed;
    this.speedGuideline = speedGuideline;
    this.testContainer = testContainer;
    this.toast = toast;
    this.toastTest = toastTest;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootLayout, since this binding has no rootView field.
    return rootLayout;
  }
}
