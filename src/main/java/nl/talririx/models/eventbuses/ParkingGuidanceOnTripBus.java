/*
 * Offers one bus of ParkingGuidanceEvent values through the INSTANCE singleton. The bus is created
 * when the class initializes rather than on first use, and the class has no factory, so it never
 * makes a second one.
 */
package nl.talririx.models.eventbuses;

import androidx.compose.runtime.internal.StabilityInferred;

import app.eventbus.EventBus;

import nl.talririx.models.data.events.ParkingGuidanceEvent;

@StabilityInferred(
   parameters = 0
)
public final class ParkingGuidanceOnTripBus {
   public static final ParkingGuidanceOnTripBus INSTANCE = new ParkingGuidanceOnTripBus();
   private static final EventBus<ParkingGuidanceEvent> busParkingGuidanceOnTrip = new EventBus<>("ParkingGuidanceOnTrip", 0);
   public static final int $stable;

   static {
      $stable = 8;
   }

   private ParkingGuidanceOnTripBus() {
   }

   public final EventBus<ParkingGuidanceEvent> getBusParkingGuidanceOnTrip() {
      return busParkingGuidanceOnTrip;
   }
}
