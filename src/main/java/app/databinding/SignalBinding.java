package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_fmx_signal: the root and the views its users read. */
public final class SignalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View largeIncludeBinding;

  @NonNull
  public final View smallIncludeBinding;

  @NonNull
  public final View largeInclude;

  public SignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View largeIncludeBinding,
      @NonNull View smallIncludeBinding,
      @NonNull View largeInclude) {
    this.rootView = rootView;
    this.largeIncludeBinding = largeIncludeBinding;
    this.smallIncludeBinding = smallIncludeBinding;
    this.largeInclude = largeInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
