/*
 * Models the Crop destination as a singleton route with no state. The serializer is an
 * ObjectSerializer bound to INSTANCE that is built on first use and kept after that. Equality is
 * decided by type, and hashCode is a constant.
 */
package app.navigation.routes;

import kotlinx.serialization.internal.ObjectSerializer;
import androidx.compose.runtime.internal.StabilityInferred;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class CropRoute implements MainNavigationRoute {

   public static final CropRoute INSTANCE = new CropRoute();

   /**
    * Because the lambda runs only on first access, INSTANCE above is always assigned by the time
    * it is captured into the serializer.
    */
   public static final Lazy<KSerializer<CropRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(
                   LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.CropRoute", CropRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

   public final KSerializer<CropRoute> serializer() {
      // The field's declared type already matches the return type, so no cast is needed;
      // getValue() triggers construction once.
      return $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Crop";
   }

   public int hashCode() {
      return -2140076577;
   }

   public boolean equals(Object other) {
      return this == other || other instanceof CropRoute;
   }
}
