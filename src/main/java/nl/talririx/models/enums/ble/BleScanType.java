/*
 * Names the five kinds of device scan and splits them into pairing scans and connecting scans;
 * each constant falls in exactly one group, so the two predicates never both return true or both
 * return false.
 */
package nl.talririx.models.enums.ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BleScanType {
   PAIR_NEW_DEVICE,
   PAIR_NEW_DEVICE_RESCAN,
   CONNECT_FOREGROUND,
   CONNECT_BACKGROUND,
   CONNECT_BACKGROUND_HIGH_POWERED;

   private static final EnumEntries $ENTRIES;

   static {
      BleScanType[] $values = values();
      $ENTRIES = EnumEntriesKt.enumEntries($values);
   }

   public static EnumEntries<BleScanType> getEntries() {
      return $ENTRIES;
   }

   /**
    * A constant added later returns false here and from isPairingScan until it is listed in one of
    * them.
    */
   public final boolean isConnectingScan() {
      return this == CONNECT_FOREGROUND || this == CONNECT_BACKGROUND || this == CONNECT_BACKGROUND_HIGH_POWERED;
   }

   public final boolean isPairingScan() {
      return this == PAIR_NEW_DEVICE || this == PAIR_NEW_DEVICE_RESCAN;
   }
}
