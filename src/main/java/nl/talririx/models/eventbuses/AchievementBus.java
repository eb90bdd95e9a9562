/*
 * Keeps one shared achievement event bus, built on first request and reused after, and offers a
 * factory for separate buses with the same name and setting.
 */
package nl.talririx.models.eventbuses;

import app.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;

import nl.talririx.fmcore.data.model.achievement.Achievement;

public final class AchievementBus {
   /**
    * Kotlin's lazy runs the initializer only on the first getValue and returns that same bus on
    * every later call.
    */
   private static final Lazy busAchievementAchievedLazy$delegate = LazyKt.lazy(AchievementBus::busAchievementAchievedInitializer);

   /**
    * Returns a new instance on each call, distinct from the bus getBusAchievementAchieved caches.
    */
   public static EventBus createBusAchievementAchieved() {
      return busAchievementAchievedInitializer();
   }

   private static final EventBus busAchievementAchievedInitializer() {
      return new EventBus<Achievement>("achievementAchieved", 0);
   }

   public static final EventBus<Achievement> getBusAchievementAchieved() {
      return (EventBus)busAchievementAchievedLazy$delegate.getValue();
   }
}
