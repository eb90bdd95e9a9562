package app.databinding;

import android.view.View;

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

    public CalendarBinding(@NonNull ConstraintLayout root, @NonNull CalendarView calendar) {
        this.root = root;
        this.calendar = calendar;
    }

}
