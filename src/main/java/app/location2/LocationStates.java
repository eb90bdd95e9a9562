package app.location2;

import android.location.Location;

import androidx.compose.foundation.l1_2;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Each bus is built on the first getValue, not at class load. Kotlin's default lazy is
 * synchronized, so all threads share one instance.
 */
public final class LocationStates {
   public static final Lazy realTimeLocation;
   public static final Lazy location25M;
   public static final Lazy locationAux;
   public static final Lazy location250M;
   public static final Lazy locationFallback;
   
   static {
      realTimeLocation = LazyKt.lazy(new LocationRealTimeProvider(0));
      location25M = LazyKt.lazy(new Location25MProvider(0));
      locationAux = LazyKt.lazy(new androidx.compose.foundation.text.j(1));
      location250M = LazyKt.lazy(new Location250MProvider());
      locationFallback = LazyKt.lazy(new l1_2(2));
      LazyKt.lazy(new LocationPermissionProvider());
   }
   
   public static EventBus<Location> getLocation25M() {
      // This unchecked cast holds only because selector 0 returns an EventBus.
      return (EventBus)LocationStates.location25M.getValue();
   }

   public static EventBus<Location> getLocationAux() {
      return (EventBus)LocationStates.locationAux.getValue();
   }
   
   public static EventBus<Location> getRealTimeLocation() {
      return (EventBus)LocationStates.realTimeLocation.getValue();
   }


   
}
