/*
 * Holds the views of the view_report_with_direction layout: a report icon and type text, a back
 * touch area, a send MultiButton with its own touch area, and two direction choices, own and
 * other. Each direction choice is built the same way from four fields: an outer FrameLayout, an
 * inner LinearLayout, an image and a text. The constructor stores the fourteen arguments
 * unchanged.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout view_report_with_direction: the root and the views its users read. */
public final class ReportWithDirectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout reportBackTouchArea;

  @NonNull
  public final MultiButton reportBtnSend;

  @NonNull
  public final FrameLayout reportBtnSendTouchArea;

  /**
   * Outer FrameLayout of the other-direction choice; its image, inner layout and text are the
   * three fields that follow.
   */
  @NonNull
  public final FrameLayout reportDirectionOther;

  @NonNull
  public final ImageView reportDirectionOtherImg;

  @NonNull
  public final LinearLayout reportDirectionOtherInner;

  @NonNull
  public final TextView reportDirectionOtherTxt;

  /**
   * Outer FrameLayout of the own-direction choice, built like the other-direction group.
   */
  @NonNull
  public final FrameLayout reportDirectionOwn;

  @NonNull
  public final ImageView reportDirectionOwnImg;

  @NonNull
  public final LinearLayout reportDirectionOwnInner;

  @NonNull
  public final TextView reportDirectionOwnTxt;

  @NonNull
  public final ImageView reportImgIcon;

  @NonNull
  public final TextView reportTypeText;

  /**
   * Several parameters share a type (four FrameLayouts, three ImageViews, three TextViews, two
   * LinearLayouts), so swapping two of them compiles; argument order alone decides which field
   * gets which view.
   */
  public ReportWithDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout reportBackTouchArea,
      @NonNull MultiButton reportBtnSend,
      @NonNull FrameLayout reportBtnSendTouchArea,
      @NonNull FrameLayout reportDirectionOther,
      @NonNull ImageView reportDirectionOtherImg,
      @NonNull LinearLayout reportDirectionOtherInner,
      @NonNull TextView reportDirectionOtherTxt,
      @NonNull FrameLayout reportDirectionOwn,
      @NonNull ImageView reportDirectionOwnImg,
      @NonNull LinearLayout reportDirectionOwnInner,
      @NonNull TextView reportDirectionOwnTxt,
      @NonNull ImageView reportImgIcon,
      @NonNull TextView reportTypeText) {
    this.rootView = rootView;
    this.reportBackTouchArea = reportBackTouchArea;
    this.reportBtnSend = reportBtnSend;
    this.reportBtnSendTouchArea = reportBtnSendTouchArea;
    this.reportDirectionOther = reportDirectionOther;
    this.reportDirectionOtherImg = reportDirectionOtherImg;
    this.reportDirectionOtherInner = reportDirectionOtherInner;
    this.reportDirectionOtherTxt = reportDirectionOtherTxt;
    this.reportDirectionOwn = reportDirectionOwn;
    this.reportDirectionOwnImg = reportDirectionOwnImg;
    this.reportDirectionOwnInner = reportDirectionOwnInner;
    this.reportDirectionOwnTxt = reportDirectionOwnTxt;
    this.reportImgIcon = reportImgIcon;
    this.reportTypeText = reportTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
