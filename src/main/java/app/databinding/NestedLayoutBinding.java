/*
 * Holds two nested ConstraintLayouts, an icon and two texts under a root ConstraintLayout, and
 * also exposes each of the five under a second name. The constructor gives every alias the same
 * object as its counterpart, so both names reach one view. rootView has no alias.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /** The same views under the ids of the route-button row (list_item_route_button). */
  @NonNull
  public final ConstraintLayout routeButton;

  @NonNull
  public final ImageView proLabel;

  @NonNull
  public final ConstraintLayout shareRouteButton;

  @NonNull
  public final TextView shareRouteText;

  @NonNull
  public final TextView stopRouteButton;

  public NestedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstContainer, @NonNull ImageView icon,
      @NonNull ConstraintLayout secondContainer, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.icon = icon;
    this.secondContainer = secondContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    // The mapping is fixed: firstContainer, icon, secondContainer, firstText and secondText map in
    // that order onto the five alias fields. stopRouteButton is a TextView because secondText is.
    this.routeButton = firstContainer;
    this.proLabel = icon;
    this.shareRouteButton = secondContainer;
    this.shareRouteText = firstText;
    this.stopRouteButton = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
