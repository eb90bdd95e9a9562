package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ParkingSettingsNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activeParkingSessionTime;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView txtPrimary;

  /** The session time text under the name the parking time listener writes it by. */
  @NonNull
  public final TextView parkingTimeText;

  public ParkingSettingsNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeParkingSessionTime,
      @NonNull RelativeLayout mainLayout,
      @NonNull TextView txtPrimary) {
    this.rootView = rootView;
    this.activeParkingSessionTime = activeParkingSessionTime;
    this.mainLayout = mainLayout;
    this.txtPrimary = txtPrimary;
    this.parkingTimeText = activeParkingSessionTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
