package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/** View binding of layout list_item_link_contacts: the root and the views its users read. */
public final class ListItemVehicleProfileBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final View check;

  @NonNull
  public final TextView profileDescription;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final NightmodeTextView profileTitle;

  public ListItemVehicleProfileBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull View check,
      @NonNull TextView profileDescription,
      @NonNull ImageView profileIcon,
      @NonNull NightmodeTextView profileTitle) {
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
