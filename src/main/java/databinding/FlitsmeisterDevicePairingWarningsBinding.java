/*
 * Holds the pairing warnings screen's views in final fields set once by the constructor. These are
 * a close click area, a next button and four images, one for each warning kind named by its field.
 * getRoot returns the root as a View.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_talririx_device_pairing_warnings: the root and the views its users read. */
public final class FlitsmeisterDevicePairingWarningsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The close area is typed as a plain View, so any click listener is set through View's own API.
   */
  @NonNull
  public final View closeClickArea;

  /**
   * Held as AppCompatButton, the compat widget type, rather than the platform Button, so compat
   * methods are reachable without a cast.
   */
  @NonNull
  public final AppCompatButton pairingWarningsNextButton;

  /**
   * The four play images share one type and sit side by side in the constructor, so their argument
   * order must match the fields exactly.
   */
  @NonNull
  public final ImageView playEmergencyVehiclesButton;

  @NonNull
  public final ImageView playIncidentButton;

  @NonNull
  public final ImageView playSpeedTrapButton;

  @NonNull
  public final ImageView playTrafficJamButton;

  public FlitsmeisterDevicePairingWarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closeClickArea,
      @NonNull AppCompatButton pairingWarningsNextButton,
      @NonNull ImageView playEmergencyVehiclesButton,
      @NonNull ImageView playIncidentButton,
      @NonNull ImageView playSpeedTrapButton,
      @NonNull ImageView playTrafficJamButton) {
    this.rootView = rootView;
    this.closeClickArea = closeClickArea;
    this.pairingWarningsNextButton = pairingWarningsNextButton;
    this.playEmergencyVehiclesButton = playEmergencyVehiclesButton;
    this.playIncidentButton = playIncidentButton;
    this.playSpeedTrapButton = playSpeedTrapButton;
    this.playTrafficJamButton = playTrafficJamButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
