/*
 * Keeps one shared bus of app launch states, created when getAppLaunchStateBus is first called;
 * createAppLaunchStateBus instead builds a new, separate instance through the same initializer on
 * every call.
 */
package nl.talririx.models.eventbuses;


import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppLaunchBusKt {
   private static final Lazy appLaunchStateBusLazy$delegate = LazyKt.lazy(AppLaunchBusKt::appLaunchStateBusInitializer);

   public static EventBus createAppLaunchStateBus() {
      return appLaunchStateBusInitializer();
   }

   public static final EventBus<AppLaunchState> getAppLaunchStateBus() {
      return (EventBus)appLaunchStateBusLazy$delegate.getValue();
   }

   private static final EventBus appLaunchStateBusInitializer() {
      return new EventBus<AppLaunchState>("appLaunchStateBus", 0);
   }
}
