/*
 * Holds the views of a route overview sheet: a RecyclerView of routes, a route button, loading
 * text and five FrameLayout containers. All are set once by the constructor and exposed as final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding: the root and the views its users read. */
public final class RouteOverviewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout carouselView;

  @NonNull
  public final FrameLayout clickableView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final Button routeButton;

  @NonNull
  public final FrameLayout routePanel;

  /**
   * The only list here. Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView routesList;

  @NonNull
  public final FrameLayout sheet;

  /**
   * Five arguments share the FrameLayout type, so swapping two of them compiles and puts content
   * in the wrong container.
   */
  public RouteOverviewBinding(@NonNull View rootView,
      @NonNull FrameLayout carouselView,
      @NonNull FrameLayout clickableView,
      @NonNull TextView loadingText,
      @NonNull FrameLayout loadingView,
      @NonNull Button routeButton,
      @NonNull FrameLayout routePanel,
      @NonNull RecyclerView routesList,
      @NonNull FrameLayout sheet) {
    this.rootView = rootView;
    this.carouselView = carouselView;
    this.clickableView = clickableView;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.routeButton = routeButton;
    this.routePanel = routePanel;
    this.routesList = routesList;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
