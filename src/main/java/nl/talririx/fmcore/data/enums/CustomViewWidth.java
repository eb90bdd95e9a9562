/*
 * Three width options for a custom view; getEntries returns them in declaration order from a list
 * built once.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum CustomViewWidth {
   MATCH_DIALOG,
   WRAP_CUSTOM_VIEW,
   MATCH_BUTTON_WIDTH;

   private static final EnumEntries entries;

   public static EnumEntries<CustomViewWidth> getEntries() {
      return entries;
   }

   static {
      CustomViewWidth[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
