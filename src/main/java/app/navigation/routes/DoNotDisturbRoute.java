/*
 * Represents the DoNotDisturb advanced-settings destination as a field-less route singleton. An
 * ObjectSerializer for INSTANCE, named by the string below, is created when serializer() is first
 * called and is cached from then on. equals and hashCode depend only on the type, so every
 * instance is interchangeable.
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
public final class DoNotDisturbRoute implements MainNavigationRoute {
   public static final DoNotDisturbRoute INSTANCE = new DoNotDisturbRoute();
   /**
    * Decoding through this serializer returns INSTANCE itself; the lambda reads INSTANCE lazily,
    * so the field above is already set.
    */
   public static final Lazy<KSerializer<DoNotDisturbRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.DoNotDisturb", DoNotDisturbRoute.INSTANCE, new Annotation[0]));

   public final KSerializer<DoNotDisturbRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "DoNotDisturb";
   }

   public int hashCode() {
      return 421763336;
   }

   public boolean equals(Object other) {
      // Returns false for null and for any other route class, even one whose toString text is the
      // same.
      return this == other || other instanceof DoNotDisturbRoute;
   }
}
