/*
 * Stands for the BumpyRoad warning-settings destination as a stateless route singleton. The
 * serializer, an ObjectSerializer bound to INSTANCE under the serial name below, is built on the
 * first serializer() call and then reused. Any two BumpyRoadRoute objects compare equal and share
 * one fixed hash.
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
public final class BumpyRoadRoute implements MainNavigationRoute {
   public static final BumpyRoadRoute INSTANCE = new BumpyRoadRoute();
   /**
    * INSTANCE is initialised on the line above, and the lambda reads it only when the lazy is
    * first read, so the serializer never captures null.
    */
   public static final Lazy<KSerializer<BumpyRoadRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsWarningsNavigationRoute.BumpyRoad", BumpyRoadRoute.INSTANCE, new Annotation[0]));

   public final KSerializer<BumpyRoadRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "BumpyRoad";
   }

   public int hashCode() {
      return -1143047075;
   }

   public boolean equals(Object other) {
      // Type-only equality keeps equals consistent with the constant hashCode.
      return this == other || other instanceof BumpyRoadRoute;
   }
}
