/*
 * Four check states, each paired with a lowercase string value; the entries list is built once
 * from values() when the enum class loads.
 */
package app.rating;

import kotlin.enums.EnumEntriesKt;

public enum CheckState {
    None("none"),
    Positive("positive"),
    Negative("negative"),
    Check("check");

    private final String value;

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    CheckState(String value) {
        this.value = value;
    }
}
