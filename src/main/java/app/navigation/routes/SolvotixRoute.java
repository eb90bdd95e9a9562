/*
 * Represents the Solvotix menu destination as a stateless route singleton. Its serializer comes
 * from a MenuRouteSupplier, invoked lazily on the first serializer() call and cached after that.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import app.parking.ui.MenuRouteSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SolvotixRoute implements MainNavigationRoute {
   public static final SolvotixRoute INSTANCE = new SolvotixRoute();
   /**
    * Deferring the supplier means INSTANCE above is set before anything can build or use the
    * serializer.
    */
   public static final Lazy<KSerializer<SolvotixRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new MenuRouteSupplier(1));

   public final KSerializer<SolvotixRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Solvotix";
   }

   public int hashCode() {
      return 113888362;
   }

   /**
    * Matches any SolvotixRoute, consistent with the constant hashCode.
    */
   public boolean equals(Object other) {
      // null is never an instance, so equals(null) returns false.
      return this == other || other instanceof SolvotixRoute;
   }
}
