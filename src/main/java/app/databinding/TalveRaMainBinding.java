package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.CenteredToolbar;

/** View binding of layout activity_trip_logging_main: the root and the views its users read. */
public final class TalveRaMainBinding implements ViewBinding {
  @NonNull
  public final NightmodeConstraintLayout rootView;

  @NonNull
  public final CenteredToolbar talveRaToolbar;

  @NonNull
  public final FrameLayout contentView;

  /** The toolbar under the name the trips tabs use for the layout that holds the screen's action image (its icon). */
  @NonNull
  public final CenteredToolbar imageLayout;

  public TalveRaMainBinding(@NonNull NightmodeConstraintLayout rootView,
      @NonNull CenteredToolbar talveRaToolbar,
      @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.talveRaToolbar = talveRaToolbar;
    this.contentView = contentView;
    this.imageLayout = talveRaToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
