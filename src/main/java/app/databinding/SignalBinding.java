package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout view_fmx_signal: the root and its two included signal layouts. */
public final class SignalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LargeIncludeBinding largeInclude;

  @NonNull
  public final SmallIncludeBinding smallInclude;

  /** The large report layout under the name the signal's reset reads (= largeInclude). */
  @NonNull
  public final LargeIncludeBinding reportLayout;

  /** The small alert under the name the signal's draw listener reads (= smallInclude). */
  @NonNull
  public final SmallIncludeBinding alertViewHolder;

  public SignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LargeIncludeBinding largeInclude,
      @NonNull SmallIncludeBinding smallInclude) {
    this.rootView = rootView;
    this.largeInclude = largeInclude;
    this.smallInclude = smallInclude;
    this.reportLayout = largeInclude;
    this.alertViewHolder = smallInclude;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
