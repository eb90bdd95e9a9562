/*
 * Applies one step of a route-button animation. It fades the overlay and turns the chevron
 * together, both from the captured progress value.
 */
package app.viewholders;

import android.view.View;

import app.databinding.RouteActiveBinding;

import kotlin.Unit;

public final class RouteButtonAnimator
  implements kotlin.jvm.functions.Function0
{
  public final RouteActiveBinding first;
  public final float second;
  
  public RouteButtonAnimator(RouteActiveBinding routeActiveBinding, float progress)
  {
    first = routeActiveBinding;
    second = progress;
  }
  
  @Override
  public final Object invoke()
  {
    RouteActiveBinding routeActiveBinding = first;
    View overlay = routeActiveBinding.overlayView;
    float f = second;
    overlay.setAlpha(f);
    // The same progress value drives both the overlay alpha and the chevron rotation: 0 gives
    // alpha 0 and 0°, 0.5 gives alpha 0.5 and 90°, and 1 gives alpha 1 and 180°.
    routeActiveBinding.chevronView.setRotation(180 * f);
    return Unit.INSTANCE;
  }
}
