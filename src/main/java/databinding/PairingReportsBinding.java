/*
 * Holds the views of the device pairing reports screen. These are a back touch area, an included
 * display layout kept as its own binding, icon and text pairs for incidents and speed traps, and
 * three instruction views typed only as View. There are also a guideline, a glow image, a next
 * button and a thank-you overlay with its texts. The constructor stores all seventeen arguments
 * unchanged, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.databinding.IncludedLayoutBinding;

/** View binding of layout fragment_talririx_device_pairing_reports: the root and the views its users read. */
public final class PairingReportsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View backClickArea;

  /**
   * fmTwoDisplayInclude is a nested binding, not a View, so the included layout's views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludedLayoutBinding fmTwoDisplayInclude;

  @NonNull
  public final ImageView glow;

  /**
   * guideline and the three instruction fields are typed as plain View, so callers get only View
   * methods on them unless they cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final ImageView incidentIcon;

  @NonNull
  public final TextView incidentText;

  @NonNull
  public final View instructionBottom;

  @NonNull
  public final View instructionCenter;

  @NonNull
  public final View instructionTop;

  @NonNull
  public final AppCompatButton pairingReportNextButton;

  @NonNull
  public final TextView paringReportInstructions;

  @NonNull
  public final ImageView speedTrapIcon;

  @NonNull
  public final TextView speedTrapText;

  /**
   * thankYouOverlay, thankYouTextView and thumbsUp are separate fields; changing the overlay's
   * visibility leaves each text's own visibility setting as it was.
   */
  @NonNull
  public final View thankYouOverlay;

  @NonNull
  public final TextView thankYouTextView;

  @NonNull
  public final TextView thumbsUp;

  /**
   * Many parameters share a type, such as the three plain Views, the TextViews and the ImageViews,
   * so swapping two of them compiles; argument order alone decides which field gets which view.
   */
  public PairingReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backClickArea,
      @NonNull IncludedLayoutBinding fmTwoDisplayInclude,
      @NonNull ImageView glow,
      @NonNull View guideline,
      @NonNull ImageView incidentIcon,
      @NonNull TextView incidentText,
      @NonNull View instructionBottom,
      @NonNull View instructionCenter,
      @NonNull View instructionTop,
      @NonNull AppCompatButton pairingReportNextButton,
      @NonNull TextView paringReportInstructions,
      @NonNull ImageView speedTrapIcon,
      @NonNull TextView speedTrapText,
      @NonNull View thankYouOverlay,
      @NonNull TextView thankYouTextView,
      @NonNull TextView thumbsUp) {
    this.rootView = rootView;
    this.backClickArea = backClickArea;
    this.fmTwoDisplayInclude = fmTwoDisplayInclude;
    this.glow = glow;
    this.guideline = guideline;
    this.incidentIcon = incidentIcon;
    this.incidentText = incidentText;
    this.instructionBottom = instructionBottom;
    this.instructionCenter = instructionCenter;
    this.instructionTop = instructionTop;
    this.pairingReportNextButton = pairingReportNextButton;
    this.paringReportInstructions = paringReportInstructions;
    this.speedTrapIcon = speedTrapIcon;
    this.speedTrapText = speedTrapText;
    this.thankYouOverlay = thankYouOverlay;
    this.thankYouTextView = thankYouTextView;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
