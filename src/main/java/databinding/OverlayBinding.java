/*
 * Holds the views of the view_fm_overlay layout: a root and an inner background layout, both
 * NightmodeConstraintLayout, night-mode texts for the current and maximum speed, and two images.
 * The constructor only stores the six views it is given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout view_fm_overlay: the root and the views its users read. */
public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final NightmodeConstraintLayout background;

  @NonNull
  public final NightmodeTextView currentSpeed;

  @NonNull
  public final NightmodeTextView maxSpeed;

  /**
   * noSpeedLimit is an image kept apart from the maxSpeed text; which of the two shows is decided
   * by callers, not here.
   */
  @NonNull
  public final ImageView noSpeedLimit;

  @NonNull
  public final ImageView reportIcon;

  public OverlayBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull NightmodeConstraintLayout background,
      @NonNull NightmodeTextView currentSpeed,
      @NonNull NightmodeTextView maxSpeed,
      @NonNull ImageView noSpeedLimit,
      @NonNull ImageView reportIcon) {
    this.rootView = rootView;
    this.background = background;
    this.currentSpeed = currentSpeed;
    this.maxSpeed = maxSpeed;
    this.noSpeedLimit = noSpeedLimit;
    this.reportIcon = reportIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
