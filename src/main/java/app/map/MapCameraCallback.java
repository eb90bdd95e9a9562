/*
 * Adapts two Kotlin functions to MapLibre's cancelable camera callback: onCancel runs the cancel
 * action and onFinish runs the finish action, once per call, with no other state kept.
 */
package app.map;

import org.maplibre.android.maps.MapLibreMap;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MapCameraCallback implements MapLibreMap.CancelableCallback {
  public final Function0<Unit> onCancelAction;
  
  public final Function0<Unit> onFinishAction;
  
  public MapCameraCallback(Function0<Unit> onCancelAction, Function0<Unit> onFinishAction) {
    this.onCancelAction = onCancelAction;
    this.onFinishAction = onFinishAction;
  }
  
  @Override
  public final void onCancel() {
    this.onCancelAction.invoke();
  }
  
  @Override
  public final void onFinish() {
    this.onFinishAction.invoke();
  }
}
