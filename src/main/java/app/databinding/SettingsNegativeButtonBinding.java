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

  public SettingsNegativeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtPrimary) {
    this.rootView = rootView;
    this.txtPrimary = txtPrimary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
