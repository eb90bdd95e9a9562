/*
 * Inflates and binds a destination search layout: a close icon, a result list, a no-result area,
 * an included search layout, a loader and a view named windowToken. bind looks up six children by
 * id, wraps the search layout's FrameLayout in a nested SearchLayoutBinding, and passes everything
 * to the constructor. inflate feeds bind the freshly inflated root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout fragment_talvera_destination: the root and the views its users read. */
public final class FragmentTalveraDestinationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView navigateToRecyclerView;

  /**
   * Typed as a FrameLayout and looked up as one in bind.
   */
  @NonNull
  public final FrameLayout noResultTextView;

  /**
   * Built in bind by SearchLayoutBinding.bind on the FrameLayout found under R.id.searchLayout.
   */
  @NonNull
  public final SearchLayoutBinding searchLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Looked up as a plain View, so any widget under that id passes the check.
   */
  @NonNull
  public final View windowToken;

  public FragmentTalveraDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon,
      @NonNull RecyclerView navigateToRecyclerView,
      @NonNull FrameLayout noResultTextView,
      @NonNull SearchLayoutBinding searchLayout,
      @NonNull ProgressBar loader,
      @NonNull View windowToken) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.navigateToRecyclerView = navigateToRecyclerView;
    this.noResultTextView = noResultTextView;
    this.searchLayout = searchLayout;
    this.loader = loader;
    this.windowToken = windowToken;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalveraDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalveraDestinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. The parent,
    // if there is one, only shapes LayoutParams and is attached to below.
    View root = inflater.inflate(R.layout.fragment_talvera_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static FragmentTalveraDestinationBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.closeIcon;
    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
    if (closeIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.navigateToRecyclerView;
    RecyclerView navigateToRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (navigateToRecyclerView == null) {
      throw missing(rootView, id);
    }
    id = R.id.noResultTextView;
    FrameLayout noResultTextView = ViewBindings.findChildViewById(rootView, id);
    if (noResultTextView == null) {
      throw missing(rootView, id);
    }
    id = R.id.searchLayout;
    // Held as a FrameLayout here and wrapped only at construction, so if SearchLayoutBinding.bind
    // throws, no binding is built.
    FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
    if (searchLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.loader;
    ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      throw missing(rootView, id);
    }
    id = R.id.windowToken;
    View windowToken = ViewBindings.findChildViewById(rootView, id);
    if (windowToken == null) {
      throw missing(rootView, id);
    }
    // The nested binding is made last, after every required view has been found. The root cast
    // throws ClassCastException if the root is not a LinearLayout.
    return new FragmentTalveraDestinationBinding((LinearLayout) rootView, closeIcon, navigateToRecyclerView, noResultTextView, SearchLayoutBinding.bind(searchLayout), loader, windowToken);
  }

  /**
   * Returns the exception for bind to throw, naming the id by its resource name.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
