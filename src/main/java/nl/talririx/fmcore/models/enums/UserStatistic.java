/*
 * User statistics, each tied to the key string getBackendType returns. For example, TOP_SPRINT
 * gives "top_100_sprint_ms".
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UserStatistic {
    TOP_SPRINT("top_100_sprint_ms"),
    TOP_SPEED("top_speed");

    private final String backendType;

    public final String getBackendType() {
        return this.backendType;
    }

    UserStatistic(String backendType) {
        this.backendType = backendType;
    }

    public static EnumEntries<UserStatistic> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
