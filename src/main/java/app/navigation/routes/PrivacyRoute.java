/*
 * Stands for the Privacy advanced-settings destination as one shared, field-less route object. A
 * lazily created ObjectSerializer, built on the first serializer() call and cached, binds INSTANCE
 * to the serial name below. All PrivacyRoute instances are equal and hash alike.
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
public final class PrivacyRoute implements MainNavigationRoute {
   public static final PrivacyRoute INSTANCE = new PrivacyRoute();
   /**
    * PUBLICATION mode tolerates concurrent first calls; each thread may build a serializer, but
    * all of them receive the first one published.
    */
   public static final Lazy<KSerializer<PrivacyRoute>> $cachedSerializer$delegate =
           LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ObjectSerializer<>("nl.talririx.app.navigation.NavigationRoute.MainNavigationRoute.SettingsNavigationRoute.SettingsAdvancedNavigationRoute.Privacy", PrivacyRoute.INSTANCE, new Annotation[0]));

   public final KSerializer<PrivacyRoute> serializer() {
      return (KSerializer) $cachedSerializer$delegate.getValue();
   }

   public String toString() {
      return "Privacy";
   }

   public int hashCode() {
      return 151107191;
   }

   public boolean equals(Object other) {
      // The shortcut on identity avoids the type test when the same instance is compared.
      return this == other || other instanceof PrivacyRoute;
   }
}
