/*
 * Wraps a ConstraintLayout that holds a CalendarView and a ComposeView. It is built either
 * directly through the constructor or by bind, which finds both children by resource id. Two extra
 * getters return the same two views under other names, so callers using either naming reach one
 * shared instance.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.CalendarView;

public final class CalendarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ComposeView compose;

  /** The date picker and the list's compose view, as the speed-trap history list names them. */
  @NonNull
  public CalendarView getDateContainer() {
    return calendar;
  }

  @NonNull
  public ComposeView getPribeTraList() {
    return compose;
  }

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

  /** Looks up the views of layout calendar_layout by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static CalendarLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so a failure hands missing the id of the view just
    // looked up.
    int id;
    id = R.id.calendar;
    CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
    if (calendar == null) {
      throw missing(rootView, id);
    }
    id = R.id.compose;
    ComposeView compose = ViewBindings.findChildViewById(rootView, id);
    if (compose == null) {
      throw missing(rootView, id);
    }
    // The cast assumes the layout's root is a ConstraintLayout. Any other root type ends in
    // ClassCastException here, after both lookups have already succeeded.
    return new CalendarLayoutBinding((ConstraintLayout) rootView, calendar, compose);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
