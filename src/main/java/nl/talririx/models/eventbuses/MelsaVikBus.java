/*
 * Holds two shared buses: one of PopupMovementState values, reached through
 * getBUS_ROUTE_SUGGESTION_STATE, and one of PointOfInterest values, reached through
 * getBusTalneLio. A supplier class makes each on its first get call, while the two create methods
 * build new buses through the private initializers on every call.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.models.data.PopupMovementState;
import nl.talririx.models.data.talnelio.PointOfInterest;

import app.eventbus.suppliers.MelsaVikBusBSupplier;
import app.eventbus.suppliers.MelsaVikBusASupplier;

public final class MelsaVikBus {
   private static final Lazy BUS_ROUTE_SUGGESTION_STATELazy$delegate = LazyKt.lazy(new MelsaVikBusASupplier());
   private static final Lazy busTalneLioLazy$delegate = LazyKt.lazy(new MelsaVikBusBSupplier(0));

   private static final EventBus BUS_ROUTE_SUGGESTION_STATEInitializer() {
      return new EventBus<PopupMovementState>("melsaVikState", 0);
   }

   public static EventBus createBusTalneLio() {
      return busTalneLioInitializer();
   }

   public static EventBus createBusMelsaVikState() {
      return BUS_ROUTE_SUGGESTION_STATEInitializer();
   }

   private static final EventBus busTalneLioInitializer() {
      // Built without a type argument, so the PointOfInterest type comes only from the getter's
      // declared return type.
      return new EventBus("talneLio", 0);
   }

   public static final EventBus<PopupMovementState> getBUS_ROUTE_SUGGESTION_STATE() {
      return (EventBus)BUS_ROUTE_SUGGESTION_STATELazy$delegate.getValue();
   }

   public static final EventBus<PointOfInterest> getBusTalneLio() {
      return (EventBus)busTalneLioLazy$delegate.getValue();
   }
}
