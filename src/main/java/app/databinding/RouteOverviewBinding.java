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
  public final FrameLayout clickableView;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final FrameLayout carouselView;

  @NonNull
  public final RecyclerView routesList;

  @NonNull
  public final Button routeButton;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout routePanel;

  public RouteOverviewBinding(@NonNull View rootView,
      @NonNull FrameLayout clickableView,
      @NonNull FrameLayout sheet,
      @NonNull FrameLayout carouselView,
      @NonNull RecyclerView routesList,
      @NonNull Button routeButton,
      @NonNull FrameLayout loadingView,
      @NonNull TextView loadingText,
      @NonNull FrameLayout routePanel) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.sheet = sheet;
    this.carouselView = carouselView;
    this.routesList = routesList;
    this.routeButton = routeButton;
    this.loadingView = loadingView;
    this.loadingText = loadingText;
    this.routePanel = routePanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
