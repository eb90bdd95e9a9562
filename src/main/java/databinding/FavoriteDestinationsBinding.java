/*
 * Inflates or wraps the favourite-destinations layout and finds its list by id. Both inflate
 * overloads inflate without attaching, add the root to the parent only when asked, and pass it to
 * bind. bind looks up the RecyclerView and builds the binding, and a missing view ends in the
 * NullPointerException built by missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout favorite_destinations: the root and the views its users read. */
public final class FavoriteDestinationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView favoriteDestinationsRecyclerView;

  public FavoriteDestinationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView favoriteDestinationsRecyclerView) {
    this.rootView = rootView;
    this.favoriteDestinationsRecyclerView = favoriteDestinationsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteDestinationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false, and the addView below attaches only when asked.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.favorite_destinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static FavoriteDestinationsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.favoriteDestinationsRecyclerView;
    RecyclerView favoriteDestinationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (favoriteDestinationsRecyclerView == null) {
      // There is one required id here, so a missing list is the only way bind can fail this way.
      throw missing(rootView, id);
    }
    // The cast expects the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new FavoriteDestinationsBinding((LinearLayout) rootView, favoriteDestinationsRecyclerView);
  }

  private static NullPointerException missing(View rootView, int id) {
    // getResourceName gives the id in its package:type/name form, so the message names the view
    // that was missing rather than a bare number.
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
