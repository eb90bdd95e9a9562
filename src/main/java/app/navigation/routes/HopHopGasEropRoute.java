/*
 * Represents the HopHopGasErop warning-settings destination as a singleton route with no fields. A
 * lazily built ObjectSerializer handles encoding and decoding, always resolving to INSTANCE, and
 * is cached once created. Equality is decided purely by class, so the constant hash stays
 * consistent.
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
public final class HopHopGasEropRoute implements MainNavigationRoute {

   public static final HopHopGasEropRoute INSTANCE = new HopHopGasEropRoute();
   /**
    * The lambda runs only when serializer() is first called, so INSTANCE on the line above is
    * never null inside it; later calls reuse the same serializer.
    */
   public static final Lazy<KSerializer<HopHopGasEropRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.HopHopGasErop", HopHopGasEropRoute.INSTANCE, new Annotation[0]));

   public final KSerializer<HopHopGasEropRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "HopHopGasErop";
   }

   public int hashCode() {
      return -1876043263;
   }

   public boolean equals(Object other) {
      // equals(null) is false because the instanceof test fails.
      return this == other || other instanceof HopHopGasEropRoute;
   }
}
