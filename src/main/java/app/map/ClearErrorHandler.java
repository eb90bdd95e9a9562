/*
 * A one-argument function that ignores its argument, clears the controller's cameraIdleJob
 * reference and returns Unit.
 */
package app.map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClearErrorHandler implements Function1 {
  public final MapLibreMapController controller;
  
  public ClearErrorHandler(MapLibreMapController controller) {
    this.controller = controller;
  }
  
  @Override
  public final Object invoke(Object throwable) {
    this.controller.cameraIdleJob = null;
    return Unit.INSTANCE;
  }
}
