/*
 * Stands for the Extra advanced-settings destination as a stateless singleton route. Its
 * serializer is an ObjectSerializer over INSTANCE that is built lazily on first use and shared
 * after that. Any ExtraRoute equals any other, and the hash is a fixed constant.
 */
package app.navigation.routes;

import androidx.compose.runtime.internal.StabilityInferred;
import kotlinx.serialization.internal.ObjectSerializer;
import java.lang.annotation.Annotation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ExtraRoute implements MainNavigationRoute {
   public static final ExtraRoute INSTANCE = new ExtraRoute();
   /**
    * Under PUBLICATION, concurrent first calls may each construct a serializer, but only the first
    * value published is kept and returned.
    */
   public static final Lazy<KSerializer<ExtraRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Extra", ExtraRoute.INSTANCE, new Annotation[0]));

   public final KSerializer<ExtraRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Extra";
   }

   public int hashCode() {
      return -1658972481;
   }

   public boolean equals(Object other) {
      // This type check is what makes the constant hashCode valid.
      return this == other || other instanceof ExtraRoute;
   }
}
