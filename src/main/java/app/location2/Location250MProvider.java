/*
 * Function0 factory that returns a newly built Location event bus labelled Location250M on each
 * invoke.
 */
package app.location2;

import android.location.Location;

import app.eventbus.EventBus;

import kotlin.jvm.functions.Function0;

public final class Location250MProvider implements Function0<EventBus<Location>> {
   @Override
   public final EventBus<Location> invoke() {
      return new EventBus<Location>("Location250M", 0);
   }
}
