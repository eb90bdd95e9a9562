/*
 * Eight slide animations, an in and an out for each of top, bottom, left and right; getEntries
 * returns them in declaration order from a list built once.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AnimationEnum {
   SLIDE_IN_TOP,
   SLIDE_OUT_TOP,
   SLIDE_IN_BOTTOM,
   SLIDE_OUT_BOTTOM,
   SLIDE_IN_LEFT,
   SLIDE_OUT_LEFT,
   SLIDE_IN_RIGHT,
   SLIDE_OUT_RIGHT;

   private static final EnumEntries entries;

   public static EnumEntries<AnimationEnum> getEntries() {
      return entries;
   }

   static {
      AnimationEnum[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
