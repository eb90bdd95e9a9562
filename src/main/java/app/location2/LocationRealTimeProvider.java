/*
 * Factory whose invoke returns a new Location event bus labelled LocationRealTime when selector is
 * 0.
 */
package app.location2;

import android.location.Location;

import app.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared body of several lambdas; selector 0 creates the real-time location bus.
public final class LocationRealTimeProvider implements Function0<Object> {
   public final int selector;

   public LocationRealTimeProvider(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      // Other selectors return Unit, so a cast to EventBus is valid only for selector 0. Every
      // call creates a separate bus instance.
      switch (selector) {
         case 0:
            return new EventBus<Location>("LocationRealTime", 0);
         default:
            return Unit.INSTANCE;
      }
   }
}
