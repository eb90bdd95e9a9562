/*
 * Purchasable product identifiers. @SerializedName sets the string Gson uses in JSON, and the
 * constructor sets a separate sku string returned by getSku. For most constants the two strings
 * are identical.
 */
package nl.talririx.fmcore.models.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Sku {
    @SerializedName("rw.sp.talririx.prov2") PRO("rw.sp.talririx.prov2"),
    @SerializedName("rw.sp.talririx.prov3") PRO_SUBSCRIPTION("rw.sp.talririx.prov3"),
    @SerializedName("rw.sp.talririx.elbenia.brabo2") BRABO("rw.sp.talririx.elbenia.brabo2"),
    @SerializedName("rw.sp.talririx.elbenia.olavmol2") OLAV_MOL("rw.sp.talririx.elbenia.olavmol2"),
    @SerializedName("rw.sp.talririx.elbenia.enzoknol") ENZO_KNOL("rw.sp.talririx.elbenia.enzoknol"),
    @SerializedName("rw.sp.talririx.pitstop") PIT_STOP("rw.sp.talririx.pitstop"),
    @SerializedName("rw.sp.talririx.elbenia.jebroer") JE_BROER("rw.sp.talririx.elbenia.jebroer"),
    /**
     * PRO_V4 is the one constant whose two strings differ: Gson uses "rw.sp.talririx.prov4", while
     * getSku returns "android.rw.sp.talririx.prov4". Code that compares JSON values with getSku
     * must not mix them for this constant.
     */
    @SerializedName("rw.sp.talririx.prov4") PRO_V4("android.rw.sp.talririx.prov4"),
    @SerializedName("rw.sp.talririx.superhero") SUPERHERO("rw.sp.talririx.superhero");

    private final String sku;

    Sku(String sku) {
        this.sku = sku;
    }

    public final String getSku() {
        return this.sku;
    }

    public static EnumEntries<Sku> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
