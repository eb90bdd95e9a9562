/*
 * Fixed set of view types, each paired with the string that getTypeName returns, e.g. DETAILS
 * gives "detailsview".
 */
package app.report;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewType {
    FM_ONE("fm-one"),
    NOTIFICATION("notification"),
    MAP("map"),
    DETAILS("detailsview"),
    DEFAULT("default"),
    OVERLAY("overlay"),
    HUD("hud"),
    SPEECH("speech"),
    ANDROID_AUTO("android-auto"),
    FM_TWO("fm-two"),
    FM_DASH("fm-dash"),
    FM_DOT("fm-dot");

    /**
     * Kotlin's entries list over values(), built once when the enum class is initialised.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String typeName;

    ViewType(String str) {
        this.typeName = str;
    }

    public final String getTypeName() {
        return this.typeName;
    }
}
