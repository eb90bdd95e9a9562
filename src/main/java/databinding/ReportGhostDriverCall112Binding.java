/*
 * Holds the views of a report dialog: a FrameLayout touch area for going back, two MultiButtons
 * for calling and closing, and an icon image. The constructor stores the five views as given, and
 * getRoot returns the root typed as View.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding: the root and the views its users read. */
public final class ReportGhostDriverCall112Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The back control is a FrameLayout touch area rather than a button, so click handling is set on
   * this container.
   */
  @NonNull
  public final FrameLayout reportBackTouchArea;

  @NonNull
  public final MultiButton reportBtnCall;

  @NonNull
  public final MultiButton reportBtnClose;

  @NonNull
  public final ImageView reportImgIcon;

  public ReportGhostDriverCall112Binding(@NonNull View rootView,
      @NonNull FrameLayout reportBackTouchArea,
      @NonNull MultiButton reportBtnCall,
      @NonNull MultiButton reportBtnClose,
      @NonNull ImageView reportImgIcon) {
    this.rootView = rootView;
    this.reportBackTouchArea = reportBackTouchArea;
    this.reportBtnCall = reportBtnCall;
    this.reportBtnClose = reportBtnClose;
    this.reportImgIcon = reportImgIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
