/*
 * Wraps the search bar's frame and its edit field so callers reach both without lookups. bind is
 * the only factory here: it finds the field under the given root by id and builds the binding,
 * failing at once when the layout lacks it.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of the destination search bar: its frame and the search field. */
public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText searchEditText;

  public SearchLayoutBinding(@NonNull FrameLayout rootView, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.searchEditText;
    EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
    if (searchEditText == null) {
      // The message gives the absent id by its full resource name, which ends in searchEditText,
      // so a layout mismatch points straight at the view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException here, after the field was found.
    return new SearchLayoutBinding((FrameLayout) rootView, searchEditText);
  }
}
