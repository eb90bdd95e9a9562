/*
 * Dutch provinces, each carrying a subdivision code in the ISO 3166-2 form "NL-XX", listed
 * alphabetically by constant name.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ProvincesNL {
   DRENTHE("NL-DR"),
   FLEVOLAND("NL-FL"),
   FRIESLAND("NL-FR"),
   GELDERLAND("NL-GE"),
   GRONINGEN("NL-GR"),
   LIMBURG("NL-LI"),
   NOORD_BRABANT("NL-NB"),
   NOORD_HOLLAND("NL-NH"),
   OVERIJSSEL("NL-OV"),
   UTRECHT("NL-UT"),
   ZEELAND("NL-ZE"),
   ZUID_HOLLAND("NL-ZH");

   private final String code;
   private static final EnumEntries entries;

   private ProvincesNL(String code) {
      this.code = code;
   }

   /**
    * Returns the code given in the constant's declaration, e.g. ZUID_HOLLAND gives "NL-ZH"; the
    * codes are fixed.
    */
   public final String getCode() {
      return this.code;
   }

   public static EnumEntries<ProvincesNL> getEntries() {
      return entries;
   }

   static {
      ProvincesNL[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
