package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.features.hud.views.custom.HUDToastView;
import nl.talririx.views.SimpleProgressBar;

/** View binding of layout activity_hud: the root and the views its users read. */
public final class HudBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleProgressBar backgroundProgress;

  @NonNull
  public final View speedSign;

  @NonNull
  public final View roadInfo;

  @NonNull
  public final View navigationGuideline;

  @NonNull
  public final TextView navigationTest;

  @NonNull
  public final FrameLayout detailPanel;

  @NonNull
  public final TextView reportTest;

  @NonNull
  public final TextView reportTestProgress;

  @NonNull
  public final TextView reportTestThanks;

  @NonNull
  public final TextView reportTestVerify;

  @NonNull
  public final View maxSpeed;

  @NonNull
  public final View speedGuideline;

  @NonNull
  public final LinearLayout testContainer;

  @NonNull
  public final HUDToastView toast;

  @NonNull
  public final TextView toastTest;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View gauge;

  @NonNull
  public final View hide;

  @NonNull
  public final View indicators;

  @NonNull
  public final View postDelayed;

  @NonNull
  public final View primarySpeed;

  @NonNull
  public final View secondarySpeed;

  @NonNull
  public final FrameLayout speedLimitToggleContainer;

  @NonNull
  public final View speedLimitToggleFullScreenTablet;

  @NonNull
  public final HudSpeedPanelBinding speedPanel;

  public HudBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleProgressBar backgroundProgress,
      @NonNull View speedSign,
      @NonNull View roadInfo,
      @NonNull View navigationGuideline,
      @NonNull TextView navigationTest,
      @NonNull FrameLayout detailPanel,
      @NonNull TextView reportTest,
      @NonNull TextView reportTestProgress,
      @NonNull TextView reportTestThanks,
      @NonNull TextView reportTestVerify,
      @NonNull View maxSpeed,
      @NonNull View speedGuideline,
      @NonNull LinearLayout testContainer,
      @NonNull HUDToastView toast,
      @NonNull TextView toastTest,
      @NonNull FrameLayout container,
      @NonNull View gauge,
      @NonNull View hide,
      @NonNull View indicators,
      @NonNull View postDelayed,
      @NonNull View primarySpeed,
      @NonNull View secondarySpeed,
      @NonNull FrameLayout speedLimitToggleContainer,
      @NonNull View speedLimitToggleFullScreenTablet,
      @NonNull HudSpeedPanelBinding speedPanel) {
    this.rootView = rootView;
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
    this.container = container;
    this.gauge = gauge;
    this.hide = hide;
    this.indicators = indicators;
    this.postDelayed = postDelayed;
    this.primarySpeed = primarySpeed;
    this.secondarySpeed = secondarySpeed;
    this.speedLimitToggleContainer = speedLimitToggleContainer;
    this.speedLimitToggleFullScreenTablet = speedLimitToggleFullScreenTablet;
    this.speedPanel = speedPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
