/*
 * Finds and holds a search bar's microphone view, bounds view and placeholder text under a
 * ConstraintLayout root. bind looks up each one by id inside a labeled block: success returns from
 * inside the block, and any miss breaks out to one shared throw that reports the id assigned last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import rge.tech.usuarios.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View microphoneView;

  @NonNull
  public final View searchBoundsView;

  @NonNull
  public final TextView searchPlaceholder;

  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull View microphoneView,
      @NonNull View searchBoundsView, @NonNull TextView searchPlaceholder) {
    this.rootView = rootView;
    this.microphoneView = microphoneView;
    this.searchBoundsView = searchBoundsView;
    this.searchPlaceholder = searchPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Breaking out skips the return, so the code after the block runs only on failure. At that
    // point id still holds whichever lookup just returned null; for example, a missing
    // searchBounds leaves R.id.searchBounds in it.
    missingId: {
      id = R.id.microphone;
      View microphoneView = ViewBindings.findChildViewById(rootView, id);
      if (microphoneView == null) {
        break missingId;
      }

      id = R.id.searchBounds;
      View searchBoundsView = ViewBindings.findChildViewById(rootView, id);
      if (searchBoundsView == null) {
        break missingId;
      }

      id = R.id.searchPlaceHolder;
      TextView searchPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (searchPlaceholder == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new SearchBarBinding((ConstraintLayout) rootView, microphoneView, searchBoundsView,
          searchPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
