/*
 * Lists the three kinds of tariff rate: default, exception and free. getEntries returns them as a
 * Kotlin EnumEntries list, built once from values() when the class loads.
 */
package nl.talririx.parking.domain.model.tariffs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TariffRateType {
  TARIFF_RATE_DEFAULT,
  TARIFF_RATE_EXCEPTION,
  TARIFF_RATE_FREE;

  private static final EnumEntries<TariffRateType> ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<TariffRateType> getEntries() {
    return ENTRIES;
  }
}
