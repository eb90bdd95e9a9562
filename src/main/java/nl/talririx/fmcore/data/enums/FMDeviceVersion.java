/*
 * Three device versions, ONE, TWO and DOT, also listed in that order by getEntries.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FMDeviceVersion {
   ONE,
   TWO,
   DOT;

   private static final EnumEntries entries;

   public static EnumEntries<FMDeviceVersion> getEntries() {
      return entries;
   }

   static {
      FMDeviceVersion[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
