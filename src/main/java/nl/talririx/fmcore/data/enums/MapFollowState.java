/*
 * Two map follow modes, FOLLOW_BEARING and FOLLOW_NORTH, also listed in that order by getEntries.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MapFollowState {
   FOLLOW_BEARING,
   FOLLOW_NORTH;

   private static final EnumEntries entries;

   public static EnumEntries<MapFollowState> getEntries() {
      return entries;
   }

   static {
      MapFollowState[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
