package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.SearchLayout;

/**
 * A search screen with a search layout, a calendar and included bindings.
 */
public final class SearchScreenBinding implements ViewBinding {
    @NonNull public final NightmodeConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final SingleButtonBinding buttonBinding;
    @NonNull public final CalendarLayoutBinding resultsBinding;
    @NonNull public final CalendarBinding calendarBinding;
    @NonNull public final SearchLayout searchLayout;

    /**
     * Three nested bindings are passed before the search layout, in an order that differs from the
     * fields. Their views are reached through each binding, not from root.
     */
    public SearchScreenBinding(@NonNull NightmodeConstraintLayout root, @NonNull CalendarBinding calendarBinding, @NonNull SingleButtonBinding buttonBinding, @NonNull CalendarLayoutBinding resultsBinding, @NonNull SearchLayout searchLayout) {
        this.root = root;
        this.calendarBinding = calendarBinding;
        this.buttonBinding = buttonBinding;
        this.resultsBinding = resultsBinding;
        this.searchLayout = searchLayout;
    }

}
