/*
 * Function0 that returns a new event bus labelled LocationPermission on each call, typed only as
 * Object.
 */
package app.location2;

import app.eventbus.EventBus;

import kotlin.jvm.functions.Function0;

public final class LocationPermissionProvider implements Function0<Object> {
   @Override
   public final Object invoke() {
      return new EventBus<>("LocationPermission", 0);
   }
}
