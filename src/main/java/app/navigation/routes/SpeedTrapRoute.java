/*
 * Models the SpeedTrap destination as a stateless singleton route. An ObjectSerializer for
 * INSTANCE is created on the first serializer() call and reused after that, and decoding always
 * returns that same object. Equality is by type, with a fixed hash.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class SpeedTrapRoute implements MainNavigationRoute {
   public static final SpeedTrapRoute INSTANCE = new SpeedTrapRoute();
   /**
    * The string argument becomes the serial name recorded in the descriptor, and the lambda reads
    * INSTANCE only on first access, after it has been assigned.
    */
   public static final Lazy<KSerializer<SpeedTrapRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.SpeedTrapRoute", SpeedTrapRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

   public final KSerializer<SpeedTrapRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "SpeedTrap";
   }

   public int hashCode() {
      return -773465938;
   }

   public boolean equals(Object other) {
      // Type-only equality matches the constant hashCode below.
      return this == other || other instanceof SpeedTrapRoute;
   }
}
