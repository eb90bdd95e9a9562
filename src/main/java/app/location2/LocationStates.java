package app.location2;

import android.location.Location;

import app.eventbus.EventBus;

/**
 * The location buses: every raw fix (real time), the filtered fixes (25 m), every second fix
 * (aux) and every tenth (250 m). Built when the class is first used.
 */
public final class LocationStates {
   @SuppressWarnings("unchecked")
   public static final EventBus<Location> realTimeLocation = (EventBus<Location>) new LocationRealTimeProvider(0).invoke();
   @SuppressWarnings("unchecked")
   public static final EventBus<Location> location25M = (EventBus<Location>) new Location25MProvider(0).invoke();
   public static final EventBus<Location> locationAux = new EventBus<>("LocationAux", 0);
   @SuppressWarnings("unchecked")
   public static final EventBus<Location> location250M = new Location250MProvider().invoke();

   public static EventBus<Location> getLocation25M() {
      return location25M;
   }

   public static EventBus<Location> getLocationAux() {
      return locationAux;
   }
   
   public static EventBus<Location> getRealTimeLocation() {
      return realTimeLocation;
   }

   public static EventBus<Location> getLocation250M() {
      return location250M;
   }
}
