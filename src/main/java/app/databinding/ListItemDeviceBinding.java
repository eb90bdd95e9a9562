/*
 * Covers a device list row under a night-mode constraint layout root. The row has a title, an
 * image, a battery container and icon, connection, firmware and serial number views, and an
 * update-needed text. It only stores the ten views it is given; callers construct it with views
 * they found, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemDeviceBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final LinearLayout batteryContainer;

  @NonNull
  public final ImageView batteryIcon;

  /**
   * deviceBattery, deviceConnected, firmwareVersion and serialNumber are typed only as View, so
   * setting text on any of them needs a cast by the caller.
   */
  @NonNull
  public final View deviceBattery;

  @NonNull
  public final View deviceConnected;

  @NonNull
  public final TextView deviceTitle;

  @NonNull
  public final View firmwareVersion;

  @NonNull
  public final ImageView fmOneImage;

  @NonNull
  public final View serialNumber;

  @NonNull
  public final TextView updateNeededText;

  /**
   * After the root, the parameters follow the field order. Several share the type View, so mixing
   * up two of those arguments compiles but binds the wrong views.
   */
  public ListItemDeviceBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull LinearLayout batteryContainer,
      @NonNull ImageView batteryIcon,
      @NonNull View deviceBattery,
      @NonNull View deviceConnected,
      @NonNull TextView deviceTitle,
      @NonNull View firmwareVersion,
      @NonNull ImageView fmOneImage,
      @NonNull View serialNumber,
      @NonNull TextView updateNeededText) {
    this.rootView = rootView;
    this.batteryContainer = batteryContainer;
    this.batteryIcon = batteryIcon;
    this.deviceBattery = deviceBattery;
    this.deviceConnected = deviceConnected;
    this.deviceTitle = deviceTitle;
    this.firmwareVersion = firmwareVersion;
    this.fmOneImage = fmOneImage;
    this.serialNumber = serialNumber;
    this.updateNeededText = updateNeededText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
