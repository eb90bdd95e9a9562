package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_fmx_signal: the root and the views its users read. */
public final class SignalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The signal's large form (a new signal) and its small form (after it collapses). */
  @NonNull
  public final LargeIncludeBinding largeInclude;

  @NonNull
  public final SmallIncludeBinding smallInclude;

  public SignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeIncludeBinding largeInclude,
      @NonNull SmallIncludeBinding smallInclude) {
    this.rootView = rootView;
    this.largeInclude = largeInclude;
    this.smallInclude = smallInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
