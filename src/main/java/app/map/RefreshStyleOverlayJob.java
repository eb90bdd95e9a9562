/*
 * A coroutine body that re-applies the parking pin overlay to the map style held by the
 * controller's overlay manager, then runs a completion action. create copies the captured
 * controller, overlay and action into a fresh instance for each start. invoke builds that instance
 * and runs invokeSuspend directly, which returns without suspending. When the manager has no
 * style, the overlay is left untouched but the completion action still runs.
 */
package app.map;

import kotlinx.coroutines.CoroutineScope;
import app.map.overlay2.MapLibreOverlayManager;
import app.parking.ParkingPinOverlay;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import org.maplibre.android.maps.Style;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "nl.talririx.fmcore.controllers.MapLibreMapController$refreshStyleForOverlay$1", f = "MapLibreMapController.kt", l = {}, m = "invokeSuspend", v = 2)
public final class RefreshStyleOverlayJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MapLibreMapController controller;
  
  public final ParkingPinOverlay overlayHandler;
  
  public final androidx.lifecycle.c_2 onComplete;
  
  public RefreshStyleOverlayJob(MapLibreMapController controller, ParkingPinOverlay overlayHandler, androidx.lifecycle.c_2 onComplete, Continuation continuation) {
    super(2, continuation);
    this.controller = controller;
    this.overlayHandler = overlayHandler;
    this.onComplete = onComplete;
  }
  
  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    ParkingPinOverlay parkingPinOverlay = this.overlayHandler;
    androidx.lifecycle.c_2 completeAction = this.onComplete;
    return (Continuation<Unit>)(Continuation)new RefreshStyleOverlayJob(this.controller, parkingPinOverlay, completeAction, continuation);
  }
  
  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((RefreshStyleOverlayJob)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the coroutine was resumed with a failure, this rethrows it before any map work is done.
    ResultKt.throwOnFailure(result);
    MapLibreOverlayManager mapLibreOverlayManager = this.controller.overlayManager;
    Style style = mapLibreOverlayManager.style;
    if (style != null) {
      ParkingPinOverlay parkingPinOverlay = this.overlayHandler;
      // The unload hook runs before the load hook on the same style object, so the overlay goes
      // through a full unload and reload against it.
      parkingPinOverlay.onStyleUnloaded(style);
      parkingPinOverlay.onStyleLoaded(style);
    } 
    // This runs even when no style was present, so the caller hears back in both cases.
    this.onComplete.invoke();
    return Unit.INSTANCE;
  }
}
