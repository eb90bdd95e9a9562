package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_settings_negative_button: the root and the views its users read. */
public final class SettingsNegativeButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtPrimary;

  /** The button's label, as the trip-logging settings name it (= txtPrimary). */
  @NonNull
  public final TextView title;

  public SettingsNegativeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPrimary) {
    this.rootView = rootView;
    this.txtPrimary = txtPrimary;
    this.title = txtPrimary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
