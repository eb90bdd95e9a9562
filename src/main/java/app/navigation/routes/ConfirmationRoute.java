/*
 * Represents the Confirmation destination as a field-less singleton route. Its serializer is an
 * ObjectSerializer created on first demand, and it decodes back to INSTANCE. equals treats every
 * ConfirmationRoute as the same, and hashCode returns a fixed value to stay consistent with that.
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
public final class ConfirmationRoute implements MainNavigationRoute {
   public static final ConfirmationRoute INSTANCE = new ConfirmationRoute();
   /**
    * The serial name given here is written into the descriptor, and PUBLICATION keeps only the
    * first serializer built if threads race on first access.
    */
   public static final Lazy<KSerializer<ConfirmationRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("app.navigation.routes.ConfirmationRoute", ConfirmationRoute.INSTANCE, new java.lang.annotation.Annotation[0]));

   public final KSerializer<ConfirmationRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Confirmation";
   }

   public int hashCode() {
      return 523964;
   }

   public boolean equals(Object other) {
      // null fails instanceof, so this returns false without dereferencing it.
      return this == other || other instanceof ConfirmationRoute;
   }
}
