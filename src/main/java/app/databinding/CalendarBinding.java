package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.CalendarView;

/**
 * A layout holding a calendar view.
 */
public final class CalendarBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * getRoot returns the ConstraintLayout, not the calendar. Code that needs calendar behaviour
     * must go through the calendar field.
     */
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final CalendarView calendar;

    /** The date picker, as the list screens name it. */
    @NonNull public CalendarView getDateContainer() { return calendar; }

    public CalendarBinding(@NonNull ConstraintLayout root, @NonNull CalendarView calendar) {
        this.root = root;
        this.calendar = calendar;
    }

  /** Looks up the views of layout calendar by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static CalendarBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.calendar;
    CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
    if (calendar == null) {
      throw missing(rootView, id);
    }
    return new CalendarBinding((ConstraintLayout) rootView, calendar);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
