package app.databinding;

import android.view.View;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class ListItemTripBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final NightmodeTextView destinationTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final NightmodeTextView startingPointTextView;

  @NonNull
  public final View root;

  @NonNull
  public final NightmodeTextView tripDistanceTextView;

  @NonNull
  public final LinearLayout tripLabelContainer;

  @NonNull
  public final NightmodeTextView tripTimeTextView;

  public ListItemTripBinding(@NonNull View rootView,
      @NonNull NightmodeTextView destinationTextView,
      @NonNull ImageView iconImageView,
      @NonNull NightmodeTextView startingPointTextView,
      @NonNull View root,
      @NonNull NightmodeTextView tripDistanceTextView,
      @NonNull LinearLayout tripLabelContainer,
      @NonNull NightmodeTextView tripTimeTextView) {
    this.rootView = rootView;
    this.destinationTextView = destinationTextView;
    this.iconImageView = iconImageView;
    this.startingPointTextView = startingPointTextView;
    this.root = root;
    this.tripDistanceTextView = tripDistanceTextView;
    this.tripLabelContainer = tripLabelContainer;
    this.tripTimeTextView = tripTimeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
