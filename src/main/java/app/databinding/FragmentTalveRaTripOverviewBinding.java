/*
 * Inflates and binds a trip overview layout: a banner, a description, a coordinator layout around
 * a swipe-to-refresh list, three progress bars and a button for adding a trip by hand. inflate
 * turns the layout resource into views and hands the root to bind. bind looks up each of the nine
 * children by id in a fixed order and passes them, with the root, to the constructor. A failed
 * lookup ends bind with an exception, so a binding never exists with a missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import rge.tech.usuarios.R;

/** View binding of layout fragment_talve_ra_trip_overview: the root and the views its users read. */
public final class FragmentTalveRaTripOverviewBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting the given root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView talveRaBanner;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * loadingState, loadingIcon and pagingProgress are three distinct lookups of separate progress
   * bars.
   */
  @NonNull
  public final ProgressBar loadingState;

  @NonNull
  public final ProgressBar loadingIcon;

  @NonNull
  public final ProgressBar pagingProgress;

  @NonNull
  public final ImageButton addTripManuallyButton;

  public FragmentTalveRaTripOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView talveRaBanner, @NonNull TextView descriptionTextView, @NonNull CoordinatorLayout coordinator, @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull ProgressBar loadingState, @NonNull ProgressBar loadingIcon, @NonNull ProgressBar pagingProgress, @NonNull ImageButton addTripManuallyButton) {
    this.rootView = rootView;
    this.talveRaBanner = talveRaBanner;
    this.descriptionTextView = descriptionTextView;
    this.coordinator = coordinator;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.recyclerView = recyclerView;
    this.loadingState = loadingState;
    this.loadingIcon = loadingIcon;
    this.pagingProgress = pagingProgress;
    this.addTripManuallyButton = addTripManuallyButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalveRaTripOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent is required when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static FragmentTalveRaTripOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because inflate would then return the parent
    // rather than the layout root, and bind needs the root. The parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_talve_ra_trip_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up the views by id; throws NullPointerException naming the first one missing. */
  @NonNull
  public static FragmentTalveRaTripOverviewBinding bind(@NonNull View rootView) {
    // id is reused for each lookup so that missing reports the id of the lookup that failed. For
    // example, if recyclerView is absent, the banner, description, coordinator and refresh layout
    // are found first; id then holds R.id.recyclerView, and the exception names that resource.
    int id;
    id = R.id.talveRaBanner;
    ImageView talveRaBanner = ViewBindings.findChildViewById(rootView, id);
    if (talveRaBanner == null) {
      throw missing(rootView, id);
    }
    id = R.id.descriptionTextView;
    TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
    if (descriptionTextView == null) {
      throw missing(rootView, id);
    }
    id = R.id.coordinator;
    CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
    if (coordinator == null) {
      throw missing(rootView, id);
    }
    id = R.id.swipeToRefreshLayout;
    SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
    if (swipeToRefreshLayout == null) {
      throw missing(rootView, id);
    }
    id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      throw missing(rootView, id);
    }
    // findChildViewById searches the root's descendants, so these views may sit inside the
    // coordinator or the refresh layout rather than directly under the root.
    id = R.id.loadingState;
    ProgressBar loadingState = ViewBindings.findChildViewById(rootView, id);
    if (loadingState == null) {
      throw missing(rootView, id);
    }
    id = R.id.loadingIcon;
    ProgressBar loadingIcon = ViewBindings.findChildViewById(rootView, id);
    if (loadingIcon == null) {
      throw missing(rootView, id);
    }
    id = R.id.pagingProgress;
    ProgressBar pagingProgress = ViewBindings.findChildViewById(rootView, id);
    if (pagingProgress == null) {
      throw missing(rootView, id);
    }
    id = R.id.addTripManuallyButton;
    ImageButton addTripManuallyButton = ViewBindings.findChildViewById(rootView, id);
    if (addTripManuallyButton == null) {
      throw missing(rootView, id);
    }
    // The cast throws ClassCastException if the root is not a LinearLayout; this happens only
    // after all nine lookups have passed.
    return new FragmentTalveRaTripOverviewBinding((LinearLayout) rootView, talveRaBanner, descriptionTextView, coordinator, swipeToRefreshLayout, recyclerView, loadingState, loadingIcon, pagingProgress, addTripManuallyButton);
  }

  /**
   * Builds the exception but does not throw it, so callers write throw missing(...).
   * getResourceName turns the int id into its package:type/name form.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
