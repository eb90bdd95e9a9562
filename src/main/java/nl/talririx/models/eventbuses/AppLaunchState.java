/*
 * Enumerates the three app launch states carried by the bus in AppLaunchBusKt: splash screen,
 * launched and closed; getEntries returns them in declaration order.
 */
package nl.talririx.models.eventbuses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLaunchState {
   SPLASH_SCREEN,
   LAUNCHED,
   CLOSED;

   private static final EnumEntries $ENTRIES;

   static {
      AppLaunchState[] $values = values();
      $ENTRIES = EnumEntriesKt.enumEntries($values);
   }

   public static EnumEntries<AppLaunchState> getEntries() {
      return $ENTRIES;
   }
}
