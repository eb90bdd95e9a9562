/*
 * Four change kinds, ADD, UPDATE, ADD_OR_UPDATE and DELETE; getEntries returns them in that order
 * from a list built once.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VRIStateEnum {
   ADD,
   UPDATE,
   ADD_OR_UPDATE,
   DELETE;

   private static final EnumEntries entries;

   public static EnumEntries<VRIStateEnum> getEntries() {
      return entries;
   }

   static {
      VRIStateEnum[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
