/*
 * Holds the views of one vehicle profile row. The constructor stores them as final fields, and
 * getRoot hands back the night-mode root to whatever hosts the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout list_item_vehicle_profile: the root and the views its users read. */
public final class ListItemVehicleProfileBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final View check;

  /**
   * May be null, unlike check and profileIcon, so every caller must test it before setting text.
   */
  @Nullable
  public final TextView profileDescription;

  @NonNull
  public final TextView profileIcon;

  /**
   * Also nullable: test it before use, just as for profileDescription.
   */
  @Nullable
  public final NightmodeTextView profileTitle;

  public ListItemVehicleProfileBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull View check,
      @Nullable TextView profileDescription,
      @NonNull TextView profileIcon,
      @Nullable NightmodeTextView profileTitle) {
    this.rootView = rootView;
    this.check = check;
    this.profileDescription = profileDescription;
    this.profileIcon = profileIcon;
    this.profileTitle = profileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
