/*
 * Keeps one shared Integer bus for lane guidance state, made on the first call to
 * getBusLaneGuidanceState.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.eventbus.suppliers.LaneGuidanceBusSupplier;

public final class LaneGuidanceBus {
   /**
    * The cached bus comes from LaneGuidanceBusSupplier rather than from
    * BusLaneGuidanceStateInitializer, so editing the initializer changes only
    * createBusLaneGuidanceState.
    */
   private static final Lazy BusLaneGuidanceStateLazy$delegate = LazyKt.lazy(new LaneGuidanceBusSupplier(0));

   private static final EventBus BusLaneGuidanceStateInitializer() {
      return new EventBus<Integer>("LaneGuidanceState", 1);
   }

   public static EventBus createBusLaneGuidanceState() {
      return BusLaneGuidanceStateInitializer();
   }

   public static final EventBus<Integer> getBusLaneGuidanceState() {
      return (EventBus)BusLaneGuidanceStateLazy$delegate.getValue();
   }
}
