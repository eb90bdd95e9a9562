/*
 * Turn-by-turn sign types, each bound by @SerializedName to the hyphenated lowercase string Gson
 * reads and writes. For example, the JSON value "keep-left" maps to KEEP_LEFT and "pt-transfer"
 * maps to PT_TRANSFER.
 */
package nl.talririx.fmcore.models.enums;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SignTypes {
    /**
     * Gson matches only the exact serialized strings. An unlisted string does not become UNKNOWN,
     * which is chosen only for the literal "unknown".
     */
    @SerializedName("unknown") UNKNOWN,
    @SerializedName("u-turn-unknown") U_TURN_UNKNOWN,
    @SerializedName("u-turn-left") U_TURN_LEFT,
    @SerializedName("u-turn-right") U_TURN_RIGHT,
    @SerializedName("left") LEFT,
    @SerializedName("keep-left") KEEP_LEFT,
    @SerializedName("sharp-left") SHARP_LEFT,
    @SerializedName("slight-left") SLIGHT_LEFT,
    @SerializedName("straight") STRAIGHT,
    @SerializedName("right") RIGHT,
    @SerializedName("keep-right") KEEP_RIGHT,
    @SerializedName("sharp-right") SHARP_RIGHT,
    @SerializedName("slight-right") SLIGHT_RIGHT,
    @SerializedName("roundabout") ROUNDABOUT,
    @SerializedName("leave-roundabout") LEAVE_ROUNDABOUT,
    @SerializedName("pt-start-trip") PT_START_TRIP,
    @SerializedName("pt-transfer") PT_TRANSFER,
    @SerializedName("pt-end-trip") PT_END_TRIP,
    @SerializedName("finish") FINISH,
    @SerializedName("via") VIA;

    public static EnumEntries<SignTypes> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
