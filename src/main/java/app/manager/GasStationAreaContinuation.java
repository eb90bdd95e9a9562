/*
 * Continuation frame for the suspend method getAllGasStationsInArea. On resume it saves the result
 * and re-enters the method with itself.
 */
package app.manager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.fmcore.data.model.geohash.GeoHash;

@DebugMetadata(
   c = "nl.talririx.fmcore.managers.GasStationManager",
   f = "GasStationManager.kt",
   l = {50},
   m = "getAllGasStationsInArea",
   v = 2
)
public final class GasStationAreaContinuation extends ContinuationImpl {
   public GasStationAreaContinuation(GasStationManager gasStationManager, ContinuationImpl completion) {
      super(completion);
      this.outer = gasStationManager;
   }
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.labelState |= -2147483648;
      // Passing null works because a resumed call restores its saved state from this frame,
      // flagged by the sign bit set above, rather than from its parameters.
      return this.outer.getAllGasStationsInArea(null, this);
   }
   public int labelState;
   public Object result;
   public final GasStationManager outer;
   public GeoHash geoHash;
}
