/*
 * Keeps one shared Boolean bus for Google sign-in, made on the first get call; the lazy calls
 * createBusGoogleSignIn, so the cached bus and each fresh one come from the same initializer.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;


public final class GoogleSignInBus {
   private static final Lazy BusGoogleSignInLazy$delegate = LazyKt.lazy(GoogleSignInBus::createBusGoogleSignIn);

   private static final EventBus BusGoogleSignInInitializer() {
      return new EventBus<Boolean>("GoogleSignIn", 1);
   }

   public static EventBus createBusGoogleSignIn() {
      return BusGoogleSignInInitializer();
   }

   public static final EventBus<Boolean> getBusGoogleSignIn() {
      return (EventBus)BusGoogleSignInLazy$delegate.getValue();
   }
}
