/*
 * Holds the empty-state views of a route search, a loading indicator image and a no-results
 * container, under a root view set at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class RouteSearchEmptyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * An ImageView, not a ProgressBar, and nothing here animates it.
   */
  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final FrameLayout noResultsContainer;

  public RouteSearchEmptyBinding(@NonNull View rootView,
      @NonNull ImageView loadingIndicator,
      @NonNull FrameLayout noResultsContainer) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.noResultsContainer = noResultsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
