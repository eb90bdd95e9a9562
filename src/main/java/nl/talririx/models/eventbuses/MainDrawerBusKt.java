/*
 * Keeps one shared Boolean bus for the main drawer, made on the first get call; the lazy calls
 * createMainDrawerBus, so the cached bus and each fresh one share one initializer.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MainDrawerBusKt {
   private static final Lazy MainDrawerBusLazy$delegate = LazyKt.lazy(MainDrawerBusKt::createMainDrawerBus);

   private static final EventBus MainDrawerBusInitializer() {
      return new EventBus<Boolean>("MainDrawerBus", 0);
   }

   public static EventBus createMainDrawerBus() {
      return MainDrawerBusInitializer();
   }

   public static final EventBus<Boolean> getMainDrawerBus() {
      return (EventBus)MainDrawerBusLazy$delegate.getValue();
   }
}
