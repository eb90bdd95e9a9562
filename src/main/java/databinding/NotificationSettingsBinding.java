/*
 * Holds a night-mode LinearLayout root and one settings row for toggling notifications. The
 * constructor stores both views as given, and getRoot returns the root typed as a plain View to
 * satisfy ViewBinding.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

/** View binding: the root and the views its users read. */
public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  public final NightmodeLinearLayout rootView;

  @NonNull
  public final SettingsNormalLayout toggleNotification;

  public NotificationSettingsBinding(@NonNull NightmodeLinearLayout rootView,
      @NonNull SettingsNormalLayout toggleNotification) {
    this.rootView = rootView;
    this.toggleNotification = toggleNotification;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
