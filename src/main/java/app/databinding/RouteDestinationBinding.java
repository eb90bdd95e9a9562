package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class RouteDestinationBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView remainingTimeText;

  @NonNull
  public final TextView descriptionText;

  public RouteDestinationBinding(@NonNull View rootView,
      @NonNull TextView remainingTimeText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.remainingTimeText = remainingTimeText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
