/*
 * Belgian provinces, each carrying a subdivision code in the ISO 3166-2 form "BE-XXX"; the first
 * five codes start with V and the last five with W.
 */
package nl.talririx.fmcore.data.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ProvincesBE {
   ANTWERPEN("BE-VAN"),
   LIMBURG("BE-VLI"),
   OOST_VLAANDEREN("BE-VOV"),
   VLAAMS_BRABANT("BE-VBR"),
   WEST_VLAANDEREN("BE-VWV"),
   BRABANT_WALLON("BE-WBR"),
   HAINAUT("BE-WHT"),
   LIEGE("BE-WLG"),
   LUXEMBOURG("BE-WLX"),
   NAMUR("BE-WNA");

   private final String code;
   private static final EnumEntries entries;

   private ProvincesBE(String code) {
      this.code = code;
   }

   /**
    * Returns the code given in the constant's declaration, e.g. NAMUR gives "BE-WNA".
    */
   public final String getCode() {
      return this.code;
   }

   public static EnumEntries<ProvincesBE> getEntries() {
      return entries;
   }

   static {
      ProvincesBE[] constants = values();
      entries = EnumEntriesKt.enumEntries(constants);
   }
}
