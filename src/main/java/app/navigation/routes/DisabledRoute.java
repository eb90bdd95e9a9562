/*
 * Defines the Disabled destination as one shared route object. Its serializer comes from a
 * SpeedCamNavigationRouteProvider evaluated lazily on the first serializer() request. All
 * DisabledRoute instances are equal and hash to the same constant.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.SpeedCamNavigationRouteProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class DisabledRoute implements MainNavigationRoute {
   public static final DisabledRoute INSTANCE = new DisabledRoute();
   /**
    * The provider is held unevaluated until the first getValue(), and its result is cast to
    * KSerializer in serializer().
    */
   public static final Lazy<KSerializer<DisabledRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SpeedCamNavigationRouteProvider(1));

   public final KSerializer<DisabledRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Disabled";
   }

   public int hashCode() {
      return -2114026019;
   }

   public boolean equals(Object other) {
      // A DisabledRoute created outside INSTANCE still compares equal, and null gives false.
      return this == other || other instanceof DisabledRoute;
   }
}
