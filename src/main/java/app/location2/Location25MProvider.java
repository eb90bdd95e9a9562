/*
 * Factory whose invoke returns a new Location event bus labelled Location25M for selector 0.
 */
package app.location2;

import android.location.Location;

import app.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared body of several lambdas; selector 0 creates the 25 m location bus.
public final class Location25MProvider implements Function0<Object> {
   public final int selector;

   public Location25MProvider(int selector) {
      this.selector = selector;
   }

   @Override
   public final Object invoke() {
      // Any selector other than 0 yields Unit, so callers must cast the Object result. Each call
      // builds a separate bus.
      switch (selector) {
         case 0:
            return new EventBus<Location>("Location25M", 0);
         default:
            return Unit.INSTANCE;
      }
   }
}
