/*
 * Enum of 25 currencies, each with an ISO 4217 code string equal to its constant name and a
 * display symbol. entries keeps the constants in declaration order, starting with EUR and USD.
 */
package app.util3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Currency {
    EUR("EUR", "€"),
    USD("USD", "$"),
    ALL("ALL", "L"),
    AMD("AMD", "֏"),
    AZN("AZN", "₼"),
    BYN("BYN", "R"),
    BAM("BAM", "KM"),
    BGN("BGN", "лв"),
    CZK("CZK", "Kč"),
    DKK("DKK", "kr"),
    GEL("GEL", "₾"),
    HUF("HUF", "Ft"),
    ISK("ISK", "kr"),
    CHF("CHF", "fr"),
    MDL("MDL", "L"),
    MKD("MKD", "D"),
    NOK("NOK", "kr"),
    PLN("PLN", "zł"),
    RON("RON", "lei"),
    RUB("RUB", "₽"),
    RSD("RSD", "D"),
    SEK("SEK", "kr"),
    TRY("TRY", "₺"),
    UAH("UAH", "₴"),
    GBP("GBP", "£");

    public static final CurrencyCompanion Companion = new CurrencyCompanion();
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String code;
    /**
     * Symbols are not unique: DKK, ISK, NOK and SEK all use kr, ALL and MDL use L, and MKD and RSD
     * use D, so a symbol alone cannot identify a currency.
     */
    private final String symbol;

    public static final class CurrencyCompanion {
    }

    Currency(String code, String symbol) {
        this.code = code;
        this.symbol = symbol;
    }

    public static EnumEntries<Currency> getEntries() {
        return entries;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getSymbol() {
        return this.symbol;
    }
}
