/*
 * Models the Parking settings destination as a stateless singleton route. Its serializer is
 * created lazily as an ObjectSerializer over INSTANCE, and decoding returns that shared object.
 * equals accepts any ParkingRoute, and hashCode returns a fixed constant to match.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ParkingRoute implements MainNavigationRoute {
   public static final ParkingRoute INSTANCE = new ParkingRoute();
   /**
    * The lambda refers to INSTANCE without a class prefix and reads it only on first access, after
    * the field above has been assigned.
    */
   public static final Lazy<KSerializer<ParkingRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new kotlinx.serialization.internal.ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.Parking", INSTANCE, new java.lang.annotation.Annotation[0]));

   public final KSerializer<ParkingRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Parking";
   }

   public int hashCode() {
      return 1242280517;
   }

   public boolean equals(Object other) {
      // Objects of a different route class never match, even though every route class here follows
      // this same pattern.
      return this == other || other instanceof ParkingRoute;
   }
}
