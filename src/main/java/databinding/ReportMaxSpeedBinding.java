/*
 * Holds the views of the view_report_maxspeed layout: a speed text with minus and plus controls, a
 * no-limit image, a send MultiButton and a back area. Minus, plus and send each have both a
 * visible view and a separate FrameLayout touch area, so click handling and styling can go on
 * different views. The constructor stores the ten arguments unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.CircleBackgroundImageView;

/** View binding of layout view_report_maxspeed: the root and the views its users read. */
public final class ReportMaxSpeedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * noLimit is an image kept apart from the reportSpeed text; showing one instead of the other is
   * left to callers.
   */
  @NonNull
  public final ImageView noLimit;

  @NonNull
  public final FrameLayout reportBackTouchArea;

  @NonNull
  public final MultiButton reportBtnSend;

  @NonNull
  public final FrameLayout reportBtnSendTouchArea;

  @NonNull
  public final TextView reportSpeed;

  /**
   * This is the visible minus control; its touch area is reportSpeedMinusTouchArea, a different
   * view.
   */
  @NonNull
  public final CircleBackgroundImageView reportSpeedMinus;

  @NonNull
  public final FrameLayout reportSpeedMinusTouchArea;

  @NonNull
  public final CircleBackgroundImageView reportSpeedPlus;

  @NonNull
  public final FrameLayout reportSpeedPlusTouchArea;

  /**
   * The four FrameLayout parameters share a type, so swapping two of them compiles; argument order
   * alone decides which touch area each field holds.
   */
  public ReportMaxSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noLimit,
      @NonNull FrameLayout reportBackTouchArea,
      @NonNull MultiButton reportBtnSend,
      @NonNull FrameLayout reportBtnSendTouchArea,
      @NonNull TextView reportSpeed,
      @NonNull CircleBackgroundImageView reportSpeedMinus,
      @NonNull FrameLayout reportSpeedMinusTouchArea,
      @NonNull CircleBackgroundImageView reportSpeedPlus,
      @NonNull FrameLayout reportSpeedPlusTouchArea) {
    this.rootView = rootView;
    this.noLimit = noLimit;
    this.reportBackTouchArea = reportBackTouchArea;
    this.reportBtnSend = reportBtnSend;
    this.reportBtnSendTouchArea = reportBtnSendTouchArea;
    this.reportSpeed = reportSpeed;
    this.reportSpeedMinus = reportSpeedMinus;
    this.reportSpeedMinusTouchArea = reportSpeedMinusTouchArea;
    this.reportSpeedPlus = reportSpeedPlus;
    this.reportSpeedPlusTouchArea = reportSpeedPlusTouchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
