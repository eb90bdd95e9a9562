/*
 * Enumerates the twelve device events named by its constants: connection, disconnection, the
 * outcomes of a pairing search and connect, and unpairing all devices.
 */
package nl.talririx.models.enums.ble;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BleDeviceEvent {
   CONNECTED,
   CONNECTED_WOOF,
   DISCONNECTED,
   PAIRING_NO_DEVICES_FOUND,
   PAIRING_MULTIPLE_DEVICES_FOUND_ONE,
   PAIRING_MULTIPLE_DEVICES_FOUND_TWO,
   PAIRING_MULTIPLE_DEVICES_FOUND_DOT,
   PAIRING_MULTIPLE_DEVICES_FOUND_COMBO,
   PAIRING_CONNECTING_NEW_DEVICE,
   PAIRING_NEW_DEVICE_CONNECTED,
   PAIRING_CONNECTION_FAILED,
   UNPAIRED_ALL_DEVICES;

   private static final EnumEntries $ENTRIES;

   static {
      // values() returns a new array on each call, so the entries list is built once here and
      // getEntries returns that same list in declaration order.
      BleDeviceEvent[] $values = values();
      $ENTRIES = EnumEntriesKt.enumEntries($values);
   }

   public static EnumEntries<BleDeviceEvent> getEntries() {
      return $ENTRIES;
   }
}
