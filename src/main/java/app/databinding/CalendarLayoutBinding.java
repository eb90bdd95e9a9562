package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.CalendarView;

/**
 * Holds the views of one inflated layout. All fields are final, so a binding keeps the same view
 * instances for its whole life.
 */
public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ComposeView compose;

  public CalendarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendar, @NonNull ComposeView compose) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.compose = compose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
