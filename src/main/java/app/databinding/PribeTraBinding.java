package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nl.talririx.views.CenteredActionToolbar;

/** View binding of layout activity_flits_history: the root and the views its users read. */
public final class PribeTraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CenteredActionToolbar pribeTraToolbar;

  /** The same view as pribeTraToolbar, under the name some users read. */
  @NonNull
  public final CenteredActionToolbar toolbar;

  public PribeTraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CenteredActionToolbar pribeTraToolbar) {
    this.rootView = rootView;
    this.pribeTraToolbar = pribeTraToolbar;
    this.toolbar = pribeTraToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
