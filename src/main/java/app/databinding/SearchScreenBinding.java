/*
 * Binds the search_screen layout: a NightmodeConstraintLayout root holding a SearchLayout and
 * three included sub-layouts, each wrapped in its own binding. inflate creates the view tree and
 * hands it to bind, which finds each include by id and delegates to that include's own bind. A
 * missing view inside an include therefore fails there, with its own id. The getters return the
 * same objects as the fields, under the names the list screen uses.
 */
package app.databinding;

import android.view.View;
import rge.tech.usuarios.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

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

    /** The speed-trap history list's names for the parts: the list with its date picker (results). */
    @NonNull public CalendarLayoutBinding getListView() { return resultsBinding; }
    /** The empty state, with its own date picker. */
    @NonNull public CalendarBinding getEmptyListView() { return calendarBinding; }
    /** The error state with its retry button. */
    @NonNull public SingleButtonBinding getErrorView() { return buttonBinding; }
    /** The search bar. */
    @NonNull public SearchLayout getTxtSearch() { return searchLayout; }

    public SearchScreenBinding(@NonNull NightmodeConstraintLayout root, @NonNull CalendarBinding calendarBinding, @NonNull SingleButtonBinding buttonBinding, @NonNull CalendarLayoutBinding resultsBinding, @NonNull SearchLayout searchLayout) {
        this.root = root;
        this.calendarBinding = calendarBinding;
        this.buttonBinding = buttonBinding;
        this.resultsBinding = resultsBinding;
        this.searchLayout = searchLayout;
    }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to inflate; the view is added by hand instead, so inflate
    // returns the layout root itself, which bind casts to NightmodeConstraintLayout.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views of layout search_screen by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which failure is reported when several parts are missing:
    // the calendar include is checked first, then the button, the results and the search bar. id
    // always holds the id just looked up, so the message names that part.
    id = R.id.calendarBinding;
    View calendarBindingView = ViewBindings.findChildViewById(rootView, id);
    if (calendarBindingView == null) {
      throw missing(rootView, id);
    }
    // CalendarBinding.bind casts the found view to ConstraintLayout and checks its calendar child,
    // throwing with that child's id if it is absent.
    CalendarBinding calendarBinding = CalendarBinding.bind(calendarBindingView);
    id = R.id.buttonBinding;
    View buttonBindingView = ViewBindings.findChildViewById(rootView, id);
    if (buttonBindingView == null) {
      throw missing(rootView, id);
    }
    SingleButtonBinding buttonBinding = SingleButtonBinding.bind(buttonBindingView);
    id = R.id.resultsBinding;
    View resultsBindingView = ViewBindings.findChildViewById(rootView, id);
    if (resultsBindingView == null) {
      throw missing(rootView, id);
    }
    CalendarLayoutBinding resultsBinding = CalendarLayoutBinding.bind(resultsBindingView);
    id = R.id.searchLayout;
    SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      throw missing(rootView, id);
    }
    return new SearchScreenBinding((NightmodeConstraintLayout) rootView, calendarBinding, buttonBinding, resultsBinding, searchLayout);
  }

  /**
   * Builds the exception rather than throwing it, so callers write throw missing(...) and the
   * compiler sees each failure path end. getResourceName turns the numeric id into its resource
   * name for the message.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
