/*
 * Holds the views of the route_overview_bottom_sheet layout: destination name and address texts,
 * close and favorite images, a loader container with its text, and a ViewPager2 for routes. It
 * also holds a start MultiButton and a plain View used as a navigation bar offset. The constructor
 * stores the ten arguments unchanged, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import nl.talririx.fmcore.views.button.MultiButton;

/** View binding of layout route_overview_bottom_sheet: the root and the views its users read. */
public final class RouteOverviewBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView destinationAddress;

  @NonNull
  public final TextView destinationName;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final LinearLayout loaderContainer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final View navBarOffset;

  /**
   * Being a ViewPager2, it gets its pages from an adapter that callers set, not from this binding.
   */
  @NonNull
  public final ViewPager2 routesViewPager;

  @NonNull
  public final MultiButton startRouteButton;

  /**
   * destinationAddress and destinationName are adjacent TextViews, so swapping them compiles;
   * argument order alone decides which text each field holds.
   */
  public RouteOverviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton,
      @NonNull TextView destinationAddress,
      @NonNull TextView destinationName,
      @NonNull ImageView favoriteButton,
      @NonNull LinearLayout loaderContainer,
      @NonNull TextView loadingText,
      @NonNull View navBarOffset,
      @NonNull ViewPager2 routesViewPager,
      @NonNull MultiButton startRouteButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.destinationAddress = destinationAddress;
    this.destinationName = destinationName;
    this.favoriteButton = favoriteButton;
    this.loaderContainer = loaderContainer;
    this.loadingText = loadingText;
    this.navBarOffset = navBarOffset;
    this.routesViewPager = routesViewPager;
    this.startRouteButton = startRouteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
